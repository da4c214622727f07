/*
 * Decodes message 240 from a packet payload into public fields and prints them: ten floats of
 * accelerometer, gyro, per-axis hall and temperature readings. The only constructor takes a
 * packet, copies sysid, compid and seq from its header and unpacks at once, so this class offers
 * no way to build an instance without a payload.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class GimbalSensorsStatus extends MavlinkMessage
{
	private static final long serialVersionUID = 240L;

	public float ax;
	public float ay;
	public float az;
	public float gx;
	public float gy;
	public float gz;
	public float hallR;
	public float hallP;
	public float hallY;
	public float temperature;


	public GimbalSensorsStatus(MavlinkPacket pack)
	{
		msgId = 240;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
	
	public void unpack(MavlinkPayload p)
	{
		p.reset();
		ax = p.readFloat();
		ay = p.readFloat();
		az = p.readFloat();
		gx = p.readFloat();
		gy = p.readFloat();
		gz = p.readFloat();
		hallR = p.readFloat();
		hallP = p.readFloat();
		hallY = p.readFloat();
		// Temperature is the tenth and last float, read after the three hall values.
		temperature = p.readFloat();
	}


	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_GIMBAL_SENSORS_STATUS - sysid:"+sysid+" compid:"+compid+"" +
        " ax:" + ax +
        " ay:" + ay +
        " az:" + az +
        " gx:" + gx +
        " gy:" + gy +
        " gz:" + gz + 

        " hall_r:" + hallR+
        " hall_p:" + hallP+
        " hall_y:" + hallY+ 
			" temperature:" + temperature+
		"";

	}
}
