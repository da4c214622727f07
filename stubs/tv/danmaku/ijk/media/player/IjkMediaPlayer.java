/*
 * A stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player is not served, and its
 * native decoder could not run here anyway). It does the network half of opening an RTSP stream:
 * prepareAsync connects to the URL's host and port (554 when none is given), sends DESCRIBE and
 * reads the reply. A 200 reply prepares the player and reports the frame size the SDP names
 * (a=x-dimensions:W,H or a=framesize:PT W-H); a refused or failed connection, or any other reply,
 * reports an error. No frames are decoded or drawn.
 */
package tv.danmaku.ijk.media.player;

import android.view.Surface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IjkMediaPlayer implements IMediaPlayer {
    public interface OnPreparedListener { void onPrepared(); }
    public interface OnVideoSizeChangedListener { void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen); }
    public interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }

    private static final Pattern DIMENSIONS = Pattern.compile("a=(?:x-dimensions:\\s*(\\d+),(\\d+)|framesize:\\d+\\s+(\\d+)-(\\d+))");

    private String url;
    private volatile boolean playing;
    private volatile boolean released;
    private volatile Socket socket;
    private OnPreparedListener onPrepared;
    private OnVideoSizeChangedListener onSize;
    private OnErrorListener onError;

    public void setOption(String name, long value) { }

    public void setSurface(Surface surface) { }

    public void setDataSource(String url) { this.url = url; }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onSize = l; }

    public void setOnErrorListener(OnErrorListener l) { onError = l; }

    public void prepareAsync() {
        Thread t = new Thread(this::describe, "rtsp-describe");
        t.setDaemon(true);
        t.start();
    }

    private void describe() {
        try (Socket s = new Socket()) {
            socket = s;
            URI uri = URI.create(url);
            int port = uri.getPort() > 0 ? uri.getPort() : 554;
            s.connect(new InetSocketAddress(uri.getHost(), port), 3000);
            s.setSoTimeout(3000);
            OutputStream out = s.getOutputStream();
            out.write(("DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 1\r\nAccept: application/sdp\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
            String status = in.readLine();
            if (status == null || !status.matches("RTSP/1\\.0 200.*")) throw new java.io.IOException("reply: " + status);
            int length = 0;
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
            }
            char[] body = new char[length];
            for (int n = 0; n < length; ) { int r = in.read(body, n, length - n); if (r < 0) break; n += r; }
            if (released) return;
            if (onPrepared != null) onPrepared.onPrepared();
            Matcher m = DIMENSIONS.matcher(new String(body));
            if (m.find() && onSize != null) {
                boolean x = m.group(1) != null;
                onSize.onVideoSizeChanged(this, Integer.parseInt(m.group(x ? 1 : 3)), Integer.parseInt(m.group(x ? 2 : 4)), 1, 1);
            }
        } catch (Exception e) {
            if (!released && onError != null) onError.onError(this, 1, 0);
        } finally {
            socket = null;
        }
    }

    public void start() { playing = true; }

    public void stop() { playing = false; }

    public void release() {
        released = true;
        playing = false;
        Socket s = socket;
        if (s != null) try { s.close(); } catch (Exception ignored) { }
    }

    @Override public long getDuration() { return 0; }

    @Override public long getCurrentPosition() { return 0; }

    @Override public boolean isPlaying() { return playing; }
}
