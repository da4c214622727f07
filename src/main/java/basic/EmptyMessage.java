/*
 * Message 0: the heartbeat the app sends the aircraft; read back as params.ParamMessage
 * (targetSystem). pack writes the fields in declaration order (little-endian) and unpack reads
 * them back in the same order.
 */
package basic;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class EmptyMessage extends MavlinkMessage
{
	public static final int MSG_ID = 0;
	private static final long serialVersionUID = 0L;
    public int systemId;

	public EmptyMessage()
	{
		msgId = MSG_ID;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(2, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        p.payload.writeShort((short) systemId);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        systemId = p.readShort();
	}

	public EmptyMessage(MavlinkPacket pack)
	{
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
