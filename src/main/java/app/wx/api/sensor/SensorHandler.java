/*
 * Handler reading an optional sensor type string and altitude flag. Both prepare and parseData are
 * final.
 */
package app.wx.api.sensor;

import app.wx.api.ActionHandler;

import org.json.JSONObject;

public final class SensorHandler extends ActionHandler {

    @Override
    public final void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public final void parseData(JSONObject params) {
        params.optString("type");
        params.optBoolean("altitude");
    }
}
