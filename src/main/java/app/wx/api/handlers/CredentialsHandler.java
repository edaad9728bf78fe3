package app.wx.api.handlers;

import app.wx.api.ActionHandler;

import org.json.JSONObject;

public class CredentialsHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public final void parseData(JSONObject p) {
        p.optBoolean("withCredentials");
        // lang defaults to "en" when absent; withCredentials defaults to false.
        p.optString("lang", "en");
    }
}
