/*
 * Message 70: selects a preset by id (0 = minimum speed, 1 = maximum speed). pack writes the
 * fields in declaration order (little-endian) and unpack reads them back in the same order.
 */
package message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class IdMessage extends MavlinkMessage
{
	public static final int MSG_ID = 70;
	private static final long serialVersionUID = 70L;
    public int id;

	public IdMessage()
	{
		msgId = MSG_ID;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(4, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        p.payload.writeInt(id);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        id = p.readInt();
	}

	public IdMessage(MavlinkPacket pack)
	{
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
