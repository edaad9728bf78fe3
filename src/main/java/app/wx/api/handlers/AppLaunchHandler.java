/*
 * Action handler that checks launch parameters. prepare requires a non-null host, and parseData
 * requires appId while reading path, extraData and envVersion as optional.
 */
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
    public final void parseData(JSONObject params) throws JSONException {
        // getString throws JSONException when appId is absent, which aborts the parse before the
        // optional fields are read.
        params.getString("appId");
        params.optString("path");
        JSONObject extraData = params.optJSONObject("extraData");
        if (extraData != null) {
            extraData.toString();
        } else {
            params.optString("extraData");
        }
        params.optString("envVersion");
    }
}
