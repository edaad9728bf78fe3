/*
 * Handler reading five optional session fields through opt getters. These return an empty string
 * or false for missing keys, so absent keys raise no JSONException.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

import org.json.JSONObject;

public final class SessionHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }
    @Override
    public final void parseData(JSONObject params) {
        params.optString("sessionFrom");
        params.optBoolean("showMessageCard");
        params.optString("sendMessageTitle");
        params.optString("sendMessagePath");
        params.optString("sendMessageImg");
    }
}
