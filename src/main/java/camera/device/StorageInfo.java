/*
 * Holds SD card sizes and state, copied field by field from a numeric message.
 */
package camera.device;

import camera.base.BaseInfo;
import mavlink.message.NumericMessage;

/**
 * SD card info
 */

public class StorageInfo extends BaseInfo {
    public long totalSize;
    public long freeSize;

    public int state;
    public long usedSize;
    public long capacity;

    public StorageInfo(NumericMessage msg) {
        super(msg);
        this.totalSize = msg.firstValue;
        this.freeSize = msg.secondValue;
        this.state = msg.status;
        this.usedSize = msg.thirdValue;
        this.capacity = msg.fourthValue;
    }

    /**
     * A state of zero means ready. The sizes are stored as given, with no check that used plus
     * free equals total.
     */
    public boolean isReady() {
        return state == 0;
    }
}
