/*
 * Turns a map into its JSON object text through org.json's JSONObject.
 */
package deviceinfo;

import java.util.Map;

import org.json.JSONObject;

public final class JsonEncoder {

    private JsonEncoder() {
    }

    public static String encode(Map map) {
        return new JSONObject(map).toString();
    }
}
