/*
 * Base of the decoded telemetry holders (telemetry/*): the header of the message they were copied
 * from, or zeros when built empty.
 */
package mavlink.base;

import java.io.Serializable;

public class BaseMessage implements Serializable {
    public int msgId;
    public int sysid;
    public int compid;

    public BaseMessage() {
    }

    public BaseMessage(MavlinkMessage msg) {
        msgId = msg.msgId;
        sysid = msg.sysid;
        compid = msg.compid;
    }
}
