/*
 * Message 23: sets a named aircraft parameter (paramId, up to 16 bytes) to a value of paramType.
 * pack writes the fields in declaration order (little-endian) and unpack reads them back in the
 * same order.
 */
package message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class ParamSetMessage extends MavlinkMessage
{
	public static final int MSG_ID = 23;
	private static final long serialVersionUID = 23L;
    public int systemId;
    public int targetSystem;
    public int targetComponent;
    public byte[] paramId = new byte[0];
    public float paramValue;
    public int paramType;

	public ParamSetMessage()
	{
		msgId = MSG_ID;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(36, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        p.payload.writeInt(systemId);
        p.payload.writeInt(targetSystem);
        p.payload.writeInt(targetComponent);
        p.payload.writeBytes(java.util.Arrays.copyOf(paramId, 16));
        p.payload.writeFloat(paramValue);
        p.payload.writeInt(paramType);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        systemId = p.readInt();
        targetSystem = p.readInt();
        targetComponent = p.readInt();
        paramId = p.readBytes(16);
        paramValue = p.readFloat();
        paramType = p.readInt();
	}

	public ParamSetMessage(MavlinkPacket pack)
	{
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
