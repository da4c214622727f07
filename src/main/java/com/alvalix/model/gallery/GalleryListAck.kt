/*
 * Reads one gallery list reply: a reversed two-byte count at bytes 2 and 3, then the ack number,
 * the ack index, and the raw file name from byte 6 on.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import bytes.ByteArrays
import collection.ArrayRanges
import com.alvalix.model.pack.BasePackMsg
import app.util2.ByteUtil

@Keep
class GalleryListAck internal constructor(data: ByteArray) : BasePackMsg(data) {
    val listNum: UShort = ByteUtil.readShort(
        ByteArrays.reversed(
            ArrayRanges.copyRange(
                data, 2, 4
            ).copyOf()
        ).asUByteArray()
    )
    val ackNum: Int = data[4].toInt()
    val ackIndex: Int = data[5].toInt()
    val fileName: ByteArray = ArrayRanges.copyRange(data, 6, data.size)
}
