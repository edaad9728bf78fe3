package app.wx.api.handlers;

import app.wx.api.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLaunchHandler extends ActionHandler {
    @Override
    public final void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public final void parseData(JSONObject p) throws JSONException {
        // Only appId is required; a missing appId throws JSONException.
        p.getString("appId");
        p.optString("path");
        // extraData may arrive as an object or as a string.
        JSONObject x = p.optJSONObject("extraData");
        if (x != null) {
            x.toString();
        } else {
            p.optString("extraData");
        }
        p.optString("envVersion");
    }
}
