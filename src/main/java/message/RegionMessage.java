/*
 * Message 73: a region of the camera picture (x, y, width, height) for the aircraft to follow.
 * pack writes the fields in declaration order (little-endian) and unpack reads them back in the
 * same order.
 */
package message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class RegionMessage extends MavlinkMessage
{
	public static final int MSG_ID = 73;
	private static final long serialVersionUID = 73L;
    public int systemId;
    public int x;
    public int y;
    public int width;
    public int height;

	public RegionMessage()
	{
		msgId = MSG_ID;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(20, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        p.payload.writeInt(systemId);
        p.payload.writeInt(x);
        p.payload.writeInt(y);
        p.payload.writeInt(width);
        p.payload.writeInt(height);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        systemId = p.readInt();
        x = p.readInt();
        y = p.readInt();
        width = p.readInt();
        height = p.readInt();
	}

	public RegionMessage(MavlinkPacket pack)
	{
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
