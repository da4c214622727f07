/*
 * Decodes message 183, gimbal calibration values, into eight short fields, each read as an
 * unsigned short in declaration order. The only constructor takes a packet: it sets the id, copies
 * sysid, compid and seq from the header, then unpacks the payload.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class GimbalCali extends MavlinkMessage
{
	private static final long serialVersionUID = 183L;
	public short accel;
	public short gyro;
	public short hall;
	public short motorRoll;
	public short motorPitch;
	public short motorYaw;
	public short frameAngle;
	public short reboot;

	public GimbalCali(MavlinkPacket pack)
	{
		msgId = 183;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
	
	/**
	 * Each of the eight reads takes the next value in turn, so reordering these lines or the
	 * fields they fill changes which value lands where.
	 */
	public void unpack(MavlinkPayload p)
	{
		p.reset();
        accel = p.readUnsignedShort();
        gyro = p.readUnsignedShort();
        hall = p.readUnsignedShort();
        motorRoll = p.readUnsignedShort();
        motorPitch = p.readUnsignedShort();
        motorYaw = p.readUnsignedShort();

        frameAngle = p.readUnsignedShort();
        reboot = p.readUnsignedShort();
	}


	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_GIMBAL_CALI - sysid:"+sysid+" compid:"+compid+"" +
        " accel:" + accel +
        " gyro:" + gyro +
        " hall:" + hall +
        " motor_r:" + motorRoll +
        " motor_p:" + motorPitch +
        " motor_y:" + motorYaw +
        " frame_angle:" + frameAngle +
        " reboot:" + reboot;
	}
}
