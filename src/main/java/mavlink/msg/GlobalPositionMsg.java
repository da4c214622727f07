/*
 * Drone position (message 33): latitude and longitude in degrees (WGS, sent as degrees * 1e7),
 * altitude and relative altitude in metres, velocities in m/s, and time since boot.
 */
package mavlink.msg;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class GlobalPositionMsg extends MavlinkMessage
{
	private static final long serialVersionUID = 33L;
	public float timeBootMs;
	/**
	 * Latitude and longitude are held as degrees in doubles. On the wire they are signed ints of
	 * degrees * 1e7, so precision is 1e-7 degree.
	 */
	public double lat;
	public double lon;
	public float alt;
	public float relativeAlt;
	public float vx;
	public float vy;
	public float vz;

	public GlobalPositionMsg()
	{
		msgId = 33;
	}

	public GlobalPositionMsg(MavlinkPacket pack)
	{
		msgId = 33;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	public MavlinkPacket pack()
	{
		// The 32 bytes are 4 for the time, 4 + 4 for latitude and longitude as ints, and five
		// floats of 4 bytes each.
		MavlinkPacket p = new MavlinkPacket(32, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 33;
		p.payload.writeFloat(timeBootMs);
		// The value is rounded before the cast: 22.5431234 becomes 225431234. Any degree within
		// ±180 times 1e7 fits in an int.
		p.payload.writeInt((int) Math.round(lat * 1e7));
		p.payload.writeInt((int) Math.round(lon * 1e7));
		p.payload.writeFloat(alt);
		p.payload.writeFloat(relativeAlt);
		p.payload.writeFloat(vx);
		p.payload.writeFloat(vy);
		p.payload.writeFloat(vz);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
		timeBootMs = p.readFloat();
		// A signed read keeps southern and western coordinates negative: -335000000 becomes -33.5.
		lat = p.readInt() / 1e7;
		lon = p.readInt() / 1e7;
		alt = p.readFloat();
		relativeAlt = p.readFloat();
		vx = p.readFloat();
		vy = p.readFloat();
		vz = p.readFloat();
	}
}
