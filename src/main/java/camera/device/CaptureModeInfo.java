/*
 * Describes whether capture is in record or photo mode, built either from raw values or from a
 * numeric message.
 */
package camera.device;

import camera.base.BaseInfo;
import mavlink.message.NumericMessage;

public class CaptureModeInfo extends BaseInfo {
    public CaptureType captureType;
    public boolean enabled;
    public long timestamp;

    public CaptureModeInfo(int param1, boolean param2, long time) {
        // A param1 of zero means Record and any other value means Photo, so NONE is never produced
        // by either constructor.
        this.captureType = param1 == 0 ? CaptureType.Record : CaptureType.Photo;
        this.enabled = param2;
        this.timestamp = time;
    }

    public CaptureModeInfo(NumericMessage msg) {
        super(msg);
        // Here the mapping is reversed in form: only status 1 means Photo, and everything else
        // means Record.
        this.captureType = msg.status == 1 ? CaptureType.Photo : CaptureType.Record;
        if (captureType == CaptureType.Record) {
            // Capture record
            enabled = msg.thirdValue != 0;
        } else {
            // Photo mode is always reported as disabled.
            enabled = false;
        }
        this.timestamp = msg.fourthValue;
    }

    public enum CaptureType {
        Record,
        Photo,
        NONE;
    }
}
