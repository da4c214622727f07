/*
 * Holds framing constants for the file transfer code; bufferSize sets the size of every
 * ReceiveBuffer.
 */
package app.filetrans

class ProtocolConstants {
    companion object {
        @JvmField
        val xorKeyA: String = "&{X*"
        @JvmField
        val xorKeyB: String = "`2@-"

        @JvmField
        val headerLength: Int = 4
        @JvmField
        val typeLength: Int = 4
        @JvmField
        val lengthFieldLength: Int = 4
        @JvmField
        val lengthFieldOffset: Int = 2
        @JvmField
        val bufferSize: Int = 65535
        /**
         * 0xC0 shl 8 is 0xC000, the top two bits of a 16-bit value.
         */
        @JvmField
        val flagMask: Int = 0xC0 shl 8
    }
}
