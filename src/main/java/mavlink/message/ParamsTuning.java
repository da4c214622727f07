/*
 * Decodes message 180, twelve signed short parameters and a page number, from a packet payload and
 * formats them. The packet constructor sets the id, copies sysid, compid and seq, then unpacks.
 * The empty constructor sets only the id.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class ParamsTuning extends MavlinkMessage
{
	private static final long serialVersionUID = 180L;
    public short param1; 
	public short param2; 
	public short param3;
	public short param4;
	public short param5;
	public short param6;
	public short param7;
    public short param8;
    public short param9;
    public short param10;
    public short param11;
    public short param12;
    /**
     * The page is read after all twelve parameters and, unlike them, through readUnsignedShort.
     */
    public short page;
 
	public ParamsTuning()
	{
		msgId = 180;
	}
	
	public void unpack(MavlinkPayload p)
	{
		   p.reset();
		// param1 through param12 are read with readShort in numeric order, so a parameter's number
		// is its position among the first twelve reads; param8, for example, is the eighth read.
		param1 = p.readShort();
		param2 = p.readShort();
		param3 = p.readShort();
		param4 = p.readShort();
		param5 = p.readShort();
		param6 = p.readShort();
		param7 = p.readShort();

        param8 = p.readShort();
        param9 = p.readShort();
        param10 = p.readShort();
        param11 = p.readShort();
        param12 = p.readShort();

        page = p.readUnsignedShort();
	}

	public ParamsTuning(MavlinkPacket pack)
	{
		msgId = 180;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	@Override
	public String toString()
	{
		
			return "MAVLINK_MSG_ID_PARAMS_TUNING - sysid:"+sysid+" compid:"+compid+"" +
        " param1:" + param1 +
        " param2:" + param2 +
        " param3:" + param3 +
        " param4:" + param4 +
        " param5:" + param5 +
        " param6:" + param6 +
        " param7:" + param7+
        " param8:" + param8+
        " param9:" + param9+
        " param10:" + param10+
        " param11:" + param11+
        " param12:" + param12+
        " page:" + page;
	}
}
