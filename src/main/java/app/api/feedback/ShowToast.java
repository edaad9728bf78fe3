/*
 * Shows a long-duration toast with the payload's title and keeps it on the overlay so HideToast
 * can cancel it. parseParams requires title and throws without it.
 */
package app.api.feedback;

import android.widget.Toast;

import app.ui.widgets.LoadingOverlay;

import app.mini.bridge.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowToast extends ActionHandler {

    public String title;

    @Override
    public void execute() {
        if (host.overlay != null) {
            LoadingOverlay overlay = (LoadingOverlay) host.overlay;
            // Overwrites any earlier toast reference without cancelling it, so HideToast can only
            // reach the newest one.
            overlay.toast = Toast.makeText(overlay.activity, title, Toast.LENGTH_LONG);
            overlay.toast.show();
            sendResult("success", null);
        } else super.execute();
    }

    @Override
    public void parseParams(JSONObject payload) throws JSONException {
        this.title = payload.getString("title");
        String icon = payload.optString("icon", "success");
        String image = payload.optString("image");
        int duration = payload.optInt("duration", 1500);
        boolean mask = payload.optBoolean("mask", false);
    }
}
