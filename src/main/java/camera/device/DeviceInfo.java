/*
 * Parses a text message into either a hardware version or the camera and visual-module firmware
 * versions, chosen by the message command.
 */
package camera.device;

import camera.base.BaseInfo;
import mavlink.message.TextMessage;

public class DeviceInfo extends BaseInfo {
    public String rawInfo = "";
    public String camVersion = "";
    public String visualVersion = "";
    public String hardwareVersion = "";

    public DeviceInfo(TextMessage msg) {
        super(msg);
        rawInfo = msg.getText();
        if (msg.command == 103) {
            // Takes the text after the first colon of the second semicolon segment, so "a;hw:2"
            // gives "2". Shorter text throws out of the constructor.
            hardwareVersion = msg.getText().split(";")[1].split(":")[1];
        } else {
            // The camera answers both versions at once: "x;cam:V1;visual:V2".
            camVersion = msg.getText().split(";")[1].split(":")[1];
            visualVersion = msg.getText().split(";")[2].split(":")[1];
        }
    }
}
