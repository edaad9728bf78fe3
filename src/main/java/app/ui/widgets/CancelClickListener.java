/*
 * Negative-button listener for ShowModal: it closes the dialog and reports confirm false, cancel
 * true.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import app.api.feedback.ShowModal;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final ShowModal modal;

    public CancelClickListener(LoadingOverlay overlay, ShowModal modal) {
        this.modal = modal;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dismiss, unlike cancel, does not fire the dialog's cancel listener, so only one result
        // is sent.
        dialog.dismiss();
        modal.sendConfirmResult(false, true);
    }
}
