/*
 * Shows the loading overlay. parseParams reads title and mask, and execute first resets the
 * overlay, then creates the progress bar, message view and mask on first use and reuses them
 * afterwards. Each call makes visible only the parts it asks for, then shows the container and
 * reports success.
 */
package app.api.feedback;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.widgets.LoadingOverlay;

import app.mini.bridge.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowLoading extends ActionHandler {

    public String message;
    public boolean mask;

    @Override
    public void execute() {
        if (host.overlay != null) {
            LoadingOverlay overlay = (LoadingOverlay) host.overlay;
            // Resetting first hides a previous call's message and mask, so a call without them
            // does not inherit them.
            overlay.hideViews();
            // Raises the overlay above the host container's other children so the spinner is drawn
            // over the page.
            overlay.container.bringToFront();
            int containerWidth = overlay.container.getWidth();
            int containerHeight = overlay.container.getHeight();

            //Show loading view
            if (overlay.progressBar == null) {
                // The size is fixed when the bar is first created: a 1080x1920 container gives a
                // centred 108x192 bar, and later calls keep that size.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(containerWidth / 10, containerHeight / 10, Gravity.CENTER);
                overlay.progressBar = new ProgressBar(overlay.activity);
                overlay.container.addView(overlay.progressBar, params);
            }
            overlay.progressBar.setVisibility(View.VISIBLE);

            //Show message
            if (!message.isEmpty()) {
                if (overlay.messageView == null) {
                    overlay.messageView = new TextView(overlay.activity);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;

                    //Place message view below loading view
                    params.topMargin = (containerHeight * 55) / 100;
                    overlay.container.addView(overlay.messageView, params);
                }
                overlay.messageView.setText(message);
                overlay.messageView.setVisibility(View.VISIBLE);
            }

            //Show mask
            if (mask) {
                if (overlay.maskButton == null) {
                    overlay.maskButton = new Button(overlay.activity);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                    // Index -1 appends the mask as the last child at creation, so this full-size
                    // transparent button sits above earlier children and takes touches aimed at
                    // the page.
                    overlay.container.addView(overlay.maskButton, -1, params);
                    overlay.maskButton.setBackgroundColor(Color.TRANSPARENT);
                }
                overlay.maskButton.setVisibility(View.VISIBLE);
            }

            overlay.container.setVisibility(View.VISIBLE);
            sendResult("success", null);
        } else super.execute();
    }

    @Override
    public void parseParams(JSONObject payload) throws JSONException {
        this.message = payload.getString("title");
        // optBoolean gives false when mask is absent, while a missing title makes getString throw.
        this.mask = payload.optBoolean("mask");
    }
}
