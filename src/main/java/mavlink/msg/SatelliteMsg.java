/*
 * Satellites in view (message 25): a count, then that many signal-to-noise and azimuth values,
 * then three xyz components.
 */
package mavlink.msg;

import mavlink.base.MavlinkMessage;
import mavlink.base.MavlinkPayload;
import mavlink.packet.MavlinkPacket;

public class SatelliteMsg extends MavlinkMessage
{
	private static final long serialVersionUID = 25L;
	/**
	 * The snr and azimuth arrays are parallel, one entry per satellite, and the count sent comes
	 * from satellite_snr alone.
	 */
	public short[] satellite_snr = new short[0];
	public short[] satellite_azimuth = new short[0];
	public short[] xyz = new short[3];

	public SatelliteMsg()
	{
		msgId = 25;
	}

	public SatelliteMsg(MavlinkPacket pack)
	{
		msgId = 25;
		sysid = pack.sysid;
		compid = pack.compid;
		seq = pack.seq;
		unpack(pack.payload);
	}

	public MavlinkPacket pack()
	{
		// The 2-byte count, 4 bytes per satellite (snr plus azimuth) and 6 bytes of xyz: 5
		// satellites give 2 + 20 + 6 = 28.
		MavlinkPacket p = new MavlinkPacket(2 + satellite_snr.length * 4 + 6, seq);
		p.sysid = sysid;
		p.compid = compid;
		p.msgId = 25;
		p.payload.writeShort((short) satellite_snr.length);
		for (short v : satellite_snr) p.payload.writeShort(v);
		// The whole azimuth array is written, so its length must equal satellite_snr's for the
		// sent count to describe the payload.
		for (short v : satellite_azimuth) p.payload.writeShort(v);
		for (short v : xyz) p.payload.writeShort(v);
		return p;
	}

	public void unpack(MavlinkPayload p)
	{
		p.reset();
		// The count sizes both arrays. The snr values are all read first, then all the azimuths,
		// then xyz.
		int count = p.readUnsignedShort();
		satellite_snr = new short[count];
		satellite_azimuth = new short[count];
		for (int i = 0; i < count; i++) satellite_snr[i] = p.readShort();
		for (int i = 0; i < count; i++) satellite_azimuth[i] = p.readShort();
		// xyz is overwritten in place, not reallocated, so a caller holding the old array sees the
		// new values.
		for (int i = 0; i < xyz.length; i++) xyz[i] = p.readShort();
	}
}
