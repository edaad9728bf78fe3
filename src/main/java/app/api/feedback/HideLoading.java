/*
 * Handles the hide-loading call by resetting the overlay's views and reporting success, or defers
 * to the base handler when no overlay exists.
 */
package app.api.feedback;

import app.ui.widgets.LoadingOverlay;

import app.mini.bridge.ActionHandler;

public final class HideLoading extends ActionHandler {

    @Override
    public void execute() {
        if (host.overlay != null) {
            LoadingOverlay overlay = (LoadingOverlay) host.overlay;
            overlay.hideViews();
            sendResult("success", null);
        } else super.execute();
    }
}
