/*
 * Handler that fails in prepare. After a host null check, it builds a result holding errMsg and
 * errCode 1 and passes it to failImmediately with "fail".
 */
package app.wx.api.payment;

import app.wx.api.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentHandler extends ActionHandler {

    @Override
    public void prepare() {
        host.getClass();
        JSONObject result = new JSONObject();
        try {
            result.put("errMsg", "not impl");
            result.put("errCode", 1);
        } catch (JSONException e) {
        }
        failImmediately("fail", result);
    }

    @Override
    public void parseData(JSONObject params) throws JSONException {
        // mode, offerId and currencyType are required through getString. env, platform and
        // buyQuantity are optional, and zoneId defaults to "1".
        params.getString("mode");
        params.optInt("env");
        params.getString("offerId");
        params.getString("currencyType");
        params.optString("platform");
        params.optInt("buyQuantity");
        params.optString("zoneId", "1");
    }
}
