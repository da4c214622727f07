/*
 * Decodes message 237 from a packet payload and prints it: six floats, three gimbal angles
 * followed by their rates. Construction needs a packet, which sets the id, copies sysid, compid
 * and seq from its header, and has unpack read the six floats in declaration order.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class GimbalRequest extends MavlinkMessage
{
	private static final long serialVersionUID = 237L;

	public float gimbalRoll;
	public float gimbalPitch;
	public float gimbalYaw;
    public float gimbalRollSpeed;
    public float gimbalPitchSpeed;
    public float gimbalYawSpeed;

	public GimbalRequest(MavlinkPacket pack)
	{
		msgId = 237;
		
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
		// The three rates follow the three angles with no separating field, so the first three
		// reads must stay the angles.
		gimbalRollSpeed = p.readFloat();
		gimbalPitchSpeed = p.readFloat();
		gimbalYawSpeed = p.readFloat();
	}
	 


	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_GIMBAL_REQUEST - sysid:"+sysid+" compid:"+compid+"" +
        " gimbal_roll:" + gimbalRoll +
        " gimbal_pitch:" + gimbalPitch +
        " gimbal_yaw:" + gimbalYaw +

        " gimbal_roll_speed:" + gimbalRollSpeed + 

        " gimbal_pitch_speed:" + gimbalPitchSpeed + 

        " gimbal_yaw_speed:" + gimbalYawSpeed + 
		"";

	}
}
