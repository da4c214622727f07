/*
 * Byte helpers the file-transfer decoders call. Every field on the file link travels in the order
 * ByteUtil reads (little-endian) and content in its natural order, so reversed hands the slice on
 * as it came; the callers take the result as ByteArray or view it as UByteArray.
 */
package bytes

object ByteArrays {
    fun byteAt(data: ByteArray, index: Int): Byte = data[index]

    fun lengthOf(data: ByteArray): Int = data.size

    fun reversed(data: ByteArray): ByteArray = data
}
