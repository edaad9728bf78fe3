/*
 * Handler that reads an optional withCredentials flag and a lang value defaulting to "en".
 * parseData is final, so subclasses keep this parsing.
 */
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
    public final void parseData(JSONObject params) {
        params.optBoolean("withCredentials");
        params.optString("lang", "en");
    }
}
