/*
 * The camera's periodic status (message 56, CamStatus) as the screens read it: SD card state and
 * sizes in MB, recording, temperature, capture mode, exposure mode, ISO, shutter, EV and the video
 * resolution id. CamStatus flags: bit 0 recording, bit 1 manual exposure. photoResId is the EV
 * option's value too: the top bar (MainTopView.updateMediaInfo) looks it up in the EV options.
 */
package camera.device;

import camera.base.BaseInfo;
import mavlink.message.CamStatus;

public class StatusMessage extends BaseInfo {
    public final SdCardInfo sdCardInfo;
    public final RecordInfo recordInfo;
    public final CaptureModeInfo operationInfo;
    public final FocusModeInfo focusInfo;
    public final int usedPercent;
    public final int temperature;
    public final long iso;
    public final long shutter;
    public final int ev;
    public final int videoResId;
    public final int photoResId;
    public final long sdTotal;
    public final long sdFree;

    public StatusMessage(CamStatus msg) {
        super(msg);
        SdCardState[] states = SdCardState.values();
        SdCardState state = msg.sdStatus >= 0 && msg.sdStatus < states.length ? states[msg.sdStatus] : SdCardState.NONE;
        sdCardInfo = new SdCardInfo(state, msg.sdTotalSpace, msg.sdFreeSpace);
        recordInfo = new RecordInfo((msg.flags & 1) != 0, msg.recordTime);
        operationInfo = new CaptureModeInfo(msg.operateMode, recordInfo.isRecording, msg.recordTime);
        focusInfo = new FocusModeInfo((int) ((msg.flags >> 1) & 1));
        sdTotal = msg.sdTotalSpace;
        sdFree = msg.sdFreeSpace;
        usedPercent = sdTotal > 0 ? (int) ((sdTotal - sdFree) * 100 / sdTotal) : 0;
        temperature = (int) msg.temperature;
        iso = msg.iso;
        shutter = msg.shutter;
        ev = msg.ev;
        videoResId = msg.resolution;
        photoResId = msg.ev;
    }

    /** Seconds recorded so far. */
    public int duration() {
        return recordInfo.recordTime;
    }

    public static class SdCardInfo {
        public final SdCardState state;
        public final boolean needFormat;
        public final long total;
        public final long used;

        public SdCardInfo(SdCardState state, long total, long free) {
            this.state = state;
            this.needFormat = state == SdCardState.NEED_FORMAT || state == SdCardState.UN_FORMAT;
            this.total = total;
            this.used = total - free;
        }
    }

    public static class RecordInfo {
        public final boolean isRecording;
        public final int recordTime;

        public RecordInfo(boolean isRecording, int recordTime) {
            this.isRecording = isRecording;
            this.recordTime = recordTime;
        }
    }
}
