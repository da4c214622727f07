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
    private static final Map<Integer, Function<MavlinkPacket, MavlinkMessage>> TYPES = new ConcurrentHashMap<>();

    static {
        register(0, ParamMessage::new);
        register(56, CamStatus::new);
        register(57, RequestMessage::new);
        register(58, TextMessage::new);
        register(59, NumericMessage::new);
        register(60, Notify::new);
        register(CommandMessage.MSG_ID, CommandMessage::new);
    }

    public static void register(int msgId, Function<MavlinkPacket, MavlinkMessage> type) {
        TYPES.put(msgId, type);
    }

    public final MavlinkPacket packet;
    private MavlinkMessage message;

    public PackAdapter(MavlinkPacket packet) {
        this.packet = packet;
    }

    public MavlinkMessage getMessage() {
        if (message == null) {
            Function<MavlinkPacket, MavlinkMessage> type = TYPES.get(packet.msgId);
            if (type != null) message = type.apply(packet);
        }
        return message;
    }
}
