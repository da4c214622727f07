/*
 * Immutable tutorial entry holding a resource id, a title and a subtitle.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class DroneTutorialEntity(val resId: Int, val title: String, val subTitle: String)
