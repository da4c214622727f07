/*
 * Splits a text message on semicolons into a list of strings.
 */
package camera.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import camera.base.BaseInfo;
import mavlink.message.TextMessage;

/**
 * String list message
 */

public class StringListInfo extends BaseInfo {
    public List<String> items = new ArrayList<>();

    public StringListInfo(TextMessage msg) {
        try {
            // Trailing empty segments are dropped by split, so "a;b;" yields two items. If
            // anything fails, the list stays empty.
            items.addAll(Arrays.asList(msg.getText().split(";")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
