/*
 * Base of everything the device links deliver to listeners: the remote-controller infos and the
 * camera events. It keeps the message it was read from.
 */
package camera.base;

import mavlink.base.MavlinkMessage;
import mavlink.message.NumericMessage;
import mavlink.message.TextMessage;

public class BaseInfo {
    public MavlinkMessage source;

    public BaseInfo() {
    }

    public BaseInfo(NumericMessage msg) {
        this.source = msg;
    }

    public BaseInfo(TextMessage msg) {
        this.source = msg;
    }

    public BaseInfo(MavlinkMessage msg) {
        this.source = msg;
    }
}
