/*
 * Handler requiring todayPlayedTime in the parameters. getLong throws JSONException when the key
 * is missing or cannot be read as a number.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayedTimeHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public final void parseData(JSONObject params) throws JSONException {
        params.getLong("todayPlayedTime");
    }
}
