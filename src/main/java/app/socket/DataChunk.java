/*
 * Holds a byte array with an offset and length that mark a slice of it.
 */
package app.socket;

public class DataChunk {

    public byte[] data;
    public int offset;
    public int length;

    public DataChunk(byte[] data,int offset,int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}
