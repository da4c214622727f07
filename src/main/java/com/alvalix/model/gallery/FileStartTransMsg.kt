/*
 * Decodes the packet that opens a file transfer. Single bytes 1 to 3 give the file type, system
 * type and file number. Three reversed four-byte fields at 4, 8 and 12 give the file size, piece
 * count and piece size. The bytes from 16 on, reversed, are the file name. Only the piece size is
 * private and is read through getPerFileSize.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import bytes.ByteArrays
import collection.ArrayRanges
import com.alvalix.model.pack.BasePackMsg
import text.StringCharsets
import app.util2.ByteUtil

@Keep
class FileStartTransMsg(data: ByteArray) : BasePackMsg(data.copyOf()) {
    val fileType: Int

    val sysType: Int
    val fileSn: Int
    val fileSize: Int
    val perFileCount: Int
    private val perFileSize: Int
    val fileName: String

    fun getPerFileSize(): Int {
        return perFileSize
    }

    companion object {
        fun parseFileStartTransMsg(data: ByteArray): FileStartTransMsg {
            return FileStartTransMsg(data)
        }
    }

    init {
        // Each one-byte field is masked, so its value stays in 0..255.
        fileType = ByteArrays.byteAt(data, 1).toInt() and 0xFF
        sysType = ByteArrays.byteAt(data, 2).toInt() and 0xFF
        fileSn = ByteArrays.byteAt(data, 3).toInt() and 0xFF
        fileSize = ByteUtil.readInt(
                ByteArrays.reversed(ArrayRanges.copyRange(data, 4, 8)).copyOf())
        perFileCount = ByteUtil.readInt(
                ByteArrays.reversed(ArrayRanges.copyRange(data, 8, 12)).copyOf())
        perFileSize = ByteUtil.readInt(
                ByteArrays.reversed(ArrayRanges.copyRange(data, 12, 16)).copyOf())
        fileName = String(
                ByteArrays.reversed(ArrayRanges.copyRange(data, 16, ByteArrays.lengthOf(data))).copyOf(),
                StringCharsets.charset
        )
    }
}
