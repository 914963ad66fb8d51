// Stand-in for the Dahua DSS SDK talk parameters (com.lorreno.common.talk): the talk target's JSON,
// valid when it names its kind ("className") and carries that kind's object (dpsTalk / restTalk).
package com.lorreno.common.talk;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkerParam {
    final String kind;

    public TalkerParam(String json) {
        String k = null;
        try {
            JSONObject o = new JSONObject(json);
            String c = o.optString("className");
            if ("DPSTalk".equals(c) && o.optJSONObject("dpsTalk") != null
                    || "RESTTalk".equals(c) && o.optJSONObject("restTalk") != null) k = c;
        } catch (JSONException | NullPointerException e) {
            k = null;
        }
        kind = k;
    }
}
