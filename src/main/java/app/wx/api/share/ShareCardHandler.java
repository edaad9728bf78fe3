/*
 * Handler reading optional title, imageUrl, query and imageUrlId strings. optString gives an empty
 * string for any that are missing.
 */
package app.wx.api.share;

import app.wx.api.ActionHandler;

import org.json.JSONObject;

public final class ShareCardHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public void parseData(JSONObject params) {
        params.optString("title");
        params.optString("imageUrl");
        params.optString("query");
        params.optString("imageUrlId");
    }
}
