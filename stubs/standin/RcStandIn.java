/*
 * Part of the drone stand-in: the remote controller (handle) side. It sends a heartbeat (message 0)
 * every 500 ms and answers the app's requests from its own state: the Wi-Fi list (31) and set
 * Wi-Fi (22, refused for a network not in the list), the handle versions (32, showVersion from its
 * setting standin.rc.showVersion, then from an applied upgrade, and standin.rc.voiceVersion), Bluetooth status (36), set device (37),
 * switch (38) and list (39).
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import mavlink.base.MavlinkMessage;
import mavlink.message.CommandMessage;
import mavlink.message.NumericMessage;
import mavlink.message.RequestMessage;
import mavlink.message.TextMessage;
import params.ParamMessage;

public class RcStandIn extends LinkServer {
    public final List<String> wifiList = new ArrayList<>(Arrays.asList("DRONE-5G-01", "DRONE-2G-01", "FIELD-AP"));
    public volatile String currentWifi = "DRONE-5G-01";
    public final List<String> bluetoothDevices = new ArrayList<>(Arrays.asList("Speaker", "Headset"));
    public volatile String bluetoothConnected = "";
    public volatile boolean bluetoothEnabled = true;
    public volatile String showVersion = System.getProperty("standin.rc.showVersion", "V1.0.2");
    /** When false the stand-in reads requests but answers none (a controller that hangs). */
    public volatile boolean answering = true;
    /** Heartbeats (message 0) received from the app. */
    public volatile int appHeartbeats;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rc-heartbeat");
        t.setDaemon(true);
        return t;
    });

    public RcStandIn() {
        super(98);
        timer.scheduleAtFixedRate(() -> {
            ParamMessage beat = new ParamMessage();
            beat.packInterval = 500;
            send(beat.pack());
        }, 0, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMessage(MavlinkMessage message) {
        if (message instanceof ParamMessage) appHeartbeats++;
        if (!answering) return;
        if (message instanceof RequestMessage) {
            int command = (int) ((RequestMessage) message).command;
            switch (command) {
                case 31:
                    reply(new TextMessage(31, 0, String.join(";", wifiList)));
                    break;
                case 36:
                    reply(new TextMessage(36, 0, bluetoothEnabled ? "1" : "0"));
                    break;
                case 39:
                    List<String> items = new ArrayList<>();
                    if (bluetoothEnabled) {
                        for (String d : bluetoothDevices) items.add(d + "_" + (d.equals(bluetoothConnected) ? 100 : 0));
                    }
                    reply(new TextMessage(39, 0, String.join(";", items)));
                    break;
            }
        } else if (message instanceof CommandMessage) {
            CommandMessage c = (CommandMessage) message;
            int command = (int) c.command;
            switch (command) {
                case 22: {
                    boolean known = wifiList.contains(c.stringParam);
                    if (known) currentWifi = c.stringParam;
                    result(22, known ? 0 : 1);
                    break;
                }
                case 32:
                    if (c.param2 == 2) {
                        reply(new TextMessage(32, 2, "voice:" + System.getProperty("standin.rc.voiceVersion", "V2.0.1")));
                    } else {
                        reply(new TextMessage(32, (int) c.param2, "handle:" + showVersion));
                    }
                    break;
                case 37: {
                    String name = c.stringParam == null ? "" : c.stringParam;
                    int cut = name.lastIndexOf('_');
                    String device = cut < 0 ? name : name.substring(0, cut);
                    boolean ok = bluetoothEnabled && bluetoothDevices.contains(device);
                    if (ok) bluetoothConnected = device;
                    result(37, ok ? 0 : 1);
                    break;
                }
                case 38:
                    bluetoothEnabled = c.param3 != 0;
                    if (!bluetoothEnabled) bluetoothConnected = "";
                    result(38, 0);
                    break;
            }
        }
    }

    private void reply(TextMessage text) {
        send(text.pack());
    }

    private void result(int command, int status) {
        NumericMessage m = new NumericMessage();
        m.firstValue = 98;
        m.secondValue = command;
        m.status = status;
        send(m.pack());
    }

    /** Stops the heartbeat for good (the stand-in is shutting down). */
    public void shutdown() {
        timer.shutdownNow();
        stop();
    }
}
