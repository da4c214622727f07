/*
 * Part of the drone stand-in (a stand-in for the drone, which cannot be had here): the aircraft
 * side of the camera/aircraft link. It holds a position, attitude, altitude, battery, work mode
 * and settings; sends telemetry from that state (position 33, attitude 30, snapshot 182, mode and
 * armed 184 every 200 ms; battery 238, satellites 25, gimbal 236, versions and vision state as
 * Notify 60, flight data 186 every second); and changes it on the commands CommandFactory sends:
 * take-off climbs and sets flying, landing and return home bring it down, joystick channels move
 * it, a way-point mission flies it through the points and reports progress and completion,
 * calibrations step through their stages, the battery drains in flight, and settings are stored
 * and read back. Each command with a reply is answered with a result (59: secondValue = frame id,
 * status 0 = done, 1 = refused).
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import mavlink.base.MavlinkMessage;
import message.CommandMessage;
import message.FlagMessage;
import message.IdMessage;
import message.MotionMessage;
import message.ParamSetMessage;
import message.RegionMessage;
import message.WayPointMessage;
import mavlink.message.NumericMessage;
import mavlink.msg.AttitudeMsg;
import mavlink.msg.GlobalPositionMsg;
import mavlink.msg.SatelliteMsg;
import mavlink.msg.SensorSnapshotMsg;
import mavlink.packet.MavlinkPacket;

public class AircraftStandIn {
    static final double METRES_PER_DEGREE = 111_320;
    static final float TAKE_OFF_HEIGHT = 5;
    /** Work modes reported in message 184. */
    static final int IDLE = 0, TAKE_OFF = 1, LANDING = 2, RETURN_HOME = 3, HOVER = 4, JOYSTICK = 8, MISSION = 9;

    private final CameraStandIn link;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "aircraft");
        t.setDaemon(true);
        return t;
    });

    public final double homeLat = Double.parseDouble(System.getProperty("standin.lat", "22.5431"));
    public final double homeLon = Double.parseDouble(System.getProperty("standin.lon", "113.9570"));
    public volatile double lat = homeLat, lon = homeLon;
    public volatile float alt, yaw, roll, pitch, vx, vy, vz;
    public volatile boolean flying;
    /** Switched off, the aircraft sends nothing while the camera stays linked (as for a firmware upgrade). */
    public volatile boolean poweredOn = true;
    public volatile int mode = IDLE;
    public volatile float soc = Float.parseFloat(System.getProperty("standin.battery", "100"));
    /** Battery percent used per second of flight. */
    public volatile float drain = Float.parseFloat(System.getProperty("standin.battery.drain", "0.2"));
    public volatile int returnHeight = 30, speed = 10, heightLimit = 120, avoidAction, lowBatteryWarn = 25;
    public volatile int flyMode, followMode;
    public volatile boolean particle, rcEnabled;
    public volatile int[] channels = {1500, 1500, 1500, 1500};
    public volatile int alarmCode = -1;
    /** Vision module: its state code, the distance it measures and whether its sensor is sound. */
    public volatile int visualState;
    public volatile float visualDistance;
    public volatile boolean visualNormal = true;
    public final String[] versions = {
            System.getProperty("standin.drone.version", "1.2.3"), System.getProperty("standin.gimbal.version", "1.0.5"),
            System.getProperty("standin.ssen.version", "2.1.0"), System.getProperty("standin.rc.version", "1.1.0")};
    /** Mission points as received (x lat, y lon, z height, param1 speed), and the one flown to. */
    public final List<float[]> mission = new ArrayList<>();
    public volatile int missionIndex;
    private final List<float[]> upload = new ArrayList<>();
    private int[] calibration;
    private int calibrationType, calibrationStep;
    private long ticks;

    public AircraftStandIn(CameraStandIn link) {
        this.link = link;
        link.addHandler(this::onMessage);
        timer.scheduleAtFixedRate(this::tick, 200, 200, TimeUnit.MILLISECONDS);
    }

    synchronized void onMessage(MavlinkMessage msg) {
        if (msg instanceof CommandMessage) {
            onCommand((CommandMessage) msg);
        } else if (msg instanceof IdMessage) {
            rcEnabled = ((IdMessage) msg).id == 1;
            result(40, 0);
        } else if (msg instanceof FlagMessage) {
            particle = ((FlagMessage) msg).flag == 1;
        } else if (msg instanceof MotionMessage) {
            MotionMessage m = (MotionMessage) msg;
            if (m.param == 0) {
                avoidAction = (int) m.value;
            } else if (flying) {
                flyMode = (int) m.param;
                followMode = Float.floatToRawIntBits(m.index);
                mode = followMode;
            }
            result(146, m.param == 0 || flying ? 0 : 1);
        } else if (msg instanceof RegionMessage) {
            RegionMessage r = (RegionMessage) msg;
            channels = new int[]{r.x, r.y, r.width, r.height};
        } else if (msg instanceof ParamSetMessage) {
            ParamSetMessage p = (ParamSetMessage) msg;
            if ("LOW_BAT_WARN".equals(new String(p.paramId).trim())) lowBatteryWarn = (int) p.paramValue;
            result(23, 0);
        } else if (msg instanceof WayPointMessage) {
            WayPointMessage w = (WayPointMessage) msg;
            upload.add(new float[]{w.x, w.y, w.z, w.param1});
            if (w.sequence == w.command) {
                boolean ok = flying && upload.size() == w.command;
                if (ok) {
                    mission.clear();
                    mission.addAll(upload);
                    missionIndex = 0;
                    mode = MISSION;
                    notify(39, 8, 0, mission.size(), 0);
                }
                upload.clear();
                result(39, ok ? 0 : 1);
            }
        }
    }

    private void onCommand(CommandMessage c) {
        switch (c.command) {
            case 20:
                if (c.param1 == 1) {
                    int refusal = flying ? 3 : soc <= 15 ? 1 : 0;
                    if (refusal == 0) {
                        flying = true;
                        mode = TAKE_OFF;
                    } else {
                        notify(22, refusal, 0, 0, 0);
                    }
                    result(20, refusal == 0 ? 0 : 1);
                } else {
                    if (flying) mode = c.param1 == 2 ? LANDING : RETURN_HOME;
                    result(20, flying ? 0 : 1);
                }
                break;
            case 24:
                if (flying) mode = HOVER;
                followMode = 0;
                mission.clear();
                break;
            case 203:
                returnHeight = c.confirmation;
                speed = (int) c.param1;
                heightLimit = (int) c.param2;
                result(203, 0);
                break;
            case 241:
                calibrationType = (int) c.param1;
                calibrationStep = 0;
                calibration = calibrationType == 1 ? new int[]{0, 1, 2, 3, 4, 5, 6, 7}
                        : new int[]{0, 1, 9, 11, 27, 31, 63};
                if (flying) {
                    // No calibration in the air: the compass reports failure, the IMU nothing.
                    calibration = null;
                    if (calibrationType == 1) notify(241, 1, 2, 0, 0);
                }
                break;
        }
    }

    private synchronized void tick() {
        ticks++;
        float dt = 0.2f;
        if (flying) step(dt);
        if (calibration != null && ticks % 2 == 0) stepCalibration();
        if (!link.hasClients() || !poweredOn) return;
        sendFast();
        if (ticks % 5 == 0) sendSlow();
    }

    private void step(float dt) {
        soc = Math.max(0, soc - drain * dt);
        if (soc <= 0 && mode != LANDING) mode = LANDING;
        float forward = 0, right = 0, climb = 0;
        switch (mode) {
            case TAKE_OFF:
                climb = 2;
                if (alt >= Math.min(TAKE_OFF_HEIGHT, heightLimit)) mode = HOVER;
                break;
            case LANDING:
                climb = -2;
                break;
            case RETURN_HOME:
                if (alt < returnHeight - 0.5f) {
                    climb = 3;
                } else if (moveTo(homeLat, homeLon, speed, dt)) {
                    mode = LANDING;
                }
                break;
            case MISSION:
                float[] p = mission.get(missionIndex);
                climb = Math.max(-3, Math.min(3, (p[2] - alt) / dt));
                if (moveTo(p[0], p[1], p[3] > 0 ? p[3] : speed, dt) && Math.abs(p[2] - alt) < 0.5f) {
                    missionIndex++;
                    if (missionIndex == mission.size()) {
                        mode = HOVER;
                        notify(39, 2, missionIndex, mission.size(), 0);
                        mission.clear();
                    } else {
                        notify(39, 8, missionIndex, mission.size(), 0);
                    }
                }
                break;
            default:
                int[] ch = channels;
                if (mode == HOVER || mode == JOYSTICK) {
                    right = (ch[0] - 1500) / 500f * speed;
                    forward = (ch[1] - 1500) / 500f * speed;
                    yaw = (yaw + (ch[2] - 1500) / 500f * 90 * dt + 360) % 360;
                    climb = (ch[3] - 1500) / 500f * 3;
                    boolean moved = forward != 0 || right != 0 || climb != 0 || ch[2] != 1500;
                    if (moved) mode = JOYSTICK;
                    else if (mode == JOYSTICK) mode = HOVER;
                }
        }
        if (mode != RETURN_HOME && mode != MISSION) {
            double r = Math.toRadians(yaw);
            move(forward * Math.cos(r) - right * Math.sin(r), forward * Math.sin(r) + right * Math.cos(r), dt);
        }
        vz = climb;
        alt = Math.min(heightLimit, alt + climb * dt);
        if (alt <= 0 && mode != TAKE_OFF) {
            alt = 0;
            flying = false;
            mode = IDLE;
            vx = vy = vz = 0;
        }
    }

    /** Moves toward a point at most speed m/s; true once there. */
    private boolean moveTo(double toLat, double toLon, float speed, float dt) {
        double north = (toLat - lat) * METRES_PER_DEGREE;
        double east = (toLon - lon) * METRES_PER_DEGREE * Math.cos(Math.toRadians(lat));
        double d = Math.hypot(north, east);
        if (d < 0.5) {
            vx = vy = 0;
            return true;
        }
        yaw = (float) ((Math.toDegrees(Math.atan2(east, north)) + 360) % 360);
        double k = Math.min(speed * dt, d) / d / dt;
        move(north * k, east * k, dt);
        return false;
    }

    private void move(double north, double east, float dt) {
        vx = (float) north;
        vy = (float) east;
        lat += north * dt / METRES_PER_DEGREE;
        lon += east * dt / (METRES_PER_DEGREE * Math.cos(Math.toRadians(lat)));
    }

    private void stepCalibration() {
        int[] steps = calibration;
        if (calibrationStep < steps.length) {
            notify(241, calibrationType, 0, steps[calibrationStep++], 0);
        } else {
            if (calibrationType == 1) notify(241, 1, 1, steps[steps.length - 1], 0);
            calibration = null;
        }
    }

    /** Raises an alarm code (-1 clears it); it is reported with the next telemetry. */
    public void alarm(int code) {
        alarmCode = code;
    }

    private void sendFast() {
        GlobalPositionMsg g = new GlobalPositionMsg();
        g.lat = lat;
        g.lon = lon;
        g.alt = alt;
        g.relativeAlt = alt;
        g.vx = vx;
        g.vy = vy;
        g.vz = vz;
        g.timeBootMs = ticks * 200;
        link.send(g.pack());
        AttitudeMsg a = new AttitudeMsg();
        a.roll = roll;
        a.pitch = pitch;
        a.yaw = yaw;
        a.timeBootMs = ticks * 200;
        link.send(a.pack());
        SensorSnapshotMsg s = new SensorSnapshotMsg();
        s.lat = lat;
        s.lon = lon;
        s.alt = alt;
        s.hdg = (float) Math.toRadians(yaw);
        s.vx = vx;
        s.vy = vy;
        s.vz = vz;
        s.timeBootMs = ticks * 200;
        link.send(s.pack());
        MavlinkPacket f = packet(184, 40);
        for (float v : new float[]{roll, pitch, yaw, 0, 0, 0, 0, 0, 0}) f.payload.writeFloat(v);
        f.payload.writeShort((short) mode);
        f.payload.writeShort((short) (flying ? 1 : 0));
        link.send(f);
    }

    private void sendSlow() {
        MavlinkPacket b = packet(238, 92);
        int cell = Math.round(3400 + 8 * soc);
        b.payload.writeShort((short) 285); // 28.5 degrees
        b.payload.writeInt(cell * 4);
        b.payload.writeShort((short) (flying ? 12 : 0));
        b.payload.writeInt(37); // cycles
        b.payload.writeInt(3000); // design capacity
        b.payload.writeInt(Math.round(30 * soc)); // remaining
        b.payload.writeInt(3000); // full charge
        b.payload.writeInt(0);
        b.payload.writeInt(0);
        b.payload.writeInt(Math.round(soc));
        b.payload.writeInt(100);
        b.payload.writeInt(0);
        for (int i = 0; i < 12; i++) b.payload.writeInt(i < 4 ? cell : 0);
        link.send(b);
        SatelliteMsg sat = new SatelliteMsg();
        sat.satellite_snr = new short[]{40, 38, 35, 33, 30, 28, 25, 22, 20, 18, 15, 12};
        sat.satellite_azimuth = new short[]{10, 40, 70, 100, 130, 160, 190, 220, 250, 280, 310, 340};
        link.send(sat.pack());
        MavlinkPacket gimbal = packet(236, 24);
        for (float v : new float[]{0, -30, yaw, 0, -30, yaw}) gimbal.payload.writeFloat(v);
        link.send(gimbal);
        for (int kind = 0; kind < versions.length; kind++) {
            String[] v = versions[kind].split("\\.");
            notify(100, kind, Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]));
        }
        notify(27, visualState, visualDistance, visualNormal ? 1 : 0, 0);
        if (alarmCode != -1) notify(26, alarmCode, 0, 0, 0);
        if (flying) {
            MavlinkPacket log = packet(186, 254);
            for (int i = 0; i < 127; i++) log.payload.writeShort((short) (i == 0 ? ticks : i == 1 ? mode : i == 2 ? Math.round(alt) : 0));
            link.send(log);
        }
    }

    private MavlinkPacket packet(int msgId, int length) {
        MavlinkPacket p = new MavlinkPacket(length, 0);
        p.msgId = msgId;
        return p;
    }

    private void notify(int command, float p1, float p2, float p3, float p4) {
        MavlinkPacket p = packet(60, 36);
        p.payload.writeLong(command);
        for (float v : new float[]{p1, p2, p3, p4, 0, 0, 0}) p.payload.writeFloat(v);
        link.send(p);
    }

    private void result(int frameId, int status) {
        NumericMessage m = new NumericMessage();
        m.firstValue = 100;
        m.secondValue = frameId;
        m.status = status;
        link.send(m.pack());
    }

    public synchronized Map<String, Object> state() {
        return Map.of("lat", lat, "lon", lon, "alt", alt, "flying", flying, "mode", mode, "soc", soc,
                "returnHeight", returnHeight, "speed", speed, "heightLimit", heightLimit, "avoidAction", avoidAction);
    }

    public void shutdown() {
        timer.shutdownNow();
    }
}
