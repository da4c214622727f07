/*
 * Raw IMU axes (message 26): accelerometer, gyroscope and magnetometer, each x, y, z.
 */
package mavlink.msg;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

/**
 * This class only decodes. MavlinkMessage requires unpack alone, so it has no pack.
 */
public class ScaledImuMsg extends MavlinkMessage
{
	private static final long serialVersionUID = 26L;
	public short xacc;
	public short yacc;
	public short zacc;
	public short xgyro;
	public short ygyro;
	public short zgyro;
	public short xmag;
	public short ymag;
	public short zmag;

	public ScaledImuMsg()
	{
		msgId = 26;
	}

	public ScaledImuMsg(MavlinkPacket pack)
	{
		msgId = 26;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	public void unpack(MavlinkPayload p)
	{
		// Nine signed shorts, 18 bytes, are read as accelerometer, gyroscope and magnetometer,
		// each x, y, z. Bytes missing from a short payload read as zero.
		p.reset();
		xacc = p.readShort();
		yacc = p.readShort();
		zacc = p.readShort();
		xgyro = p.readShort();
		ygyro = p.readShort();
		zgyro = p.readShort();
		xmag = p.readShort();
		ymag = p.readShort();
		zmag = p.readShort();
	}
}
