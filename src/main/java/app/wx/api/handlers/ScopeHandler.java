/*
 * Handler requiring a scope string. getString throws JSONException when scope is absent, which
 * stops the action's parse.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScopeHandler extends ActionHandler {

    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public final void parseData(JSONObject params) throws JSONException {
        params.getString("scope");
    }
}
