/*
 * Decodes a lost-packet acknowledgement: byte 2 is sn, bytes 3–4 are an unsigned 16-bit seq, and
 * every 4 bytes from offset 5 are read as one int.
 */
package com.alvalix.model.pack

import androidx.annotation.Keep
import app.log.Log2
import app.util2.ByteUtil

@Keep
class LostPackAck(data: ByteArray) : BasePackMsg(data) {

    val sn = if (data.size > 2) data[2].toInt() else -1

    val seq = if (data.size >= 5) data.copyOfRange(3, 5).let {
        // Masking with 0xffff keeps the result in the range 0..65535.
        ByteUtil.readShort(it.toUByteArray()).toInt() and 0xffff
    } else -1

    // Each lost sn is a 4-byte value following the 5-byte header
    val lostSnList: List<Int> = if (data.size <= 5) {
        listOf<Int>()
    } else {
        ArrayList<Int>().apply {
            // The upper bound data.size - 3 skips a trailing partial group; for example, 13 bytes
            // give i = 5 and 9, so two entries.
            for (i in 5 until data.size - 3 step 4) {
                val packNum = data.copyOfRange(i, i + 4)
                val packPosition = ByteUtil.readInt(packNum)
                add(packPosition)
            }
        }.also {
            Log2.log("list lost sn is $it")
        }
    }


}
