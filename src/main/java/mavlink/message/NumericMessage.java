/*
 * Message 59: a result with four numbers and a status, sent by the remote controller and the
 * camera. secondValue names the command answered and status is its result (0 = success).
 */
package mavlink.message;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class NumericMessage extends MavlinkMessage
{
	private static final long serialVersionUID = 59L;
    public long firstValue;
    public long secondValue;
    public long thirdValue;
    public long fourthValue;
    public int status;

	public NumericMessage()
	{
		msgId = 59;
	}

	public MavlinkPacket pack()
	{
		MavlinkPacket p = new MavlinkPacket(36, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 59;
        p.payload.writeLong(firstValue);
        p.payload.writeLong(secondValue);
        p.payload.writeLong(thirdValue);
        p.payload.writeLong(fourthValue);
        p.payload.writeInt(status);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        firstValue = p.readLong();
        secondValue = p.readLong();
        thirdValue = p.readLong();
        fourthValue = p.readLong();
        status = p.readInt();
	}

	public NumericMessage(MavlinkPacket pack)
	{
		msgId = 59;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
