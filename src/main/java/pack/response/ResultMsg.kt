/*
 * Reads a result status from byte 2 of a packed message, sign-extended to Int.
 */
package pack.response

import com.alvalix.model.pack.BasePackMsg

class ResultMsg(data: ByteArray) : BasePackMsg(data) {
    val result: Int

    init {
        result = data[2].toInt()
    }
}
