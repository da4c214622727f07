/*
 * Reads a removal acknowledgement whose file name is every byte from index 2 on, kept raw.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep
import collection.ArrayRanges
import com.alvalix.model.pack.BasePackMsg

@Keep
class RemoveListAck internal constructor(data: ByteArray) : BasePackMsg(data) {
    val fileName: ByteArray = ArrayRanges.copyRange(data, 2, data.size)

}
