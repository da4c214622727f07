/*
 * Part of the drone stand-in (a stand-in for the drone and its remote controller, which cannot be
 * had here): a TCP server on 127.0.0.1 that speaks the app's packet framing (MavlinkPacket, read
 * back with the app's own PackParser). Each side of the stand-in extends it and answers the
 * messages it reads; send writes one message to every connected client.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.parser.PackAdapter;
import app.parser.PackParser;
import mavlink.base.MavlinkMessage;
import mavlink.packet.MavlinkPacket;

public abstract class LinkServer {
    private final int sysid;
    private ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final AtomicInteger seq = new AtomicInteger();

    protected LinkServer(int sysid) {
        this.sysid = sysid;
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, getClass().getSimpleName());
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    public int port() {
        return server.getLocalPort();
    }

    public synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients) close(s);
    }

    /**
     * Restarts as a device does after a firmware update: drops its clients, runs whileDown, and
     * listens again on the same port a few seconds later.
     */
    public void restart(Runnable whileDown) {
        int port = port();
        stop();
        whileDown.run();
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(5000);
                start(port);
            } catch (Exception ignored) {
            }
        }, getClass().getSimpleName() + "-restart");
        t.setDaemon(true);
        t.start();
    }

    public boolean hasClients() {
        return !clients.isEmpty();
    }

    private void acceptLoop() {
        ServerSocket ss = server;
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                s.setTcpNoDelay(true);
                synchronized (this) {
                    // a client accepted while stop ran is closed like the ones stop found
                    if (ss.isClosed()) {
                        s.close();
                        return;
                    }
                    clients.add(s);
                }
                Thread t = new Thread(() -> readLoop(s), getClass().getSimpleName() + "-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Socket s) {
        PackParser parser = new PackParser();
        byte[] buffer = new byte[4096];
        try {
            InputStream in = s.getInputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                for (int i = 0; i < n; i++) {
                    PackAdapter pack = parser.parse(buffer[i] & 0xFF);
                    if (pack != null) onMessage(pack.getMessage());
                }
            }
        } catch (IOException ignored) {
        }
        close(s);
    }

    private void close(Socket s) {
        clients.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** Sends a packed message to every client. */
    public void send(MavlinkPacket packet) {
        // No lock on this server here: the aircraft sends while holding its own lock, and the camera
        // hands messages to the aircraft while holding this one, so taking it would deadlock them.
        packet.seq = seq.getAndIncrement() & 0xFF;
        packet.sysid = sysid;
        byte[] bytes = packet.getBytes();
        for (Socket s : clients) {
            try {
                synchronized (s) {
                    s.getOutputStream().write(bytes);
                    s.getOutputStream().flush();
                }
            } catch (IOException e) {
                close(s);
            }
        }
    }

    protected abstract void onMessage(MavlinkMessage message);
}
