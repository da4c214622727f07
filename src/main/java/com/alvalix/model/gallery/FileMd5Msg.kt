/*
 * Decodes an MD5 packet: byte 1 holds the file number, and every byte from index 2 on is reversed
 * and decoded as text with StringCharsets.charset.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import bytes.ByteArrays
import collection.ArrayRanges
import com.alvalix.model.pack.BasePackMsg
import text.StringCharsets

@Keep
class FileMd5Msg(data: ByteArray) : BasePackMsg(data.copyOf()) {
    val fileSn: Int
    val md5: String

    companion object {
        fun parseMd5Msg(data: ByteArray): FileMd5Msg {
            return FileMd5Msg(data)
        }
    }

    init {
        fileSn = ByteArrays.byteAt(data, 1).toInt() and 0xFF
        // The MD5 text is the rest of the packet, so its length follows the packet length.
        md5 = String(
                ByteArrays.reversed(ArrayRanges.copyRange(data, 2, ByteArrays.lengthOf(data))).copyOf(),
                StringCharsets.charset
        )
    }
}
