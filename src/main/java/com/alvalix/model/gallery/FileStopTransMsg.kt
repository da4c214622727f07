/*
 * Decodes a stop-transfer packet, reading only the file number from byte 1 as an unsigned 0..255
 * value; the other bytes are not read here.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import bytes.ByteArrays
import com.alvalix.model.pack.BasePackMsg

@Keep
class FileStopTransMsg(data: ByteArray) : BasePackMsg(data.copyOf()) {
    val fileSn: Int

    companion object {
        fun parseFileStopTransMsg(data: ByteArray): FileStopTransMsg {
            return FileStopTransMsg(data)
        }
    }

    init {
        fileSn = ByteArrays.byteAt(data, 1).toInt() and 0xFF
    }
}
