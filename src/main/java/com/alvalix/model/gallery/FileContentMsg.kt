/*
 * Decodes one file-content packet: byte 1 is the file number, bytes 2 through 5 reversed give the
 * piece number, and the remaining bytes reversed form the content.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import bytes.ByteArrays
import collection.ArrayRanges
import com.alvalix.model.pack.BasePackMsg
import app.util2.ByteUtil

@Keep
class FileContentMsg(data: ByteArray) : BasePackMsg(data.copyOf()) {
    val perFileSn: Int

    val perContent: ByteArray

    val fileSn: Int

    companion object {
        fun parseFileContentMsg(data: ByteArray): FileContentMsg {
            return FileContentMsg(data)
        }
    }

    init {
        // Masking with 0xFF keeps the number in 0..255; for example, byte -1 becomes 255.
        fileSn = ByteArrays.byteAt(data, 1).toInt() and 0xFF
        perFileSn = ByteUtil.readInt(ByteArrays.reversed(ArrayRanges.copyRange(data, 2, 6)).copyOf())
        perContent = ByteArrays.reversed(ArrayRanges.copyRange(data, 6, ByteArrays.lengthOf(data))).copyOf()
    }
}
