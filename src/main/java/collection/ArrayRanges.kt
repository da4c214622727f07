/*
 * Copies a range of a byte array, from inclusive to exclusive, for the file-transfer decoders.
 */
package collection

object ArrayRanges {
    fun copyRange(data: ByteArray, from: Int, to: Int): ByteArray = data.copyOfRange(from, to)
}
