/*
 * Cancels the toast last stored on the overlay and reports success; without an overlay the base
 * handler's execute runs instead.
 */
package app.api.feedback;

import app.ui.widgets.LoadingOverlay;

import app.mini.bridge.ActionHandler;

public final class HideToast extends ActionHandler {

    @Override
    public void execute() {
        if (host.overlay != null) {
            LoadingOverlay overlay = (LoadingOverlay) host.overlay;
            if (overlay.toast != null) {
                overlay.toast.cancel();
                // Clearing the field makes a repeated hide a no-op that still reports success.
                overlay.toast = null;
            }
            sendResult("success", null);
        } else super.execute();
    }
}
