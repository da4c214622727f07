/*
 * Reads sn from byte 2 and a signed result from byte 3 of a packed reply.
 */
package pack.response

import com.alvalix.model.pack.BasePackMsg

class ResultCodeMsg(data: ByteArray) : BasePackMsg(data) {
    val sn: Int
    val result: Int

    init {
        sn = data[2].toInt()
        result = data[3].toInt()
    }
}
