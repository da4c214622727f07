/*
 * Starts the local drone and cloud servers under data and publishes their addresses as system
 * properties; only the first call of start does any work, and later calls return at once.
 */
package com.ralnenex.drone;

import java.nio.file.Path;

import cloud.CloudServer;
import standin.DroneStandIn;

/** Starts the stand-ins of stubs/ on 127.0.0.1 and points the app's address settings at them. */
public final class StandIns {
    private static boolean started;
    public static DroneStandIn drone;
    public static CloudServer cloud;

    private StandIns() {
    }

    public static synchronized void start(Path data) throws Exception {
        if (started) return;
        // The flag is set before the servers start, so a start that throws is not tried again by
        // later calls.
        started = true;
        drone = DroneStandIn.start(data.resolve("media"), 0, 0);
        System.setProperty("drone.rtsp.url", drone.stream.url());
        CloudServer.seedSamples(data.resolve("cloud"));
        cloud = CloudServer.start(data.resolve("cloud"), 0);
        System.setProperty("drone.cloud.url", cloud.url());
    }
}
