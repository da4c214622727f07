/*
 * Reads a version string from a text message. It is stored as the build version when the subtype
 * is 2 and as the version otherwise.
 */
package camera.device;

import app.log.Log2;
import camera.base.BaseInfo;
import mavlink.message.TextMessage;

public class VersionInfo extends BaseInfo {
    public String rawInfo = "";
    public String model = "";
    public String version = "";
    public String buildVersion = "";

    public VersionInfo(TextMessage msg) {
        super(msg);
        rawInfo = msg.getText();
        // Only the text between the first and second colon is kept, so "v:1:2" yields "1". Text
        // with no colon is logged and leaves the field empty.
        try {
            if (msg.subType == 2) {
                buildVersion = msg.getText().split(":")[1];
            } else {
                version = msg.getText().split(":")[1];
            }
        } catch (Exception e) {
            Log2.logThrowable(e, "convert version error");
        }
    }

}
