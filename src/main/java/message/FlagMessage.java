/*
 * Message 71: switches an aircraft function on (1) or off (0). pack writes the fields in
 * declaration order (little-endian) and unpack reads them back in the same order.
 */
package message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class FlagMessage extends MavlinkMessage
{
	public static final int MSG_ID = 71;
	private static final long serialVersionUID = 71L;
    public int systemId;
    public int flag;

	public FlagMessage()
	{
		msgId = MSG_ID;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(8, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        p.payload.writeInt(systemId);
        p.payload.writeInt(flag);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        systemId = p.readInt();
        flag = p.readInt();
	}

	public FlagMessage(MavlinkPacket pack)
	{
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
