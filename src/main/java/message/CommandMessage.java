/*
 * Message 75: a command to the aircraft: number, target, seven float parameters and a
 * confirmation. pack writes the fields in declaration order (little-endian) and unpack reads them
 * back in the same order.
 */
package message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class CommandMessage extends MavlinkMessage
{
	/**
	 * The number 75 keeps this aircraft command apart from message 76 in mavlink.message, which
	 * shares the class name.
	 */
	public static final int MSG_ID = 75;
	private static final long serialVersionUID = 75L;
    public int command;
    public int systemId;
    public int target;
    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public float param5;
    public float param6;
    public float param7;
    public int confirmation;

	public CommandMessage()
	{
		msgId = MSG_ID;
	}

	public MavlinkPacket pack()
	{
		// 44 bytes: three ints (12), seven floats (28) and the confirmation int (4).
		MavlinkPacket p = new MavlinkPacket(44, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        // The three ints go first, then param1 to param7 as floats, then confirmation. Unpack
        // relies on exactly this layout.
        p.payload.writeInt(command);
        p.payload.writeInt(systemId);
        p.payload.writeInt(target);
        p.payload.writeFloat(param1);
        p.payload.writeFloat(param2);
        p.payload.writeFloat(param3);
        p.payload.writeFloat(param4);
        p.payload.writeFloat(param5);
        p.payload.writeFloat(param6);
        p.payload.writeFloat(param7);
        p.payload.writeInt(confirmation);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		// Reset is needed so the eleven reads start at byte 0. Any bytes missing from a short
		// payload read as zero, so a 12-byte payload leaves every param at 0.
		p.reset();
        command = p.readInt();
        systemId = p.readInt();
        target = p.readInt();
        param1 = p.readFloat();
        param2 = p.readFloat();
        param3 = p.readFloat();
        param4 = p.readFloat();
        param5 = p.readFloat();
        param6 = p.readFloat();
        param7 = p.readFloat();
        confirmation = p.readInt();
	}

	public CommandMessage(MavlinkPacket pack)
	{
		// This takes the header from the packet but forces msgId to 75, whatever number the packet
		// carried.
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
