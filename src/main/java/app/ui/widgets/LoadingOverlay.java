/*
 * Owns the full-size layer shared by ShowLoading, HideLoading, ShowToast and HideToast. The
 * constructor adds an empty FrameLayout to the host's container and hides it. The handlers fill
 * the nullable view fields on first use, and hideViews resets them.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import platform.mgp.player.PageHost;

import app.api.feedback.OverlayView;

/**
 * Layer over the page container that holds the loading indicator, its message, the mask and the toast.
 */
public class LoadingOverlay implements OverlayView {

    public final Activity activity;
    public final PageHost host;
    /**
     * Covers the whole host container. The progress bar, message and mask are its children, so
     * hiding it hides them all.
     */
    public final FrameLayout container;
    public ProgressBar progressBar;
    public TextView messageView;
    public Button maskButton;
    public Toast toast;

    public LoadingOverlay(Activity activity, PageHost host) {
        this.activity = activity;
        this.host = host;

        container = new FrameLayout(activity);
        host.getContainer().addView(container,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
        hideViews();
    }

    /**
     * Clears the message text and hides the message and mask. The progress bar keeps its
     * visibility and disappears only with the container.
     */
    public final void hideViews() {
        if (messageView != null) {
            messageView.setText("");
            messageView.setVisibility(View.INVISIBLE);
        }
        if (maskButton != null) {
            maskButton.setVisibility(View.INVISIBLE);
        }
        container.setVisibility(View.INVISIBLE);
    }
}
