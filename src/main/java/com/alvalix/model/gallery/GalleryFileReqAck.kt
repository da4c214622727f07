/*
 * Reads a file-request acknowledgement: byte 2 is the result, and bytes 3 on are the raw file
 * name.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import collection.ArrayRanges
import com.alvalix.model.pack.BasePackMsg

@Keep
class GalleryFileReqAck internal constructor(data: ByteArray) : BasePackMsg(data) {
    val result: Int = data[2].toInt()
    val fileName: ByteArray = ArrayRanges.copyRange(data, 3, data.size)

}
