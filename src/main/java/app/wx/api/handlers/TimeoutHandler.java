/*
 * Handler reading an optional timeout with optLong, which yields 0 when the key is missing.
 * parseData is final.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

import org.json.JSONObject;

public class TimeoutHandler extends ActionHandler {

    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public final void parseData(JSONObject params) {
        params.optLong("timeout");
    }
}
