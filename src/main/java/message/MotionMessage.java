/*
 * Message 72: a motion parameter with index, reference and value. pack writes the fields in
 * declaration order (little-endian) and unpack reads them back in the same order.
 */
package message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class MotionMessage extends MavlinkMessage
{
	public static final int MSG_ID = 72;
	private static final long serialVersionUID = 72L;
    public float param;
    public float index;
    public float reference;
    public float value;

	public MotionMessage()
	{
		msgId = MSG_ID;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(16, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        p.payload.writeFloat(param);
        p.payload.writeFloat(index);
        p.payload.writeFloat(reference);
        p.payload.writeFloat(value);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        param = p.readFloat();
        index = p.readFloat();
        reference = p.readFloat();
        value = p.readFloat();
	}

	public MotionMessage(MavlinkPacket pack)
	{
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
