/*
 * The drone stand-in (a stand-in for the drone, its camera and its remote controller, which cannot
 * be had here): one program that opens the device links on 127.0.0.1 and points the app's address
 * settings at them. start(...) is what the tests and the start command call in-process; main runs
 * it alone: java standin.DroneStandIn [mediaFolder] [rcPort] [cameraPort].
 * Other sides plug in here: the aircraft answers on the camera link (camera.addHandler(...)), the
 * file server and the live stream (RtspStandIn, at stream.url()) start in start() below, and an
 * upgrade the file server applies restarts the camera (CMD) or the remote controller (HANDLE) with
 * the new version.
 */
package standin;

import java.nio.file.Path;

public class DroneStandIn {
    public final RcStandIn rc;
    public final CameraStandIn camera;
    public final AircraftStandIn aircraft;
    public final RtspStandIn stream;

    private DroneStandIn(RcStandIn rc, CameraStandIn camera, RtspStandIn stream) {
        this.rc = rc;
        this.camera = camera;
        this.stream = stream;
        this.aircraft = new AircraftStandIn(camera);
    }

    /** Starts every side (ports 0 pick free ones) and sets the drone.* address settings. */
    public static DroneStandIn start(Path media, int rcPort, int cameraPort) throws Exception {
        RcStandIn rc = new RcStandIn();
        CameraStandIn camera = new CameraStandIn(media, 32 * 1024);
        rcPort = rc.start(rcPort);
        cameraPort = camera.start(cameraPort);
        System.setProperty("drone.rc.host", "127.0.0.1");
        System.setProperty("drone.rc.port", String.valueOf(rcPort));
        System.setProperty("drone.camera.host", "127.0.0.1");
        System.setProperty("drone.camera.port", String.valueOf(cameraPort));
        FileServer.start(0, media.toFile());
        FileServer.RESTARTS.put("CMD", v -> camera.restart(() -> camera.camVersion = v));
        FileServer.RESTARTS.put("HANDLE", v -> rc.restart(() -> rc.showVersion = v));
        RtspStandIn stream = new RtspStandIn(camera);
        stream.start(0);
        return new DroneStandIn(rc, camera, stream);
    }

    public void stop() {
        rc.shutdown();
        camera.shutdown();
        aircraft.shutdown();
        stream.stop();
    }

    public static void main(String[] args) throws Exception {
        Path media = Path.of(args.length > 0 ? args[0] : "target/standin/media");
        DroneStandIn s = start(media, args.length > 1 ? Integer.parseInt(args[1]) : 8866,
                args.length > 2 ? Integer.parseInt(args[2]) : 8867);
        System.out.println("drone stand-in: remote controller on 127.0.0.1:" + s.rc.port()
                + ", camera on 127.0.0.1:" + s.camera.port() + ", live stream at " + s.stream.url()
                + ", media in " + media.toAbsolutePath());
        Thread.currentThread().join();
    }
}
