/*
 * One packet on the device links, and its framing (written once here and read back by
 * app.parser.PackParser):
 *   0xFE, payload length, seq, sysid, compid, msgId, payload, CRC-16/X.25 (little-endian)
 * The checksum covers every byte after the start byte up to the end of the payload.
 */
package mavlink.packet;

import mavlink.base.MavlinkPayload;

public class MavlinkPacket {
    public static final int STX = 0xFE;
    public static final int HEADER_LENGTH = 6;
    public static final int MAX_PAYLOAD = 255;

    public int sysid;
    public int compid;
    public int seq;
    public int msgId;
    public MavlinkPayload payload;

    public MavlinkPacket(int payloadLength, int seq) {
        this.seq = seq;
        this.payload = new MavlinkPayload(payloadLength);
    }

    public MavlinkPacket(int seq, int sysid, int compid, int msgId, byte[] payload) {
        this.seq = seq;
        this.sysid = sysid;
        this.compid = compid;
        this.msgId = msgId;
        this.payload = new MavlinkPayload(payload);
    }

    public byte[] getBytes() {
        byte[] body = payload.getData();
        if (body.length > MAX_PAYLOAD) throw new IllegalStateException("payload " + body.length + " > 255");
        byte[] out = new byte[HEADER_LENGTH + body.length + 2];
        out[0] = (byte) STX;
        out[1] = (byte) body.length;
        out[2] = (byte) seq;
        out[3] = (byte) sysid;
        out[4] = (byte) compid;
        out[5] = (byte) msgId;
        System.arraycopy(body, 0, out, HEADER_LENGTH, body.length);
        int crc = crc(out, 1, HEADER_LENGTH - 1 + body.length);
        out[out.length - 2] = (byte) crc;
        out[out.length - 1] = (byte) (crc >> 8);
        return out;
    }

    /** CRC-16/MCRF4XX (X.25 accumulate, start 0xFFFF) over data[from, from + count). */
    public static int crc(byte[] data, int from, int count) {
        int crc = 0xFFFF;
        for (int i = from; i < from + count; i++) {
            crc = accumulate(data[i] & 0xFF, crc);
        }
        return crc;
    }

    public static int accumulate(int b, int crc) {
        int tmp = (b ^ (crc & 0xFF)) & 0xFF;
        tmp = (tmp ^ (tmp << 4)) & 0xFF;
        return ((crc >> 8) ^ (tmp << 8) ^ (tmp << 3) ^ (tmp >> 4)) & 0xFFFF;
    }
}
