/*
 * Handler requiring a shareTicket string, which throws JSONException if absent, along with an
 * optional timeout that optInt reads as 0 when missing.
 */
package app.wx.api.share;

import app.wx.api.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareTicketHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public void parseData(JSONObject params) throws JSONException {
        params.getString("shareTicket");
        params.optInt("timeout");
    }
}
