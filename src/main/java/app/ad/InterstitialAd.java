/*
 * Bridge module for an interstitial ad built from just an adUnitId. canHandle accepts "load" and
 * "show", and execute replies to each call with the shared error from AdBase.sendError.
 */
package app.ad;

import app.mini.bridge.NativeModule;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialAd extends AdBase {


    public InterstitialAd(String adUnitId) {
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

    public static class InterstitialAdFactory extends NativeModule.ModuleFactory {

        @Override
        public NativeModule create(JSONObject payload) {
            // A payload without a string adUnitId makes getString throw, so create prints the
            // trace and returns null instead of a module.
            try {
                String adUnitId = payload.getString("adUnitId");
                return new InterstitialAd(adUnitId);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
