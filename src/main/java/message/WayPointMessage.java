/*
 * Message 39: one way point of a mission: position, height, speed, sequence and command. pack
 * writes the fields in declaration order (little-endian) and unpack reads them back in the same
 * order.
 */
package message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class WayPointMessage extends MavlinkMessage
{
	public static final int MSG_ID = 39;
	private static final long serialVersionUID = 39L;
    public int targetSystem;
    public int targetComponent;
    public float x;
    public float y;
    public float z;
    public float param1;
    public short sequence;
    public short command;

	public WayPointMessage()
	{
		msgId = MSG_ID;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(28, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        p.payload.writeInt(targetSystem);
        p.payload.writeInt(targetComponent);
        p.payload.writeFloat(x);
        p.payload.writeFloat(y);
        p.payload.writeFloat(z);
        p.payload.writeFloat(param1);
        p.payload.writeShort(sequence);
        p.payload.writeShort(command);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        targetSystem = p.readInt();
        targetComponent = p.readInt();
        x = p.readFloat();
        y = p.readFloat();
        z = p.readFloat();
        param1 = p.readFloat();
        sequence = p.readShort();
        command = p.readShort();
	}

	public WayPointMessage(MavlinkPacket pack)
	{
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
