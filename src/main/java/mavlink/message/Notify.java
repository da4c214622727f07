/*
 * Decodes message 60, a command code followed by seven float parameters, from a packet payload and
 * prints it. The layout of one long then seven floats is the same as RequestMessage's, but this
 * class only decodes and has no pack method.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class Notify extends MavlinkMessage
{
	private static final long serialVersionUID = 60L;
    public long command;
    public float param1; 
    public float param2; 
    public float param3;
    public float param4;
    public float param5;
    public float param6;
    public float param7;
 
	/**
	 * This constructor leaves every field at zero, so unpack must be called before the values
	 * reflect a payload.
	 */
	public Notify()
	{
		msgId = 60;
	}
	
	public void unpack(MavlinkPayload p)
	{
		   p.reset();
        // The command is read first, as a long, ahead of all the floats.
        command = p.readLong();
        param1 = p.readFloat();
        param2 = p.readFloat();
        param3 = p.readFloat();
        param4 = p.readFloat();
        param5 = p.readFloat();

        param6 = p.readFloat();
        param7 = p.readFloat();
	}

	public Notify(MavlinkPacket pack)
	{
		msgId = 60;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	@Override
	public String toString()
	{
		
			return "MAVLINK_MSG_ID_NOTIFY - sysid:"+sysid+" compid:"+compid+"" +
        " command:" + command +
        " param1:" + param1 +
        " param2:" + param2 +
        " param3:" + param3 +
        " param4:" + param4 +
        " param5:" + param5 +
        " param6:" + param6 +
        " param7:" + param7 ;
	}
}
