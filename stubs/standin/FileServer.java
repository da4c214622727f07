/*
 * A stand-in for the drone's file-transfer port (the real one runs on the drone and cannot be had
 * here). A TCP server on 127.0.0.1 speaking the app's file link: frames of two sync bytes, a
 * little-endian length and the message (app.filetrans.FrameCodec), messages as FileCommands and the
 * decoders in com.alvalix.model lay them out. It lists the files of its media folder as JSON pages,
 * sends a requested file in 49152-byte slices, answers lost-slice queries from what the app
 * reported, sends the MD5 of the bytes, deletes files, and receives a firmware upload, checks its MD5
 * and on apply reports the version named in the uploaded file's name; the side it was for restarts
 * with that version (RESTARTS, set by DroneStandIn).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileServer {
    public static final int SLICE = 0xC000;
    private static final int PAGE = 10;
    private static final String[] TARGETS = {"", "SSEN", "HANDLE", "CMD", "FLYC", "GIMB"};
    private static final Map<String, String> VERSIONS = new ConcurrentHashMap<>();
    /** The sides that restart with the new version once a package for them is applied. */
    public static final Map<String, Consumer<String>> RESTARTS = new ConcurrentHashMap<>();

    /** The version the drone reports for a component (SSEN, HANDLE, CMD, FLYC, GIMB). */
    public static String version(String target) {
        return VERSIONS.getOrDefault(target, "V1.0.0");
    }

    public static void setVersion(String target, String version) {
        VERSIONS.put(target, version);
    }

    public final File mediaDir;
    /** false makes entering the gallery answer -2 (no SD card). */
    public volatile boolean sdReady = true;
    /** Slice indexes dropped once, in either direction, as if lost on the way. */
    public final Set<Integer> loseOnce = ConcurrentHashMap.newKeySet();
    /** true flips a byte of the next received firmware slice, so its MD5 no longer matches. */
    public volatile boolean corruptUpload;
    /** Slice indexes the app reported lost and that were sent again. */
    public final List<Integer> resent = new ArrayList<>();
    public volatile int cancelled;
    public volatile int completed;
    public volatile int connections;
    public volatile int md5Checks;

    private final ServerSocket server;
    private OutputStream out;
    private final Map<Integer, BlockingQueue<byte[]>> acks = new ConcurrentHashMap<>();
    private volatile int cancelSn = -1;
    private int nextSn = 1;
    // firmware upload state
    private byte[] upload;
    private boolean[] uploaded;
    private String uploadName;
    private int uploadTarget;
    private boolean uploadVerified;

    private FileServer(int port, File mediaDir) throws IOException {
        this.mediaDir = mediaDir;
        mediaDir.mkdirs();
        server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "standin-file");
        t.setDaemon(true);
        t.start();
    }

    /** Serves mediaDir on 127.0.0.1:port (0 picks a free one) and points drone.file.host/port at it. */
    public static FileServer start(int port, File mediaDir) throws IOException {
        FileServer files = new FileServer(port, mediaDir);
        System.setProperty("drone.file.host", "127.0.0.1");
        System.setProperty("drone.file.port", String.valueOf(files.port()));
        return files;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                out = s.getOutputStream();
                connections++;
                DataInputStream in = new DataInputStream(s.getInputStream());
                for (byte[] m; (m = readFrame(in)) != null; ) handle(m);
            } catch (IOException ignored) {
                // the app closed the link; wait for the next one
            }
        }
    }

    private static byte[] readFrame(InputStream in) throws IOException {
        int b;
        while ((b = in.read()) != -1) {
            if (b != 0xA5) continue;
            if (in.read() != 0x5A) continue;
            byte[] len = new DataInputStream(in).readNBytes(4);
            if (len.length < 4) return null;
            byte[] m = new DataInputStream(in).readNBytes(le(len, 0));
            return m;
        }
        return null;
    }

    private synchronized void send(byte... message) {
        try {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0xA5);
            f.write(0x5A);
            f.write(le4(message.length));
            f.write(message);
            out.write(f.toByteArray());
            out.flush();
        } catch (IOException ignored) {
        }
    }

    private void handle(byte[] m) {
        switch (m[0]) {
            case 0x0C: send((byte) 7, (byte) 0x0C, (byte) (sdReady ? 0 : -2)); break;
            case 0x0D: send((byte) 7, (byte) 0x0D, (byte) 0); break;
            case 0x06: sendList(); break;
            case 0x05: startDownload(new String(m, 1, m.length - 1, StandardCharsets.UTF_8)); break;
            case 0x0A: cancelSn = m[1] & 0xFF; cancelled++; acksOf(cancelSn).add(m); send((byte) 0x0A); break;
            case 0x0E: remove(new String(m, 1, m.length - 1, StandardCharsets.UTF_8)); break;
            case 0x07: if (m.length > 2) acksOf(m[2] & 0xFF).add(m); break;
            case 0x00: startUpload(m); break;
            case 0x02: receiveSlice(m); break;
            case 0x03: answerLost(m); break;
            case 0x04: checkMd5(m); break;
            case 0x01: send((byte) 7, (byte) 1, m[1], (byte) (uploadVerified ? 0 : -1)); break;
            case 0x08: apply(); break;
            default: break;
        }
    }

    private File[] files() {
        File[] all = mediaDir.listFiles(File::isFile);
        if (all == null) return new File[0];
        Arrays.sort(all);
        return all;
    }

    private void sendList() {
        File[] all = files();
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");
        int pages = Math.max(1, (all.length + PAGE - 1) / PAGE);
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder();
            for (int i = p * PAGE; i < Math.min(all.length, (p + 1) * PAGE); i++) {
                File f = all[i];
                boolean photo = f.getName().toUpperCase().endsWith(".JPG");
                text.append("{\"name\":\"").append(f.getName()).append("\",\"size\":").append(f.length())
                        .append(",\"create_time\":\"").append(time.format(new Date(f.lastModified())))
                        .append("\",\"type\":").append(photo ? 0 : 1).append("},");
            }
            byte[] t = text.toString().getBytes(StandardCharsets.UTF_8);
            byte[] m = new byte[6 + t.length];
            m[0] = 7;
            m[1] = 6;
            m[2] = (byte) all.length;
            m[3] = (byte) (all.length >> 8);
            m[4] = (byte) pages;
            m[5] = (byte) p;
            System.arraycopy(t, 0, m, 6, t.length);
            send(m);
        }
    }

    private void remove(String names) {
        for (String name : names.split(";")) {
            File f = new File(mediaDir, name);
            if (!f.isFile() || !f.delete()) continue;
            byte[] t = ("{\"name\":\"" + name + "\"}," + name).getBytes(StandardCharsets.UTF_8);
            byte[] m = new byte[2 + t.length];
            m[0] = 7;
            m[1] = 0x0E;
            System.arraycopy(t, 0, m, 2, t.length);
            send(m);
        }
    }

    private void startDownload(String name) {
        File f = new File(mediaDir, name);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] reply = new byte[3 + n.length];
        reply[0] = 7;
        reply[1] = 5;
        reply[2] = (byte) (f.isFile() ? 0 : -5);
        System.arraycopy(n, 0, reply, 3, n.length);
        send(reply);
        if (!f.isFile()) return;
        int sn = nextSn++ & 0xFF;
        acks.remove(sn);
        Thread t = new Thread(() -> download(f, n, sn), "standin-download");
        t.setDaemon(true);
        t.start();
    }

    private void download(File f, byte[] name, int sn) {
        try {
            byte[] data = Files.readAllBytes(f.toPath());
            int count = (data.length + SLICE - 1) / SLICE;
            boolean photo = f.getName().toUpperCase().endsWith(".JPG");
            byte[] start = new byte[16 + name.length];
            start[0] = 0;
            start[1] = (byte) (photo ? 3 : 4);
            start[3] = (byte) sn;
            System.arraycopy(le4(data.length), 0, start, 4, 4);
            System.arraycopy(le4(count), 0, start, 8, 4);
            System.arraycopy(le4(SLICE), 0, start, 12, 4);
            System.arraycopy(name, 0, start, 16, name.length);
            send(start);
            if (awaitAck(0, sn) == null) return;
            List<Integer> todo = new ArrayList<>();
            for (int i = 0; i < count; i++) todo.add(i);
            int query = 0;
            while (true) {
                for (int i : todo) {
                    if (cancelSn == sn) return;
                    if (loseOnce.remove(i)) continue;
                    byte[] m = new byte[6 + Math.min(SLICE, data.length - i * SLICE)];
                    m[0] = 2;
                    m[1] = (byte) sn;
                    System.arraycopy(le4(i), 0, m, 2, 4);
                    System.arraycopy(data, i * SLICE, m, 6, m.length - 6);
                    send(m);
                }
                send((byte) 3, (byte) sn, (byte) query, (byte) (query >> 8));
                byte[] lost = awaitAck(3, sn);
                if (lost == null) return;
                todo = new ArrayList<>();
                for (int i = 5; i + 4 <= lost.length; i += 4) todo.add(le(lost, i));
                if (todo.isEmpty()) break;
                synchronized (resent) {
                    resent.addAll(todo);
                }
                query++;
            }
            byte[] md5 = md5(data).getBytes(StandardCharsets.US_ASCII);
            byte[] m = new byte[2 + md5.length];
            m[0] = 4;
            m[1] = (byte) sn;
            System.arraycopy(md5, 0, m, 2, md5.length);
            send(m);
            if (awaitAck(4, sn) == null) return;
            send((byte) 1, (byte) sn);
            if (awaitAck(1, sn) != null) completed++;
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private BlockingQueue<byte[]> acksOf(int sn) {
        return acks.computeIfAbsent(sn, k -> new LinkedBlockingQueue<>());
    }

    /** The next ack of transfer sn answering message sub, or null after a cancel or 10 s without one. */
    private byte[] awaitAck(int sub, int sn) throws InterruptedException {
        while (true) {
            byte[] a = acksOf(sn).poll(10, TimeUnit.SECONDS);
            if (a == null || cancelSn == sn) return null;
            if (a.length > 1 && a[1] == sub) return a;
        }
    }

    private void startUpload(byte[] m) {
        int size = le(m, 4);
        uploadTarget = m[2];
        uploadName = new String(m, 16, m.length - 16, StandardCharsets.UTF_8);
        upload = new byte[size];
        uploaded = new boolean[(size + SLICE - 1) / SLICE];
        uploadVerified = false;
        send((byte) 7, (byte) 0, (byte) 0, (byte) 0);
    }

    private void receiveSlice(byte[] m) {
        int index = le(m, 2);
        if (upload == null || index < 0 || index >= uploaded.length) return;
        if (loseOnce.remove(index)) return;
        int n = Math.min(m.length - 6, upload.length - index * SLICE);
        System.arraycopy(m, 6, upload, index * SLICE, n);
        if (corruptUpload) {
            corruptUpload = false;
            upload[index * SLICE] ^= 0x55;
        }
        uploaded[index] = true;
    }

    private void answerLost(byte[] m) {
        int query = (m[2] & 0xFF) | (m[3] & 0xFF) << 8;
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        r.write(7);
        r.write(3);
        r.write(m[1]);
        r.write(query + 1);
        r.write((query + 1) >> 8);
        for (int i = 0; uploaded != null && i < uploaded.length; i++) {
            if (!uploaded[i]) r.writeBytes(le4(i));
        }
        send(r.toByteArray());
    }

    private void checkMd5(byte[] m) {
        String md5 = new String(m, 2, m.length - 2, StandardCharsets.US_ASCII).trim();
        md5Checks++;
        uploadVerified = upload != null && md5.equalsIgnoreCase(md5(upload));
        send((byte) 7, (byte) 4, m[1], (byte) (uploadVerified ? 0 : -4));
    }

    private void apply() {
        boolean ok = uploadVerified && uploadTarget > 0 && uploadTarget < TARGETS.length;
        if (ok) {
            Matcher v = Pattern.compile("[Vv]\\d+(\\.\\d+)*").matcher(new File(uploadName).getName());
            String version = null;
            while (v.find()) version = v.group();
            if (version != null) setVersion(TARGETS[uploadTarget], "V" + version.substring(1));
        }
        send((byte) 7, (byte) 8, (byte) (ok ? 0 : -1));
        Consumer<String> restart = ok ? RESTARTS.get(TARGETS[uploadTarget]) : null;
        if (restart != null) restart.accept(version(TARGETS[uploadTarget]));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int le(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    private static byte[] le4(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }
}
