/*
 * Reply 39: the Bluetooth devices the remote controller sees, as "name_postfix;..." where the
 * postfix after the last underscore is the device's state (100 = connected).
 */
package device;

import java.util.ArrayList;
import java.util.List;

import camera.base.BaseInfo;
import com.alvalix.model.BluetoothItemEntity;
import mavlink.message.TextMessage;

public class BluetoothListInfo extends BaseInfo {
    private final List<BluetoothItemEntity> items = new ArrayList<>();

    public BluetoothListInfo(TextMessage msg) {
        super(msg);
        for (String fullName : msg.getText().split(";")) {
            if (fullName.isEmpty()) continue;
            int cut = fullName.lastIndexOf('_');
            String realName = cut < 0 ? fullName : fullName.substring(0, cut);
            String postfix = cut < 0 ? "" : fullName.substring(cut + 1);
            items.add(new BluetoothItemEntity(fullName, realName, postfix, false, false));
        }
    }

    public List<BluetoothItemEntity> list() {
        return items;
    }
}
