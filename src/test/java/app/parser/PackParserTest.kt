/*
 * Feeds MAVLink packets to PackParser one byte at a time. A packet split across reads completes
 * only on its last byte, and a corrupted packet is dropped without blocking the next one.
 */
package app.parser

import mavlink.message.NumericMessage
import mavlink.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PackParserTest {
    /**
     * Passes bytes from..until to as unsigned values 0..255 and keeps only the adapters that parse
     * returns for completed packets.
     */
    private fun PackParser.feed(bytes: ByteArray, from: Int, to: Int): List<PackAdapter> =
        (from until to).mapNotNull { parse(bytes[it].toInt() and 0xFF) }

    @Test
    fun packetSplitAcrossReadsCompletesOnItsLastByte() {
        val bytes = TextMessage(31, 0, "DRONE-5G-01;FIELD-AP").pack().bytes
        val parser = PackParser()
        assertEquals(0, parser.feed(bytes, 0, 9).size)
        val done = parser.feed(bytes, 9, bytes.size)
        assertEquals("DRONE-5G-01;FIELD-AP", (done.single().message as TextMessage).text)
        assertEquals(31, (done.single().message as TextMessage).command)
    }

    @Test
    fun corruptPacketIsDroppedAndTheNextOneParses() {
        val good = NumericMessage().apply { secondValue = 22; status = 1 }.pack().bytes
        // Adding one to byte 8 alters the packet, so the parser yields nothing for it.
        val bad = good.clone().also { it[8] = (it[8] + 1).toByte() }
        val parser = PackParser()
        assertEquals(0, parser.feed(bad, 0, bad.size).size)
        val next = parser.feed(good, 0, good.size).single().message as NumericMessage
        assertEquals(22L, next.secondValue)
        assertEquals(1, next.status)
        // A fresh parser returns null for a lone 0x00 byte.
        assertNull(PackParser().parse(0x00))
    }
}
