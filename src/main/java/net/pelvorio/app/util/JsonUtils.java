/*
 * Tells whether text holds a non-empty JSON object, and treats every parse failure as empty.
 */
package net.pelvorio.app.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * True for null or blank text, text that is not a JSON object, and "{}".
     */
    public static boolean isEmpty(String json) {
        if (TextUtil.isEmpty(json)) {
            return true;
        }
        try {
            // A JSON array such as "[1]" cannot be parsed as an object, so it also counts as
            // empty.
            return new JSONObject(json).length() == 0;
        } catch (JSONException e) {
            return true;
        }
    }
}
