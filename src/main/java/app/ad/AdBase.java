/*
 * Base for the ad bridge modules. Its constructor keeps nothing, and sendError reports a failure
 * to the caller as an "_error" result holding errMsg and errCode.
 */
package app.ad;

import app.mini.bridge.NativeModule;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdBase extends NativeModule {
    public AdBase(String adUnitId) {
    }

    public final void sendError(String errMsg, int errCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("errMsg", errMsg);
            json.put("errCode", errCode);
        } catch (JSONException e) {
        }
        sendResult("_error", json);
    }
}
