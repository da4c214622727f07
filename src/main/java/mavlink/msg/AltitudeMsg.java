/*
 * Drone altitude above the take-off point in metres (message 141).
 */
package mavlink.msg;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class AltitudeMsg extends MavlinkMessage
{
	private static final long serialVersionUID = 141L;
	public float altitude;

	public AltitudeMsg()
	{
		msgId = 141;
	}

	/**
	 * This copies the header from the packet and forces msgId to 141.
	 */
	public AltitudeMsg(MavlinkPacket pack)
	{
		msgId = 141;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	public MavlinkPacket pack()
	{
		// The payload is one little-endian float, 4 bytes.
		MavlinkPacket p = new MavlinkPacket(4, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 141;
		p.payload.writeFloat(altitude);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		// Resetting makes unpack start at byte 0 even if the payload was read before. A shorter
		// payload decodes its missing bytes as zero.
		p.reset();
		altitude = p.readFloat();
	}
}
