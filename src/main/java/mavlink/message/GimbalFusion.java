/*
 * Decodes message 184 into nine floats and two unsigned-short fields, and formats them for
 * display. The floats are roll, pitch and yaw, then ax to az, then gx to gz. The packet
 * constructor sets the id, copies the header fields and unpacks at once.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class GimbalFusion extends MavlinkMessage
{
	private static final long serialVersionUID = 184L;

	public float roll;
	public float pitch;
	public float yaw;

	public float ax;
	public float ay;
	public float az;

	public float gx;
	public float gy;
	public float gz;

	public short  flightMode;
	public short  armed;

	public GimbalFusion(MavlinkPacket pack)
	{
		msgId = 184;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
	
	public void unpack(MavlinkPayload p)
	{
		p.reset();
        roll = p.readFloat();
        pitch = p.readFloat();
        yaw = p.readFloat();

        ax = p.readFloat();
        ay = p.readFloat();
        az = p.readFloat();
        gx = p.readFloat();
         
        gy = p.readFloat();
        gz = p.readFloat();

		// These two fields come last, after all nine floats, so adding a float anywhere above
		// moves where they are read from.
		flightMode = p.readUnsignedShort();
		armed = p.readUnsignedShort();
	}


	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_GIMBAL_FUSION - sysid:"+sysid+" compid:"+compid+"" +
        " roll:" + roll +
        " pitch:" + pitch +
        " yaw:" + yaw +
        " ax:" + ax +
        " ay:" + ay +
        " az:" + az +
        " gx:" + gx +
        " gy:" + gy +
        " gz:" + gz + 

			" flight_mode:" + flightMode +
			" armed:" + armed;
	}
}
