/*
 * Decodes message 181, target motion data, from a packet payload into public fields and prints
 * them. The packet constructor copies the header ids and seq, then unpack reads one long, two ints
 * and fourteen floats.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class FollowTargetMotionController extends MavlinkMessage
{
	private static final long serialVersionUID = 181L;
	public long timestamp;
	public int lat;
	public int lon;
	public float alt; 
    /**
     * These are declared before vel and acc but read after yaw, because unpack's read order, not
     * this declaration order, fixes the layout.
     */
    public float     x;
    public float     y;
    public float     z;

    public float     vx;
    public float     vy;
    public float     vz;
     
	public float[] vel = new float[3];
	public float[] acc = new float[3];
	public float yaw;
     

	public FollowTargetMotionController()
	{
		msgId = 181;
	}
	
	public void unpack(MavlinkPayload p)
	{
		   p.reset();
		timestamp = p.readUnsignedLong();
		lat = p.readUnsignedInt();
		lon = p.readUnsignedInt(); 
        alt = p.readFloat();
		 
		// Three vel floats and then three acc floats follow alt, matching the fixed array lengths
		// of three. Changing either length shifts every field read after it.
		for(int i = 0;i<vel.length;i++)
		{
			vel[i] = p.readFloat(); 
		} 

		for(int i = 0;i<acc.length;i++)
		{
			acc[i] = p.readFloat(); 
		} 
		yaw = p.readFloat();
		 
		x = p.readFloat();
		y = p.readFloat();
		z = p.readFloat();

		vx = p.readFloat();
		vy = p.readFloat();
		vz = p.readFloat();
	}

	public FollowTargetMotionController(MavlinkPacket pack)
	{
		msgId = 181;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_FOLLOW_TARGET_MOTION_CONTROLLER - sysid:"+sysid+" compid:"+compid+"" +
        " timestamp:" + timestamp +
        " lat:" + lat +
        " lon:" + lon +
        " alt:" + alt +
        " vel:" + java.util.Arrays.toString(vel) +
        " acc:" + java.util.Arrays.toString(acc) +
        " yaw:" + yaw + 

        " x:" + x+
        " y:" + y+
        " z:" + z+


        " vx:" + vx+
        " vy:" + vy+
        " vz:" + vz
        ;

	}
}
