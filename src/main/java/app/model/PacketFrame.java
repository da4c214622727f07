/*
 * One outgoing frame on a device link: the id a reply is matched by, the bytes to write, the
 * listener that gets the result (0 and up from the reply, -1 on timeout) and the timeout in
 * seconds. The sender stamps the send time.
 */
package app.model;

import app.link.ResultListener;

public class PacketFrame {
    private final int id;
    private final byte[] data;
    private final ResultListener callback;
    private final int timeout;
    private long sendTime;

    public PacketFrame(int id, byte[] data, ResultListener callback, int timeout) {
        this.id = id;
        this.data = data;
        this.callback = callback;
        this.timeout = timeout;
    }

    public int getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toBytes() {
        return data;
    }

    public ResultListener getCallback() {
        return callback;
    }

    public int getTimeout() {
        return timeout;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
