/*
 * Copies exposure duration, state, offset and size from a numeric message.
 */
package camera.device;

import camera.base.BaseInfo;
import mavlink.message.NumericMessage;

/**
 * Simple exposure info
 */

public class ExposureInfo extends BaseInfo {
    public long duration;

    public int state;
    public long offset;
    public long size;

    public ExposureInfo(NumericMessage msg) {
        super(msg);
        this.duration = msg.secondValue;
        this.state = msg.status;
        this.offset = msg.thirdValue;
        this.size = msg.fourthValue;
    }

    /**
     * Only a state of zero counts as ready, and any other status does not.
     */
    public boolean isReady() {
        return state == 0;
    }
}
