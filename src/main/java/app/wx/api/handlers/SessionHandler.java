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
    public final void parseData(JSONObject p) {
        // All keys are optional; absent ones take opt defaults, so this never throws.
        p.optString("sessionFrom");
        p.optBoolean("showMessageCard");
        p.optString("sendMessageTitle");
        p.optString("sendMessagePath");
        p.optString("sendMessageImg");
    }
}
