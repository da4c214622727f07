/*
 * Byte-at-a-time reader of the packet framing written by MavlinkPacket.getBytes. It keeps the
 * partial packet between calls, so a packet split across reads completes on its last byte. A bad
 * checksum drops the packet and the reader looks for the next start byte.
 */
package app.parser;

import mavlink.packet.MavlinkPacket;

public class PackParser {
    private final byte[] buffer = new byte[MavlinkPacket.HEADER_LENGTH + MavlinkPacket.MAX_PAYLOAD + 2];
    private int count;
    private int total;

    public PackAdapter parse(int value) {
        if (count == 0 && value != MavlinkPacket.STX) return null;
        buffer[count++] = (byte) value;
        if (count == 2) total = MavlinkPacket.HEADER_LENGTH + value + 2;
        if (count < 2 || count < total) return null;
        count = 0;
        int crc = MavlinkPacket.crc(buffer, 1, total - 3);
        if ((buffer[total - 2] & 0xFF) != (crc & 0xFF) || (buffer[total - 1] & 0xFF) != (crc >> 8)) return null;
        byte[] payload = java.util.Arrays.copyOfRange(buffer, MavlinkPacket.HEADER_LENGTH, total - 2);
        PackAdapter adapter = new PackAdapter(new MavlinkPacket(buffer[2] & 0xFF, buffer[3] & 0xFF,
                buffer[4] & 0xFF, buffer[5] & 0xFF, payload));
        return adapter.getMessage() == null ? null : adapter;
    }
}
