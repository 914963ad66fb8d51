// Stand-in for the Dahua DSS SDK play parameters (com.lorreno.common.play): a JSON object.
package com.lorreno.common.play;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerParam {
    private final String raw;
    private JSONObject obj;

    public PlayerParam(String json) {
        raw = json;
        try {
            obj = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            obj = null;
        }
    }

    public int setContext(String context) {
        if (obj == null) return -1;
        try {
            obj.put("context", context);
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    public String toJsonString() {
        return obj == null ? raw : obj.toString();
    }
}
