/*
 * Builds and decodes message 57: a long command followed by seven float parameters. pack writes
 * the fields in the same order, with matching write and read methods, as unpack reads them, so
 * changing one sequence means changing the other. The packet constructor copies sysid, compid and
 * seq before unpacking.
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class RequestMessage extends MavlinkMessage
{
	private static final long serialVersionUID = 57L;
    public long command;
    public float param1; 
    public float param2; 
    public float param3;
    public float param4;
    public float param5;
    public float param6;
    public float param7;
    public short targetSystem;
    public short targetComponent;
 
	public RequestMessage()
	{
		msgId = 57;
	}
	
	public MavlinkPacket pack()
	{
		// sysid, compid and msgId are set on the new packet before any payload write, while seq is
		// passed in through the constructor.
		MavlinkPacket p = new MavlinkPacket(32, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 57;

        p.payload.writeLong(command);
        p.payload.writeFloat(param1);
        p.payload.writeFloat(param2);
        p.payload.writeFloat(param3);
        p.payload.writeFloat(param4);
        p.payload.writeFloat(param5);

        p.payload.writeFloat(param6);
        p.payload.writeFloat(param7);
        p.payload.writeShort(targetSystem);
        p.payload.writeShort(targetComponent);

		return p;
	}
	
	public void unpack(MavlinkPayload p)
	{
		   p.reset();
        command = p.readLong();
        param1 = p.readFloat();
        param2 = p.readFloat();
        param3 = p.readFloat();
        param4 = p.readFloat();
        param5 = p.readFloat();

        param6 = p.readFloat();
        param7 = p.readFloat();
        targetSystem = p.readShort();
        targetComponent = p.readShort();
	}

	public RequestMessage(MavlinkPacket pack)
	{
		msgId = 57;
		
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	@Override
	public String toString()
	{
		
			return "MAVLINK_MSG_ID_REQUEST - sysid:"+sysid+" compid:"+compid+"" +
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
