/*
 * Reads sn from byte 2 and a code from byte 3, and treats a zero code as success.
 */
package pack.response

import com.alvalix.model.pack.BasePackMsg

class SuccessMsg(data: ByteArray) : BasePackMsg(data) {
    val sn: Int = data[2].toInt()
    val code: Int = data[3].toInt()
    val success: Boolean = code == 0x00

    fun isSuccess(): Boolean {
        return success
    }
}
