/*
 * Handler reading an optional withShareTicket flag, which optBoolean treats as false when absent.
 */
package app.wx.api.share;

import app.wx.api.ActionHandler;

import org.json.JSONObject;

public final class ShareTicketFlagHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public void parseData(JSONObject params) {
        params.optBoolean("withShareTicket");
    }
}
