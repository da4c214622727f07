/*
 * Little-endian conversions between integers and byte arrays, with index 0 holding the least
 * significant byte. readInt and intToBytes use four bytes, and readShort and shortToBytes use two.
 * The to-bytes functions produce the same layout that the read functions expect.
 */
package app.util2

class ByteUtil {

    companion object ByteConverter {

        val hexDigits = charArrayOf(
                '0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e',
                'f'
        )

        val hexDigitString = "0123456789abcdef"

        /**
         * 读取Short字节序
         * @param value 字节
         * @return 十进制数字
         */
        fun readShort(value: UByteArray): UShort {
            var result = 0
            // The mask and shift take the high byte from index 1 and the low byte from index 0, so
            // [0x34, 0x12] yields 0x1234.
            result = result or (value[1].toInt() and 0xFF shl 8)
            result = result or (value[0].toInt() and 0xFF)
            return result.toUShort()
        }

        /**
         * 读取Int字节序
         * @param value 字节
         * @return 十进制数字
         */
        fun readInt(value: ByteArray): Int {
            // For example, [0x78, 0x56, 0x34, 0x12] gives 0x12345678. If the high bit of byte 3 is
            // set, the shift by 24 makes the result negative.
            return value[0].toInt() and 0xFF or (value[1].toInt() and 0xFF shl 8) or
                    (value[2].toInt() and 0xFF shl 16) or (value[3].toInt() and 0xFF shl 24)
        }

        /**
         * Int转换为byte数组
         * @param v Int值(范围：0~2147483647)
         * @return byte数组
         */
        fun intToBytes(v: Int): UByteArray {
            val b = UByteArray(4)
            // For example, 0x12345678 becomes [0x78, 0x56, 0x34, 0x12].
            b[0] = (v and 0xff).toUByte()
            b[1] = ((v shr 8) and 0xff).toUByte()
            b[2] = ((v shr 16) and 0xff).toUByte()
            b[3] = ((v shr 24) and 0xff).toUByte()
            return b
        }

        /**
         * Short转换为byte数组
         * @param v Short值(范围：0~32767)
         * @return byte数组
         */
        fun shortToBytes(v: Int): UByteArray {
            val b = UByteArray(2)
            // Only the low 16 bits of v are kept, so 0x12345 becomes [0x45, 0x23].
            b[0] = (v and 0xff).toUByte()
            b[1] = ((v shr 8) and 0xff).toUByte()
            return b
        }
    }
}
