/*
 * Receives connection lifecycle events and incoming bytes; SocketConnection passes its
 * implementation to TcpClient.start.
 */
package app.socket;

public interface SocketListener {
    void onConnected();

    void onConnectFail(Throwable error);

    void onClosed();

    void onRawData(byte[] data);

    void onReceive(byte[] data, int offset, int length);
}
