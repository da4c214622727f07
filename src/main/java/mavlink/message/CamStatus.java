/*
 * Decodes message 56, a camera status report, from a packet payload into public fields and prints
 * them. Either construct from a packet, which copies sysid, compid and seq and then unpacks, or
 * use the empty constructor and call unpack later. unpack reads seven longs, two ints, one signed
 * short and five unsigned shorts, in that exact order. The order of the reads, not the order of
 * the declarations, defines the layout.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class CamStatus extends MavlinkMessage
{
	private static final long serialVersionUID = 56L;
    public long  flags;
    public long  iso;
    public long  shutter;
    public long  wb;
    public long  sdTotalSpace;
    public long  sdFreeSpace;
    public long  temperature;
    public int  recordTime;
    public int  proFlags;
    public short  ev;
    public short  operateMode;
    public short resolution; 
	public short  sdStatus;
    public short  upgrading;
    public short  upgradeProgress;
 
	public CamStatus()
	{
		msgId = 56;
	}
	
	public void unpack(MavlinkPayload p)
	{
		   // Reset comes first so the reads below are taken from the payload's reset point and not
		   // from wherever an earlier read stopped.
		   p.reset();
    	flags = p.readLong();
    	iso = p.readLong(); 
        shutter = p.readLong(); 
        wb = p.readLong();
        sdTotalSpace = p.readLong();  
        sdFreeSpace = p.readLong();  
        temperature = p.readLong();
        recordTime = p.readInt();  
        proFlags = p.readInt(); 
        ev = p.readShort();
        // From here on the reads switch from the signed readShort used for ev to
        // readUnsignedShort, yet the results are still stored in short fields.
        operateMode = p.readUnsignedShort();
        resolution = p.readUnsignedShort();

        sdStatus = p.readUnsignedShort(); 
        upgrading = p.readUnsignedShort(); 
        upgradeProgress = p.readUnsignedShort();
	}

	public CamStatus(MavlinkPacket pack)
	{
		msgId = 56;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_CAM_STATUS - sysid:"+sysid+" compid:"+compid+"" +
        " flags:" + flags +
        " iso:" + iso +
        " shutter:" + shutter +
        " wb:" + wb +
        " sdTotalSpace:" + sdTotalSpace +
        " sdFreeSpace:" + sdFreeSpace +
        " temperature:" + temperature +
        " recordTime:" + recordTime +
        " proFlags:" + proFlags +
        " ev:" + ev +
        " operateMode:" + operateMode +
        " resolution:" + resolution +
               
        " sdStatus:" + sdStatus + 
        " upgrading:" + upgrading +
        " upgradeProgress:" + upgradeProgress;
	}
}
