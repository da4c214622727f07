/*
 * A TCP client for the device links: start connects on a background thread, then reads the socket
 * until it closes and hands each chunk to the SocketListener. send writes from a single writer
 * thread, so frames are never interleaved.
 */
package app.socket;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TcpClient {
    private final String host;
    private final int port;
    private final int timeout;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile Socket socket;
    private volatile boolean closed;
    private Object config;
    private Thread reader;

    public TcpClient(String host, int port, int timeout) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public synchronized void start(SocketListener listener) {
        // A connect still in flight or a connection still reading is left alone, so retries do not
        // open a second socket.
        if (reader != null && reader.isAlive()) return;
        closed = false;
        reader = new Thread(() -> {
            byte[] buffer = new byte[64 * 1024];
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(host, port), timeout);
                socket = s;
                listener.onConnected();
            } catch (Exception e) {
                closed = true;
                listener.onConnectFail(e);
                return;
            }
            try {
                InputStream in = socket.getInputStream();
                for (int n; (n = in.read(buffer)) > 0; ) {
                    byte[] chunk = java.util.Arrays.copyOf(buffer, n);
                    listener.onRawData(chunk);
                    listener.onReceive(chunk, 0, n);
                }
            } catch (Exception ignored) {
                // a read error ends the connection like a close by the peer
            }
            close();
            listener.onClosed();
        }, "tcp-" + host + ":" + port);
        reader.setDaemon(true);
        reader.start();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        Socket s = socket;
        socket = null;
        try {
            if (s != null) s.close();
        } catch (Exception ignored) {
        }
    }

    public void send(byte[] data) {
        writer.execute(() -> {
            Socket s = socket;
            if (s == null || closed) return;
            try {
                OutputStream out = s.getOutputStream();
                out.write(data);
                out.flush();
            } catch (Exception e) {
                close();
            }
        });
    }
}
