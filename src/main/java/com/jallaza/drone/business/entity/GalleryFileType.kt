/*
 * Names the two gallery item kinds, each with an integer code in type.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep

@Keep
enum class GalleryFileType(val type:Int) {
    PHOTO(0),
    VIDEO(1);
}
