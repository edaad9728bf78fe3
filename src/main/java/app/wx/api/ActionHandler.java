/*
 * Renames the bridge steps for wx handlers: parseParams and execute are final and forward to
 * parseData and prepare.
 */
package app.wx.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wx.* call on the game bridge: parseData reads the parameters and prepare runs the call, which
 * answers success unless a handler fails it.
 */
public abstract class ActionHandler extends app.mini.bridge.ActionHandler {

    public void parseData(JSONObject params) throws JSONException {
    }

    public void prepare() {
        sendResult("success", null);
    }

    /**
     * Sends whatever status it is given, through the same callback that prepare uses.
     */
    public final void failImmediately(String status, JSONObject result) {
        sendResult(status, result);
    }

    @Override
    public final void parseParams(JSONObject payload) throws JSONException {
        parseData(payload);
    }

    @Override
    public final void execute() {
        prepare();
    }
}
