/*
 * Message 76: a command to the remote controller with a number, two numeric parameters and an
 * optional UTF-8 string parameter (a network or device name).
 */
package mavlink.message;

import java.nio.charset.StandardCharsets;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

/**
 * Packs to 22 fixed bytes plus the UTF-8 string, and unpack treats every byte after those 22 as
 * the string, so the string's length is never sent and is implied by the payload size.
 */
public class CommandMessage extends MavlinkMessage
{
	public static final int MSG_ID = 76;
	private static final long serialVersionUID = 76L;
    public long command;
    public long param2;
    public short param3;
    public short targetSystem;
    public short targetComponent;
    public String stringParam;

	public CommandMessage()
	{
		msgId = MSG_ID;
	}

	public void setStringParam(String stringParam)
	{
		this.stringParam = stringParam;
	}

	public MavlinkPacket pack()
	{
		// A null stringParam sends no string bytes, so the receiver's unpack yields an empty
		// string rather than null.
		byte[] text = stringParam == null ? new byte[0] : stringParam.getBytes(StandardCharsets.UTF_8);
		// The capacity is 8 + 8 + 2 + 2 + 2 = 22 plus the text length, so "abc" gives 25. It only
		// sizes the first buffer, because MavlinkPayload grows on write.
		MavlinkPacket p = new MavlinkPacket(22 + text.length, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = MSG_ID;
        p.payload.writeLong(command);
        p.payload.writeLong(param2);
        p.payload.writeShort(param3);
        p.payload.writeShort(targetSystem);
        p.payload.writeShort(targetComponent);
        p.payload.writeBytes(text);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        command = p.readLong();
        param2 = p.readLong();
        // These three come back as signed shorts, so a value written above 32767 reads back
        // negative.
        param3 = p.readShort();
        targetSystem = p.readShort();
        targetComponent = p.readShort();
        stringParam = new String(p.readRemaining(), StandardCharsets.UTF_8);
	}

	public CommandMessage(MavlinkPacket pack)
	{
		msgId = MSG_ID;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
