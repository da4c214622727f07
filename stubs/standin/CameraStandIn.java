/*
 * Part of the drone stand-in: the camera side of the camera/aircraft link. It keeps a camera state
 * (mode, recording, exposure mode, ISO, shutter, EV, video resolution, an SD card of a given size
 * whose used space is the media folder's size), sends a status message (56) every second once the
 * app starts monitoring, and answers each command (RequestMessage 57, command = sub-command) by
 * changing that state and replying with a result (59 from component 100: secondValue =
 * sub-command, status 0 = done, 1 = refused). A photo or a finished recording adds a file to the media folder. Messages it does
 * not handle go to the handlers plugged in with addHandler (the aircraft side).
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import mavlink.base.MavlinkMessage;
import mavlink.message.NumericMessage;
import mavlink.message.RequestMessage;
import mavlink.message.TextMessage;
import mavlink.packet.MavlinkPacket;

public class CameraStandIn extends LinkServer {
    static final int MB = 1024 * 1024;
    /** Option lists (label:value) for ISO, EV, shutter and video resolution, as requestInfo1..4 read them; EV values are the ruler's tick indices (ExposureFragment.showEvData). */
    static final String[] OPTIONS = {
            "100:100;200:200;400:400;800:800;1600:1600",
            "-2.0:0;-1.5:1;-1.0:2;-0.5:3;0:4;+0.5:5;+1.0:6;+1.5:7;+2.0:8",
            "1/30:30;1/60:60;1/125:125;1/250:250;1/500:500",
            "4K30:29;2.7K30:27;1080P60:16;1080P30:15",
    };

    public final Path media;
    public volatile boolean sdInserted = true;
    public volatile long sdTotalMb;
    public volatile int mode = 1; // 0 record, 1 photo
    public volatile boolean recording;
    public volatile long recordStart;
    public volatile boolean aeManual;
    public volatile int iso = 100, shutter = 60, ev = 4, videoRes = 15, photoRes = 1;
    public volatile int temperature = 45;
    public volatile long clock;
    public volatile boolean monitoring;
    public String camVersion = System.getProperty("standin.camera.version", "V1.0.3");
    public String visualVersion = System.getProperty("standin.visual.version", "V2.1.0");
    private int fileNumber;
    private final List<Consumer<MavlinkMessage>> handlers = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-status");
        t.setDaemon(true);
        return t;
    });

    public CameraStandIn(Path media, long sdTotalMb) throws IOException {
        super(100);
        this.media = Files.createDirectories(media);
        this.sdTotalMb = sdTotalMb;
        timer.scheduleAtFixedRate(() -> {
            if (monitoring && hasClients()) sendStatus();
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** Plugs in a handler for the messages the camera does not answer (the aircraft side). */
    public void addHandler(Consumer<MavlinkMessage> handler) {
        handlers.add(handler);
    }

    long usedMb() {
        long bytes = 0;
        File[] files = media.toFile().listFiles();
        if (files != null) for (File f : files) bytes += f.length();
        return (bytes + MB - 1) / MB;
    }

    public synchronized void sendStatus() {
        long used = sdInserted ? usedMb() : 0;
        MavlinkPacket p = new MavlinkPacket(84, 0);
        p.msgId = 56;
        p.payload.writeLong((recording ? 1 : 0) | (aeManual ? 2 : 0)); // flags
        p.payload.writeLong(iso);
        p.payload.writeLong(shutter);
        p.payload.writeLong(0); // white balance
        p.payload.writeLong(sdInserted ? sdTotalMb : 0);
        p.payload.writeLong(sdInserted ? Math.max(0, sdTotalMb - used) : 0);
        p.payload.writeLong(temperature);
        p.payload.writeInt(recording ? (int) ((System.currentTimeMillis() - recordStart) / 1000) : 0);
        p.payload.writeInt(photoRes);
        p.payload.writeShort((short) ev);
        p.payload.writeShort((short) mode);
        p.payload.writeShort((short) videoRes);
        p.payload.writeShort((short) (sdInserted ? (used >= sdTotalMb ? 8 : 1) : 0)); // SdCardState FULL / MOUNTED / NOT_INSERT
        p.payload.writeShort((short) 0);
        p.payload.writeShort((short) 0);
        send(p);
    }

    @Override
    protected synchronized void onMessage(MavlinkMessage message) {
        if (!(message instanceof RequestMessage)) {
            for (Consumer<MavlinkMessage> h : handlers) h.accept(message);
            return;
        }
        RequestMessage r = (RequestMessage) message;
        int command = (int) r.command;
        boolean sdReady = sdInserted && usedMb() < sdTotalMb;
        switch (command) {
            case 1:
                monitoring = r.param1 != 0;
                if (monitoring) sendStatus();
                break;
            case 12:
                clock = System.currentTimeMillis();
                result(12, 0, 0);
                break;
            case 2:
                if (recording) {
                    result(2, 1, mode);
                } else {
                    mode = r.param1 == 0 ? 0 : 1;
                    result(2, 0, mode);
                }
                break;
            case 29:
                if (!sdReady || recording) {
                    result(29, 1, 0);
                } else if (mode == 1) {
                    result(29, writePhoto() ? 0 : 1, 0);
                } else {
                    recording = true;
                    recordStart = System.currentTimeMillis();
                    result(29, 0, 0);
                }
                break;
            case 30:
                if (recording) {
                    recording = false;
                    result(30, writeVideo() ? 0 : 1, 0);
                } else {
                    result(30, 1, 0);
                }
                break;
            case 6:
                if (!sdInserted || recording) {
                    result(6, 1, 0);
                } else {
                    File[] files = media.toFile().listFiles();
                    if (files != null) for (File f : files) f.delete();
                    result(6, 0, 0);
                }
                break;
            case 9:
                aeManual = r.param1 == 1;
                if (aeManual) {
                    shutter = (int) r.param2;
                    iso = (int) r.param3;
                }
                result(9, 0, aeManual ? 1 : 0);
                break;
            case 17:
                result(17, set(0, (int) r.param1) ? 0 : 1, iso);
                break;
            case 20:
                result(20, set(1, (int) r.param1) ? 0 : 1, ev);
                break;
            case 14:
                result(14, set(2, (int) r.param1) ? 0 : 1, shutter);
                break;
            case 24:
                result(24, !recording && set(3, (int) r.param1) ? 0 : 1, videoRes);
                break;
            case 51:
            case 52:
            case 53:
            case 54:
                send(new TextMessage(command, command - 51, OPTIONS[command - 51]).pack());
                break;
            case 101:
            case 102:
                send(new TextMessage(command, 0, "ver;cam:" + camVersion + ";visual:" + visualVersion).pack());
                break;
        }
        if (monitoring && command != 1) sendStatus();
    }

    /** Sets option list n to value if the list offers it. */
    private boolean set(int list, int value) {
        for (String pair : OPTIONS[list].split(";")) {
            if (Integer.parseInt(pair.split(":")[1]) != value) continue;
            switch (list) {
                case 0: iso = value; break;
                case 1: ev = value; break;
                case 2: shutter = value; break;
                default: videoRes = value; break;
            }
            return true;
        }
        return false;
    }

    private void result(int command, int status, long value) {
        NumericMessage m = new NumericMessage();
        m.firstValue = 100;
        m.secondValue = command;
        m.thirdValue = value;
        m.fourthValue = clock;
        m.status = status;
        m.compid = 100;
        send(m.pack());
    }

    private boolean writePhoto() {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3366AA + fileNumber * 0x101010 & 0xFFFFFF));
        g.fillRect(0, 0, 160, 90);
        g.setColor(Color.WHITE);
        g.drawString("ISO " + iso + " EV " + ev, 10, 50);
        g.dispose();
        try {
            return ImageIO.write(image, "jpg", media.resolve(String.format("P%04d.JPG", ++fileNumber)).toFile());
        } catch (IOException e) {
            return false;
        }
    }

    private boolean writeVideo() {
        long seconds = Math.max(1, (System.currentTimeMillis() - recordStart) / 1000);
        String name = String.format("V%04d", ++fileNumber);
        try {
            Files.write(media.resolve(name + ".MP4"), new byte[(int) Math.min(seconds * 256 * 1024, 64 * MB)]);
            Files.write(media.resolve(name + ".LRV"), new byte[(int) Math.min(seconds * 32 * 1024, 8 * MB)]);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public Map<String, Object> state() {
        return Map.of("mode", mode, "recording", recording, "iso", iso, "ev", ev, "shutter", shutter,
                "videoRes", videoRes, "aeManual", aeManual, "sdUsedMb", usedMb());
    }

    public void shutdown() {
        timer.shutdownNow();
        stop();
    }
}
