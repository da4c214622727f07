/*
 * Reply 36: whether the remote controller's Bluetooth is on, sent as the text "1" or "0".
 */
package device;

import camera.base.BaseInfo;
import mavlink.message.TextMessage;

public class BluetoothEnabledInfo extends BaseInfo {
    private final boolean enabled;

    public BluetoothEnabledInfo(TextMessage msg) {
        super(msg);
        this.enabled = "1".equals(msg.getText().trim());
    }

    public boolean isEnabled() {
        return enabled;
    }
}
