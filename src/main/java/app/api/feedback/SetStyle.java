/*
 * Handles a style call. parseParams requires a string "style" in the payload and throws
 * JSONException without it, and execute reports success when an overlay is present or else defers
 * to the base handler.
 */
package app.api.feedback;

import app.ui.widgets.LoadingOverlay;

import app.mini.bridge.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetStyle extends ActionHandler {

    @Override
    public void execute() {
        if (host.overlay != null) {
            LoadingOverlay overlay = (LoadingOverlay) host.overlay;
            // The style value is read but not applied to the overlay
            sendResult("success", null);
        } else super.execute();
    }

    @Override
    public void parseParams(JSONObject payload) throws JSONException {
        String style = payload.getString("style");
    }
}
