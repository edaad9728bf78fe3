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
    public void parseData(JSONObject p) {
        // Every key is optional; absent values fall back, so this never throws.
        p.optString("title");
        p.optString("imageUrl");
        p.optString("query");
        p.optString("imageUrlId");
    }
}
