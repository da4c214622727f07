/*
 * Reads a packet's first byte as a signed message id and its second as an unsigned sub-type, each
 * -1 when missing.
 */
package com.alvalix.model.pack

import androidx.annotation.Keep

@Keep
open class BasePackMsg(data: ByteArray) {

    var msgId: Int = if (data.isEmpty()) -1 else (data[0].toInt())

    val subMsgType: Int = if (data.size > 1) data[1].toInt() and 0xff else -1
}
