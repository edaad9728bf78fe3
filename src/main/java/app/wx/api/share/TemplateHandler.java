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
    public void parseData(JSONObject p) throws JSONException {
        // Only withShareTicket is required.
        p.getBoolean("withShareTicket");
        p.optBoolean("isUpdatableMessage");
        p.optString("activityId");
        JSONArray list;
        // When templateInfo exists, only its parameterList is read; the top level is ignored.
        JSONObject tplInfo = p.optJSONObject("templateInfo");
        if (tplInfo != null) {
            list = tplInfo.optJSONArray("parameterList");
        } else {
            list = p.optJSONArray("parameterList");
        }
        // A missing or empty list yields a zero-length array, never null.
        if (list == null || list.length() <= 0) {
            params = new TemplateParam[0];
        } else {
            params = new TemplateParam[list.length()];
            for (int k = 0; k < list.length(); k++) {
                JSONObject par = list.optJSONObject(k);
                TemplateParam param = new TemplateParam();
                // Each entry needs name and value, or JSONException aborts parsing.
                par.getString("name");
                par.getString("value");
                params[k] = param;
            }
        }
    }

    public static class TemplateParam {
    }
}
