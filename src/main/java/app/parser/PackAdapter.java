/*
 * Turns a received packet into its message class by message number. The links register the
 * numbers they read; a packet with an unregistered number gives no message.
 */
package app.parser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import mavlink.base.MavlinkMessage;
import mavlink.message.CamStatus;
import mavlink.message.CommandMessage;
import mavlink.message.Notify;
import mavlink.message.NumericMessage;
import mavlink.message.RequestMessage;
import mavlink.message.TextMessage;
import mavlink.packet.MavlinkPacket;
import params.ParamMessage;

public class PackAdapter {
    /**
     * Maps each message number to the constructor that decodes it. put replaces any earlier entry,
     * so a second registration under the same number wins.
     */
    private static final Map<Integer, Function<MavlinkPacket, MavlinkMessage>> TYPES = new ConcurrentHashMap<>();

    static {
        register(0, ParamMessage::new);
        register(56, CamStatus::new);
        register(57, RequestMessage::new);
        register(58, TextMessage::new);
        register(59, NumericMessage::new);
        register(60, Notify::new);
        register(CommandMessage.MSG_ID, CommandMessage::new);
        // If this MSG_ID equals the one registered on the previous line, this constructor replaces
        // that one.
        register(message.CommandMessage.MSG_ID, message.CommandMessage::new);
        register(message.IdMessage.MSG_ID, message.IdMessage::new);
        register(message.FlagMessage.MSG_ID, message.FlagMessage::new);
        register(message.MotionMessage.MSG_ID, message.MotionMessage::new);
        register(message.RegionMessage.MSG_ID, message.RegionMessage::new);
        register(message.ParamSetMessage.MSG_ID, message.ParamSetMessage::new);
        register(message.WayPointMessage.MSG_ID, message.WayPointMessage::new);
    }

    public static void register(int msgId, Function<MavlinkPacket, MavlinkMessage> type) {
        TYPES.put(msgId, type);
    }

    public final MavlinkPacket packet;
    private MavlinkMessage decoded;

    public PackAdapter(MavlinkPacket packet) {
        this.packet = packet;
    }

    /**
     * Decodes on the first call and caches the message. PackParser calls this once to drop unknown
     * packets, and CameraManagerHolder reads it again, so each packet is decoded once. A null
     * result is not cached, so a later call looks again and will decode if the number has been
     * registered by then.
     */
    public MavlinkMessage getMessage() {
        if (decoded == null) {
            Function<MavlinkPacket, MavlinkMessage> type = TYPES.get(packet.msgId);
            if (type != null) decoded = type.apply(packet);
        }
        return decoded;
    }
}
