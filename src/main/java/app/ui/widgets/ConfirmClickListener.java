/*
 * Positive-button listener for ShowModal: it closes the dialog, then reports confirm true, cancel
 * false through sendConfirmResult.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import app.api.feedback.ShowModal;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final ShowModal modal;

    public ConfirmClickListener(LoadingOverlay overlay, ShowModal modal) {
        this.modal = modal;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        modal.sendConfirmResult(true, false);
    }
}
