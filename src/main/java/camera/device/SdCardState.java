/*
 * Lists SD card conditions, plus a NONE value.
 */
package camera.device;

public enum SdCardState {
    NOT_INSERT,
    MOUNTED,
    UNMOUNTED,
    READ_ONLY,
    UN_FORMAT,
    LOW_SPEED,
    ERROR,
    NEED_FORMAT,
    FULL,
    NONE;

    SdCardState() {
    }
}
