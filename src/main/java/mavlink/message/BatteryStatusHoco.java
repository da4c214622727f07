/*
 * Decodes message 238 from a packet payload into public battery fields and renders them as text.
 * The packet constructor copies sysid, compid and seq from the header and then calls unpack.
 * unpack reads the payload strictly in field order: a short, an int for voltage, another short,
 * ten more ints, then twelve cell values. The no-argument constructor sets only the id, so every
 * field stays zero until unpack is called with a payload.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class BatteryStatusHoco extends MavlinkMessage
{
	/**
	 * The version id equals the message id, as in every other message class here.
	 */
	private static final long serialVersionUID = 238L;
    public short  temperature;
    public int  voltage;
    public short  current;
    public int  cycleCount;
    public int  designCapacity;
    public int  remainCapacity;
    public int  fullChargeCapacity;
    public int  runTimeToEmpty;
    public int  averageTimeToEmpty; 
    public int  soc;
    public int  soh;
    public int  pecError;
    /**
     * The array is fixed at twelve entries and unpack fills every slot, so this length decides how
     * many cell values are read.
     */
    public int[]  cell=new int[12]; 
 
	public BatteryStatusHoco()
	{
		msgId = 238;
	}
	
	public void unpack(MavlinkPayload p)
	{
		   // Called before any read so that the positions below are counted from the payload's
		   // reset point, whatever was read from it earlier.
		   p.reset();
           temperature = p.readShort();
           voltage = p.readInt(); 
           current = p.readShort(); 
           cycleCount = p.readInt();
           designCapacity = p.readInt();  
           remainCapacity = p.readInt();  
           fullChargeCapacity = p.readInt();
           runTimeToEmpty = p.readInt();  
           averageTimeToEmpty = p.readInt(); 
           soc = p.readInt();
           soh = p.readInt();
           pecError = p.readInt();
		for(int i = 0;i<cell.length;i++)
		{
			cell[i] = p.readInt(); 
		} 

	}

	public BatteryStatusHoco(MavlinkPacket pack)
	{
		msgId = 238;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	@Override
	public String toString()
	{
		
		return "MAVLINK_MSG_ID_BATTERY_STATUS_HOCO - sysid:"+sysid+" compid:"+compid+"" +
        " temperature:" + temperature +
        " voltage:" + voltage +
        " current:" + current +
        " cycle_count:" + cycleCount +
        " design_capacity:" + designCapacity +
        " remain_capacity:" + remainCapacity +
        " full_charge_capacity:" + fullChargeCapacity +
        " run_time_to_empty:" + runTimeToEmpty +
        " average_time_to_empty:" + averageTimeToEmpty +
        " soc:" + soc +
        " soh:" + soh +
        " pec_error:" + pecError +
        " cell:" + java.util.Arrays.toString(cell);
	}
}
