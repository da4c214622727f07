/*
 * Message 0, the heartbeat both ends of a link send: the system it is meant for and the interval
 * the sender packs its messages at.
 */
package params;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class ParamMessage extends MavlinkMessage
{
	private static final long serialVersionUID = 0L;
    public short targetSystem;
    public short packInterval;

	public ParamMessage()
	{
		msgId = 0;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(4, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 0;
        p.payload.writeShort(targetSystem);
        p.payload.writeShort(packInterval);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        targetSystem = p.readShort();
        packInterval = p.readShort();
	}

	public ParamMessage(MavlinkPacket pack)
	{
		msgId = 0;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
