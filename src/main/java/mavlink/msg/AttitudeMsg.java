/*
 * Drone attitude (message 30): roll, pitch and yaw in degrees, roll speed, and time since boot.
 */
package mavlink.msg;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class AttitudeMsg extends MavlinkMessage
{
	private static final long serialVersionUID = 30L;
	/**
	 * The time since boot is sent and stored as a float, not an integer count.
	 */
	public float timeBootMs;
	public float roll;
	public float pitch;
	public float yaw;
	public float rollSpeed;

	public AttitudeMsg()
	{
		msgId = 30;
	}

	public AttitudeMsg(MavlinkPacket pack)
	{
		msgId = 30;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	public MavlinkPacket pack()
	{
		// The payload is 5 floats of 4 bytes each, which makes 20 bytes in field order. Unpack
		// must read them in that same order, or values land in the wrong fields.
		MavlinkPacket p = new MavlinkPacket(20, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 30;
		p.payload.writeFloat(timeBootMs);
		p.payload.writeFloat(roll);
		p.payload.writeFloat(pitch);
		p.payload.writeFloat(yaw);
		p.payload.writeFloat(rollSpeed);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		// The read position goes back to the start so that the five floats map to timeBootMs,
		// roll, pitch, yaw and rollSpeed in order.
		p.reset();
		timeBootMs = p.readFloat();
		roll = p.readFloat();
		pitch = p.readFloat();
		yaw = p.readFloat();
		rollSpeed = p.readFloat();
	}
}
