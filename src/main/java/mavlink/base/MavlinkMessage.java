/*
 * Base of the messages on the device links: the message number and the header fields a packet
 * carries. Each message writes its fields into a packet with pack and reads them back with unpack.
 */
package mavlink.base;

import java.io.Serializable;

public abstract class MavlinkMessage implements Serializable {
    public int msgId;
    public int sysid;
    public int compid;
    public int seq;

    public abstract void unpack(MavlinkPayload payload);
}
