/*
 * Part of the drone stand-in: the camera's live stream as the player stand-in (IjkMediaPlayer)
 * opens it. An RTSP server on 127.0.0.1 that answers DESCRIBE for the stream's path (PATH, the
 * path of the app's own stream address) with an SDP naming the frame size of the camera's
 * current video resolution (CameraStandIn.videoRes); another path gets 404, another method 405.
 * Only the description is served: no RTP frames are sent.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtspStandIn {
    public static final String PATH = "/livestream/12";

    private final CameraStandIn camera;
    private ServerSocket server;
    /** The frame sizes ("WxH") of the descriptions answered, oldest first. */
    public final List<String> described = new CopyOnWriteArrayList<>();

    public RtspStandIn(CameraStandIn camera) {
        this.camera = camera;
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "RtspStandIn");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    /** The stream's address on this server. */
    public String url() {
        return "rtsp://127.0.0.1:" + server.getLocalPort() + PATH;
    }

    public synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        ServerSocket ss = server;
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                Thread t = new Thread(() -> serve(s), "RtspStandIn client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers each request of one connection until the player closes it. */
    private void serve(Socket s) {
        try (s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
            OutputStream out = s.getOutputStream();
            for (String request; (request = in.readLine()) != null; ) {
                if (request.isEmpty()) continue;
                String cseq = "0";
                for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                    if (line.toLowerCase().startsWith("cseq:")) cseq = line.substring(5).trim();
                }
                String[] parts = request.split(" ");
                String status = "200 OK", body = "";
                if (!parts[0].equals("DESCRIBE")) {
                    status = "405 Method Not Allowed";
                } else if (parts.length < 2 || !PATH.equals(URI.create(parts[1]).getPath())) {
                    status = "404 Not Found";
                } else {
                    String size = frameSize();
                    body = "v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=livestream\r\nm=video 0 RTP/AVP 96\r\n"
                            + "a=rtpmap:96 H264/90000\r\na=x-dimensions:" + size.replace('x', ',') + "\r\n";
                    described.add(size);
                }
                out.write(("RTSP/1.0 " + status + "\r\nCSeq: " + cseq + "\r\n"
                        + (body.isEmpty() ? "" : "Content-Type: application/sdp\r\n")
                        + "Content-Length: " + body.length() + "\r\n\r\n" + body).getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        } catch (Exception ignored) {
        }
    }

    /** The frame size of the camera's video resolution (its option list: 4K, 2.7K, 1080P). */
    private String frameSize() {
        switch (camera.videoRes) {
            case 29: return "3840x2160";
            case 27: return "2704x1520";
            default: return "1920x1080";
        }
    }
}
