/*
 * Builds protocol messages for a camera-side link, encodes each with pack().getBytes(), wraps the
 * bytes in a Frame and sends it through the shared CameraManagerHolder instance. Most methods fill
 * a CommandMessage with systemId 100 and target 0, differing in the command number, param1 and
 * confirmation; others use dedicated message types for flags, regions, motion and way points.
 * Where a CommandMessage is used, the first Frame argument matches its command number. An optional
 * ResultListener rides in the frame, and methods without one pass null. Each call is independent,
 * and no state is kept between calls.
 */
package app.link;

import java.util.ArrayList;

import message.CommandMessage;
import message.FlagMessage;
import message.IdMessage;
import message.MotionMessage;
import message.ParamSetMessage;
import message.RegionMessage;
import message.WayPointMessage;

import basic.EmptyMessage;

import app.model.PacketFrame;
import model.WayPointData;

public class CommandFactory {
    /**
     * Sends command 20 with param1 1.0; sendSpeedTwo and sendSpeedThree differ only in param1
     * being 2.0 and 3.0. Fields not set here, such as param2 to param4, keep whatever values
     * CommandMessage starts with.
     */
    public static void sendSpeedOne(ResultListener listener) {
        CommandMessage command = new CommandMessage();
        command.command = 20;
        command.systemId = 100;
        command.target = 0;
        command.param1 = 1.0f;
        command.param5 = 0.0f;
        command.param6 = 0.0f;
        command.param7 = 0.0f;
        command.confirmation = 0;
        PacketFrame frame = new PacketFrame(20, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void sendWithId(int id, ResultListener listener) {
        IdMessage command = new IdMessage();
        command.id = id;
        PacketFrame frame = new PacketFrame(40, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void sendSpeedTwo(ResultListener listener) {
        CommandMessage command = new CommandMessage();
        command.command = 20;
        command.systemId = 100;
        command.target = 0;
        command.param1 = 2.0f;
        command.param5 = 0.0f;
        command.param6 = 0.0f;
        command.param7 = 0.0f;
        command.confirmation = 0;
        PacketFrame frame = new PacketFrame(20, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    /**
     * Unlike the command-20 senders, this fills param1 to param5, leaves param6 and param7 unset,
     * and passes no listener to the frame.
     */
    public static void sendScaled(float scale) {
        CommandMessage command = new CommandMessage();
        command.command = 241;
        command.systemId = 100;
        command.target = 0;
        command.param1 = scale;
        command.param2 = 0.0f;
        command.param3 = 0.0f;
        command.param4 = 0.0f;
        command.param5 = 0.0f;
        command.confirmation = 0;
        PacketFrame frame = new PacketFrame(241, command.pack().getBytes(), null, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void sendSpeedThree(ResultListener listener) {
        CommandMessage command = new CommandMessage();
        command.command = 20;
        command.systemId = 100;
        command.target = 0;
        command.param1 = 3.0f;
        command.param5 = 0.0f;
        command.param6 = 0.0f;
        command.param7 = 0.0f;
        command.confirmation = 0;
        PacketFrame frame = new PacketFrame(20, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void sendEmpty() {
        EmptyMessage command = new EmptyMessage();
        command.systemId = 100;
        PacketFrame frame = new PacketFrame(0, command.pack().getBytes(), null, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    /**
     * The boolean is sent as 1 or 0 in the flag field, under frame number 24, the same number
     * sendIdle uses for its CommandMessage.
     */
    public static void sendFlag(boolean flag) {
        FlagMessage command = new FlagMessage();
        command.systemId = 100;
        if (flag) {
            command.flag = 1;
        } else {
            command.flag = 0;
        }
        PacketFrame frame = new PacketFrame(24, command.pack().getBytes(), null, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void sendMotion(float param, int index, int reference, float value, ResultListener listener) {
        MotionMessage command = new MotionMessage();
        command.param = param;
        // The int arguments are carried as raw bits in float fields.
        command.index = Float.intBitsToFloat(index);
        // The bit pattern is kept as is, so reference 1 becomes the float 1.4E-45 rather than 1.0.
        command.reference = Float.intBitsToFloat(reference);
        command.value = value;
        PacketFrame frame = new PacketFrame(146, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void sendCurve(float level, short start, short end, ResultListener listener) {
        CommandMessage command = new CommandMessage();
        command.command = 203;
        command.systemId = 100;
        command.target = 0;
        command.param1 = level;
        // end is widened to float in param2 while start goes into the confirmation field; for
        // start 5 and end 10 the message carries confirmation 5 and param2 10.0.
        command.param2 = end;
        command.param5 = 0.0f;
        command.param6 = 0.0f;
        command.param7 = 0.0f;
        command.confirmation = start;
        PacketFrame frame = new PacketFrame(203, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    /**
     * Takes width before height, but the message fields are independent, so the assignment order
     * below does not matter.
     */
    public static void sendRegion(int x, int y, int width, int height) {
        RegionMessage command = new RegionMessage();
        command.systemId = 100;
        command.x = x;
        command.y = y;
        command.height = height;
        command.width = width;
        PacketFrame frame = new PacketFrame(65, command.pack().getBytes(), null, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    /**
     * Builds exactly the same message and frame as sendMotion.
     */
    public static void sendMotionAlt(float param, int index, int reference, float value, ResultListener listener) {
        MotionMessage command = new MotionMessage();
        command.param = param;
        command.index = Float.intBitsToFloat(index);
        command.reference = Float.intBitsToFloat(reference);
        command.value = value;
        PacketFrame frame = new PacketFrame(146, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void storeLowBatteryWarn(float level, ResultListener listener) {
        ParamSetMessage command = new ParamSetMessage();
        command.systemId = 100;
        command.targetSystem = 100;
        command.targetComponent = 0;
        // getBytes() with no argument encodes with the platform default charset.
        byte[] bytes = "LOW_BAT_WARN".getBytes();
        command.paramId = bytes;
        command.paramValue = level;
        command.paramType = 9;
        PacketFrame frame = new PacketFrame(ParamSetMessage.MSG_ID, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void sendIdle(ResultListener listener) {
        CommandMessage command = new CommandMessage();
        command.command = 24;
        command.systemId = 100;
        command.target = 0;
        command.param1 = 0.0f;
        command.param5 = 0.0f;
        command.param6 = 0.0f;
        command.param7 = 0.0f;
        command.confirmation = 0;
        PacketFrame frame = new PacketFrame(24, command.pack().getBytes(), listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    public static void sendBatch(ArrayList<WayPointData> list, ResultListener listener) {
        // Encoded way points are concatenated into a single frame payload.
        byte[] buffer = new byte[4096];
        int offset = 0;
        for (WayPointData item : list) {
            WayPointMessage command = new WayPointMessage();
            command.targetSystem = 100;
            command.targetComponent = 0;
            command.x = item.x;
            command.y = item.y;
            command.z = item.z;
            command.param1 = item.param1;
            // Casting to short keeps only the low 16 bits, so a sequence of 70000 arrives as 4464.
            command.sequence = (short) item.sequence;
            command.command = (short) item.command;
            byte[] encoded = command.pack().getBytes();
            System.arraycopy(encoded, 0, buffer, offset, encoded.length);
            offset += encoded.length;
        }
        // The buffer is trimmed to the bytes actually written; an empty list yields a zero-length
        // payload that is still sent.
        byte[] result = new byte[offset];
        System.arraycopy(buffer, 0, result, 0, offset);
        PacketFrame frame = new PacketFrame(39, result, listener, 3);
        CameraManagerHolder.getInstance().send(frame);
    }

    /**
     * Shortcuts that call sendScaled with fixed scales of 1.0 and 2.0.
     */
    public static void sendDefaultOne() {
        sendScaled(1.0f);
    }

    public static void sendDefaultTwo() {
        sendScaled(2.0f);
    }

    /**
     * Map to sendWithId with ids 0 and 1, sent under frame number 40.
     */
    public static void sendMinSpeed(ResultListener listener) {
        sendWithId(0, listener);
    }

    public static void sendMaxSpeed(ResultListener listener) {
        sendWithId(1, listener);
    }
}
