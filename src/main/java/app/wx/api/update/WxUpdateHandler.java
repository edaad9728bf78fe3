/*
 * Native module that handles only the "apply" action. prepare checks host and logs an error under
 * the tag WXGame, and Factory creates a new instance for each payload.
 */
package app.wx.api.update;

import android.util.Log;

import app.wx.api.NativeModule;

import org.json.JSONObject;

public final class WxUpdateHandler extends NativeModule {

    @Override
    public void prepare() {
        host.getClass();
        Log.e("WXGame", "未找到更新监听器");
    }

    @Override
    public final boolean canHandle(String action, JSONObject params) {
        return action.equals("apply");
    }

    /**
     * Holds no state, so there is nothing to clear.
     */
    @Override
    public void reset() { }

    public static class Factory extends NativeModule.ModuleFactory {
        @Override
        public final NativeModule create(JSONObject payload) {
            return new WxUpdateHandler();
        }
    }
}
