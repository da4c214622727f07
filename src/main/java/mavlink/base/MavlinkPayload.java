/*
 * Little-endian payload of a packet. Writes append and grow the buffer; reads start at the
 * beginning after reset. Unsigned reads return the Java type one size down that the messages
 * store them in.
 */
package mavlink.base;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class MavlinkPayload {
    private byte[] data;
    private int length;
    private int index;

    public MavlinkPayload(int capacity) {
        data = new byte[Math.max(capacity, 8)];
    }

    public MavlinkPayload(byte[] bytes) {
        data = bytes.clone();
        length = bytes.length;
    }

    public int size() {
        return length;
    }

    public byte[] getData() {
        return Arrays.copyOf(data, length);
    }

    public void reset() {
        index = 0;
    }

    private ByteBuffer read(int n) {
        ByteBuffer b = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        // A payload cut short reads as zeros, as for a MAVLink message with trailing zeros trimmed.
        for (int i = 0; i < n; i++) b.put(index + i < length ? data[index + i] : 0);
        index += n;
        b.flip();
        return b;
    }

    private ByteBuffer write(int n) {
        if (length + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, length + n));
        ByteBuffer b = ByteBuffer.wrap(data, length, n).order(ByteOrder.LITTLE_ENDIAN);
        length += n;
        return b;
    }

    public short readShort() {
        return read(2).getShort();
    }

    public short readUnsignedShort() {
        return read(2).getShort();
    }

    public int readInt() {
        return read(4).getInt();
    }

    public int readUnsignedInt() {
        return read(4).getInt();
    }

    public long readLong() {
        return read(8).getLong();
    }

    public long readUnsignedLong() {
        return read(8).getLong();
    }

    public float readFloat() {
        return read(4).getFloat();
    }

    public byte[] readBytes(int n) {
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) out[i] = index + i < length ? data[index + i] : 0;
        index += n;
        return out;
    }

    /** The bytes from the read position to the end. */
    public byte[] readRemaining() {
        byte[] rest = index < length ? Arrays.copyOfRange(data, index, length) : new byte[0];
        index = length;
        return rest;
    }

    public void writeShort(short v) {
        write(2).putShort(v);
    }

    public void writeInt(int v) {
        write(4).putInt(v);
    }

    public void writeLong(long v) {
        write(8).putLong(v);
    }

    public void writeFloat(float v) {
        write(4).putFloat(v);
    }

    public void writeBytes(byte[] v) {
        if (v != null) write(v.length).put(v);
    }
}
