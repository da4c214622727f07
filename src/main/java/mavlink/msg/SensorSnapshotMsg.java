/*
 * One snapshot of the flight controller's state (message 182): attitude quaternion and rates,
 * position (degrees, sent as degrees * 1e7), velocities, heading in radians and magnetometer axes.
 */
package mavlink.msg;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class SensorSnapshotMsg extends MavlinkMessage
{
	private static final long serialVersionUID = 182L;
	public long timeUsec;
	/**
	 * The quaternion is always 4 floats. Unpack fills this array in place, and pack writes every
	 * entry.
	 */
	public float[] quaternion = new float[4];
	public float rollSpeed;
	public float pitchSpeed;
	public float yawSpeed;
	public double lat;
	public double lon;
	public float alt;
	public float vx;
	public float vy;
	public float vz;
	public float hdg;
	public float timeBootMs;
	public short xmag;
	public short ymag;
	public short zmag;

	public SensorSnapshotMsg()
	{
		msgId = 182;
	}

	public SensorSnapshotMsg(MavlinkPacket pack)
	{
		msgId = 182;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	public MavlinkPacket pack()
	{
		// 74 bytes: timeUsec 8, quaternion 16, three rates 12, latitude and longitude 8, alt 4,
		// three velocities 12, hdg 4, timeBootMs 4, and three magnetometer shorts 6.
		MavlinkPacket p = new MavlinkPacket(74, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 182;
		p.payload.writeLong(timeUsec);
		for (float q : quaternion) p.payload.writeFloat(q);
		p.payload.writeFloat(rollSpeed);
		p.payload.writeFloat(pitchSpeed);
		p.payload.writeFloat(yawSpeed);
		// Latitude and longitude are scaled to degrees * 1e7 and rounded, as in message 33, so
		// 1e-7 degree survives the trip.
		p.payload.writeInt((int) Math.round(lat * 1e7));
		p.payload.writeInt((int) Math.round(lon * 1e7));
		p.payload.writeFloat(alt);
		p.payload.writeFloat(vx);
		p.payload.writeFloat(vy);
		p.payload.writeFloat(vz);
		p.payload.writeFloat(hdg);
		p.payload.writeFloat(timeBootMs);
		p.payload.writeShort(xmag);
		p.payload.writeShort(ymag);
		p.payload.writeShort(zmag);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		// The read order mirrors pack field by field. Moving one read shifts every later field,
		// since the payload has no field markers.
		p.reset();
		timeUsec = p.readLong();
		for (int i = 0; i < quaternion.length; i++) quaternion[i] = p.readFloat();
		rollSpeed = p.readFloat();
		pitchSpeed = p.readFloat();
		yawSpeed = p.readFloat();
		lat = p.readInt() / 1e7;
		lon = p.readInt() / 1e7;
		alt = p.readFloat();
		vx = p.readFloat();
		vy = p.readFloat();
		vz = p.readFloat();
		hdg = p.readFloat();
		timeBootMs = p.readFloat();
		// The magnetometer axes are the last 6 bytes as signed shorts. A payload cut short leaves
		// them zero.
		xmag = p.readShort();
		ymag = p.readShort();
		zmag = p.readShort();
	}
}
