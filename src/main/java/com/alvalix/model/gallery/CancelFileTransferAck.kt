/*
 * Wraps a cancel-transfer acknowledgement, handing the caller's array itself to BasePackMsg.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import com.alvalix.model.pack.BasePackMsg

@Keep
class CancelFileTransferAck internal constructor(data: ByteArray) : BasePackMsg(data) {


}
