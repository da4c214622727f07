/*
 * Message 58: a reply carrying text. command names the request answered, subType tells apart
 * answers to one command, and payload holds the UTF-8 text.
 */
package mavlink.message;

import java.nio.charset.StandardCharsets;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class TextMessage extends MavlinkMessage
{
	private static final long serialVersionUID = 58L;
    public int command;
    public int subType;
    public byte[] payload = new byte[0];

	public TextMessage()
	{
		msgId = 58;
	}

	/**
	 * The text is encoded to UTF-8 once, here. A null text throws NullPointerException from
	 * getBytes.
	 */
	public TextMessage(int command, int subType, String text)
	{
		this();
		this.command = command;
		this.subType = subType;
		this.payload = text.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * This decodes on every call. Because payload starts empty, it returns "" before any unpack.
	 */
	public String getText()
	{
		return new String(payload, StandardCharsets.UTF_8);
	}

	public MavlinkPacket pack()
	{
		// Command and subType take 8 bytes, then the raw text follows, so the text "1" makes a
		// 9-byte payload.
		MavlinkPacket p = new MavlinkPacket(8 + payload.length, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 58;
        p.payload.writeInt(command);
        p.payload.writeInt(subType);
        p.payload.writeBytes(payload);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
        command = p.readInt();
        subType = p.readInt();
        // The text is whatever follows the first 8 bytes. A payload of 8 bytes or fewer leaves
        // empty text, and any missing header bytes read as zero.
        payload = p.readRemaining();
	}

	public TextMessage(MavlinkPacket pack)
	{
		msgId = 58;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}
}
