/*
 * Maps an integer to a focus mode: 1 selects MANUAL, and any other value, including 0, selects
 * AUTO.
 */
package camera.device;

import camera.base.BaseInfo;

public class FocusModeInfo extends BaseInfo {
    public FocusMode focusMode;

    public FocusModeInfo(int param1) {
        this.focusMode = param1 == 1 ? FocusMode.MANUAL : FocusMode.AUTO;
    }

    public enum FocusMode {
        AUTO,
        MANUAL;

        FocusMode() {
        }
    }
}
