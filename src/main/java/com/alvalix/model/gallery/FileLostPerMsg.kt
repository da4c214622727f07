/*
 * Decodes a lost-piece report: byte 1 names the file number, and bytes 2 and 3 hold the missing
 * piece sequence, reversed before ByteUtil.readShort.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import bytes.ByteArrays
import collection.ArrayRanges
import com.alvalix.model.pack.BasePackMsg
import app.util2.ByteUtil

@Keep
class FileLostPerMsg(data: ByteArray) : BasePackMsg(data.copyOf()) {
    val fileSn: Int

    val seq: UShort

    companion object {
        fun parseFileLostPerMsg(data: ByteArray): FileLostPerMsg {
            return FileLostPerMsg(data)
        }
    }

    init {
        // This is an unsigned read, so 0x80 becomes 128, not -128.
        this.fileSn = ByteArrays.byteAt(data, 1).toInt() and 0xFF
        seq = ByteUtil.readShort(
                ByteArrays.reversed(ArrayRanges.copyRange(data, 2, 4)).asUByteArray()
        )
    }
}
