/*
 * Decodes message 186 as a flat block of 255 values, read one after another into data, after
 * copying sysid, compid and seq from the packet header.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class DataLog extends MavlinkMessage
{
	private static final long serialVersionUID = 186L;
    /**
     * Its length of 255 sets how many unsigned-short reads unpack performs.
     */
    public short[] data=new short[255]; 
 
	public DataLog()
	{
		msgId = 186;
	}
	
	public void unpack(MavlinkPayload p)
	{
		   p.reset();
		for(int i = 0;i<data.length;i++)
		{
			data[i] = p.readUnsignedShort(); 
		} 
	}

	public DataLog(MavlinkPacket pack)
	{
		msgId = 186;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_DATA_LOG - sysid:"+sysid+" compid:"+compid+"" +
        " data:" + java.util.Arrays.toString(data);
	}
}
