/*
 * Frames file-transfer messages on the byte stream. A frame is two sync bytes, the message length
 * as four little-endian bytes at lengthFieldOffset, then the message. encode wraps one message;
 * parse reads from the start of a chunk, keeps a frame that a read cut short until the next chunk
 * completes it, puts each finished message into the ReceiveBuffer and returns the bytes it used.
 */
package app.filetrans

import app.util2.ByteUtil
import java.io.ByteArrayOutputStream

class FrameCodec {

    fun encode(message: UByteArray): ByteArray {
        val out = ByteArrayOutputStream(headerSize + message.size)
        out.write(SYNC_0)
        out.write(SYNC_1)
        out.write(ByteUtil.intToBytes(message.size).asByteArray())
        out.write(message.asByteArray())
        return out.toByteArray()
    }

    companion object {
        private const val SYNC_0 = 0xA5
        private const val SYNC_1 = 0x5A
        private val headerSize = ProtocolConstants.lengthFieldOffset + ProtocolConstants.lengthFieldLength

        @JvmField
        val CODEC = FrameCodec()

        /** The bytes of a frame not yet complete, carried over from earlier chunks. */
        private val pending = ByteArrayOutputStream()
        private var frameSize = 0

        @JvmStatic
        @Synchronized
        fun parse(data: UByteArray, buffer: ReceiveBuffer): Int {
            val bytes = data.asByteArray()
            var used = 0
            while (used < bytes.size) {
                if (pending.size() >= headerSize) {
                    val n = minOf(frameSize - pending.size(), bytes.size - used)
                    pending.write(bytes, used, n)
                    used += n
                    if (pending.size() < frameSize) return used
                    buffer.buffer = pending.toByteArray().copyOfRange(headerSize, frameSize).asUByteArray()
                    buffer.length = frameSize - headerSize
                    pending.reset()
                    return used
                }
                val b = bytes[used++].toInt() and 0xFF
                // A stray byte before the sync pair is dropped, so the stream finds the next frame.
                if ((pending.size() == 0 && b != SYNC_0) || (pending.size() == 1 && b != SYNC_1)) {
                    pending.reset()
                    if (b == SYNC_0) pending.write(b)
                    continue
                }
                pending.write(b)
                if (pending.size() == headerSize) {
                    val length = ByteUtil.readInt(pending.toByteArray().copyOfRange(ProtocolConstants.lengthFieldOffset, headerSize))
                    if (length <= 0 || length > ProtocolConstants.bufferSize) pending.reset()
                    else frameSize = headerSize + length
                }
            }
            return used
        }
    }
}
