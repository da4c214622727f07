/*
 * Decodes a text message payload of semicolon-separated key:value pairs into a map of integers.
 * Each result is tagged with a parameter type picked from a numeric code.
 */
package camera.device;

import android.util.ArrayMap;

import camera.base.BaseInfo;
import mavlink.message.TextMessage;

public class CaptureSettings extends BaseInfo {

    public String rawParams;
    public ParamType paramType;
    public ArrayMap<String, Integer> paramMap = new ArrayMap<>();

    public CaptureSettings(TextMessage msg, int param_type) {
        super(msg);
        this.paramType = parseParamType(param_type);
        // The payload bytes are decoded with the platform default charset.
        rawParams = new String(msg.payload);
        String[] paramsArray = rawParams.split(";");
        for (String pairString : paramsArray) {
            String[] pair = pairString.split(":");
            // Segments without a colon are skipped, and fields after the second are ignored, so
            // "a:5:x" stores a=5. A repeated key keeps its last value, and a non-numeric value
            // throws NumberFormatException out of the constructor.
            if (pair.length >= 2) {
                paramMap.put(pair[0], Integer.valueOf(pair[1]));
            }
        }
    }

    /**
     * Codes 0 to 4 map in enum order, and any other code falls back to ISO, so code 9 gives ISO.
     */
    public final ParamType parseParamType(int param_type) {
        switch (param_type) {
            case 0:
                return ParamType.ISO;
            case 1:
                return ParamType.EV;
            case 2:
                return ParamType.Shutter;
            case 3:
                return ParamType.VideoRes;
            case 4:
                return ParamType.PhotoRes;
            default:
                return ParamType.ISO;
        }
    }

    public enum ParamType {
        ISO,
        EV,
        Shutter,
        VideoRes,
        PhotoRes;

        ParamType() {
        }
    }
}
