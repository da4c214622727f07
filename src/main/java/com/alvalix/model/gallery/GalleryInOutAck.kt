/*
 * Reads an in/out acknowledgement's result from byte 2 as a signed value in -128..127.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import com.alvalix.model.pack.BasePackMsg

@Keep
class GalleryInOutAck internal constructor(data: ByteArray) : BasePackMsg(data) {
    val result: Int = data[2].toInt()
}
