/*
 * Reports fail through ShowActionSheet when the sheet's dialog is cancelled rather than closed by
 * a pick.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import app.api.feedback.ShowActionSheet;

public class CancelDismissListener implements DialogInterface.OnCancelListener {

    public final ShowActionSheet actionSheet;

    public CancelDismissListener(LoadingOverlay overlay, ShowActionSheet actionSheet) {
        this.actionSheet = actionSheet;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        actionSheet.sendResult("fail", null);
    }
}
