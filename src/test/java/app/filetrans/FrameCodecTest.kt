/*
 * Checks that FrameCodec.parse finds a frame behind stray bytes and completes it across two reads
 * through the same ReceiveBuffer. It then parses the next frame from the leftover bytes.
 */
package app.filetrans

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class FrameCodecTest {
    @Test
    fun frameSplitAcrossReadsAfterNoiseIsParsedWhole() {
        val message = ubyteArrayOf(7u, 12u, 0u, 5u, 6u)
        val stream = byteArrayOf(1, 0xA5.toByte()) + FrameCodec.CODEC.encode(message) + FrameCodec.CODEC.encode(ubyteArrayOf(9u))
        val buffer = ReceiveBuffer()
        // The first six bytes hold the two noise bytes and only part of the first frame, so parse
        // consumes all six and completes nothing.
        val first = stream.copyOfRange(0, 6)
        assertEquals(6, FrameCodec.parse(first.asUByteArray(), buffer))
        assertEquals(0, buffer.length)
        val rest = stream.copyOfRange(6, stream.size).asUByteArray()
        val used = FrameCodec.parse(rest, buffer)
        assertEquals(5, buffer.length)
        assertArrayEquals(message.asByteArray(), buffer.buffer.asByteArray())
        FrameCodec.parse(rest.copyOfRange(used, rest.size), buffer)
        assertArrayEquals(byteArrayOf(9), buffer.buffer.asByteArray())
    }
}
