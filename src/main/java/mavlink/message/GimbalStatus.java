/*
 * Decodes message 236 into six floats, three gimbal angles followed by three IMU angles, and
 * formats them as text. The packet constructor sets the id, copies sysid, compid and seq from the
 * header and unpacks the payload at once. There is no empty constructor.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class GimbalStatus extends MavlinkMessage
{
	private static final long serialVersionUID = 236L;

	public float gimbalRoll;
	public float gimbalPitch;
	public float gimbalYaw;

	public float gimbalImuRoll;
    public float gimbalImuPitch;
    public float gimbalImuYaw;

	public GimbalStatus(MavlinkPacket pack)
	{
		msgId = 236;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
	public void unpack(MavlinkPayload p)
	{
		p.reset();
		gimbalRoll = p.readFloat();
		gimbalPitch = p.readFloat();
		gimbalYaw = p.readFloat();
		// The IMU angles follow the first three in the same roll, pitch, yaw order.
		gimbalImuRoll = p.readFloat();
		gimbalImuPitch = p.readFloat();
		gimbalImuYaw = p.readFloat();
	}
	


	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_GIMBAL_STATUS - sysid:"+sysid+" compid:"+compid+"" +
        " gimbal_roll:" + gimbalRoll +
        " gimbal_pitch:" + gimbalPitch +
        " gimbal_yaw:" + gimbalYaw +
        " gimbal_imu_roll:" + gimbalImuRoll +
        " gimbal_imu_pitch:" + gimbalImuPitch + 
			" gimbal_imu_yaw:" + gimbalImuYaw+ 
		"";

	}
}
