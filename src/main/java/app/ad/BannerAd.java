/*
 * Bridge module for a banner ad. The factory reads adUnitId and a style object from the create
 * payload, canHandle accepts the banner's calls, and execute answers every call with the shared
 * error through AdBase.sendError.
 */
package app.ad;

import app.mini.bridge.NativeModule;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerAd extends AdBase {
    public BannerAd(String adUnitId, int left, int top, int width, int height) {
        super(adUnitId);
    }

    @Override
    public final boolean canHandle(String method, JSONObject data) {
        // Accepts "show", "hide" and "style". A "style" call returns true whatever its prop, so
        // only an unknown method name returns false.
        switch (method) {
            case "show":
            case "hide":
                return true;
            case "style":
                switch (data.optString("prop")) {
                    case "left":
                    case "top":
                    case "width":
                    case "height":
                        int value = data.optInt("value");
                        return true;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void execute() {
        // No ad module is bundled, so the call is answered with an error
        sendError("没有广告模块", 1008);
    }

    public static class BannerAdFactory extends NativeModule.ModuleFactory {

        @Override
        public final NativeModule create(JSONObject payload) {
            // getString and getJSONObject throw when adUnitId or style is missing, so create
            // prints the trace and returns null. Style fields default to 0: {"left":10} gives left
            // 10 and top, width and height 0.
            try {
                String adUnitId = payload.getString("adUnitId");
                JSONObject style = payload.getJSONObject("style");
                return new BannerAd(adUnitId, style.optInt("left"), style.optInt("top"), style.optInt("width"), style.optInt("height"));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
