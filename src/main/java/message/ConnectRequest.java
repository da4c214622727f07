/*
 * The remote controller's heartbeat (message 0) as delivered to listeners: while these keep
 * coming, the controller counts as connected.
 */
package message;

import camera.base.BaseInfo;
import params.ParamMessage;

public class ConnectRequest extends BaseInfo {
    public int targetSystem;
    public int packInterval;

    public ConnectRequest(ParamMessage msg) {
        super(msg);
        this.targetSystem = msg.targetSystem;
        this.packInterval = msg.packInterval;
    }
}
