/*
 * Handler that requires withShareTicket and reads the optional isUpdatableMessage and activityId
 * fields. It then builds params from a parameterList, found inside templateInfo or, when
 * templateInfo is absent, at the top level.
 */
package app.wx.api.share;

import app.wx.api.ActionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateHandler extends ActionHandler {
    public TemplateParam[] params;

    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public void parseData(JSONObject payload) throws JSONException {
        payload.getBoolean("withShareTicket");
        payload.optBoolean("isUpdatableMessage");
        payload.optString("activityId");
        JSONArray list;
        // A templateInfo object takes precedence. If templateInfo lacks parameterList, params
        // becomes an empty array even when the top level has a list.
        JSONObject tplInfo = payload.optJSONObject("templateInfo");
        if (tplInfo != null) {
            list = tplInfo.optJSONArray("parameterList");
        } else {
            list = payload.optJSONArray("parameterList");
        }
        if (list == null || list.length() <= 0) {
            params = new TemplateParam[0];
        } else {
            params = new TemplateParam[list.length()];
            for (int k = 0; k < list.length(); k++) {
                JSONObject par = list.optJSONObject(k);
                TemplateParam param = new TemplateParam();
                // Each entry must be an object holding name and value. getString throws
                // JSONException when either key is missing.
                par.getString("name");
                par.getString("value");
                params[k] = param;
            }
        }
    }

    public static class TemplateParam {
    }
}
