/*
 * Bridge module for a video ad, shaped like the interstitial one. The factory needs only adUnitId,
 * canHandle admits "load" and "show", and execute replies with AdBase's error result.
 */
package app.ad;

import app.mini.bridge.NativeModule;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAd extends AdBase {

    public VideoAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public final boolean canHandle(String method, JSONObject data) {
        switch (method) {
            case "load":
            case "show":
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

    public static class VideoAdFactory extends NativeModule.ModuleFactory {

        @Override
        public NativeModule create(JSONObject payload) {
            // A missing adUnitId makes getString throw, so the trace is printed and create returns
            // null.
            try {
                String adUnitId = payload.getString("adUnitId");
                return new VideoAd(adUnitId);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
