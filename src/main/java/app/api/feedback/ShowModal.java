/*
 * Shows a confirm dialog and reports the outcome as success with confirm and cancel flags.
 * parseParams reads the texts and execute builds the dialog; the confirm button, cancel button and
 * cancel listener each go through sendConfirmResult. Confirm gives {confirm:true, cancel:false},
 * and the other two give {confirm:false, cancel:true}.
 */
package app.api.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.ui.widgets.CancelClickListener;
import app.ui.widgets.ConfirmClickListener;
import app.ui.widgets.LoadingOverlay;

import app.mini.bridge.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowModal extends ActionHandler {

    public String cancelText;
    public String confirmText;
    public String title;
    public String content;
    public boolean showCancel;

    @Override
    public void execute() {
        if (host.overlay != null) {
            LoadingOverlay overlay = (LoadingOverlay) host.overlay;
            AlertDialog.Builder builder = new AlertDialog.Builder(overlay.activity);
            builder.setTitle(title);
            builder.setMessage(content);
            // Cancelable is the inverse of showCancel. With a cancel button the back key does
            // nothing; without one, back cancels the dialog and the listener below reports cancel.
            builder.setCancelable(!this.showCancel);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    sendConfirmResult(false, true);
                }
            });
            // Empty or absent texts fall back to the platform's OK and Cancel strings. The cancel
            // fallback applies only when showCancel is true; otherwise cancelText is used as
            // given.
            String okLabel = TextUtils.isEmpty(confirmText) ? overlay.activity.getString(android.R.string.ok) : confirmText;
            String cancelLabel = showCancel && TextUtils.isEmpty(cancelText) ? overlay.activity.getString(android.R.string.cancel) : cancelText;
            builder.setPositiveButton(okLabel, new ConfirmClickListener(overlay, this));
            builder.setNegativeButton(cancelLabel, new CancelClickListener(overlay, this));
            builder.create().show();
        } else super.execute();
    }

    public void sendConfirmResult(boolean isConfirm, boolean isCancel) {
        try {
            JSONObject json = new JSONObject();
            json.put("confirm", isConfirm);
            json.put("cancel", isCancel);
            sendResult("success", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseParams(JSONObject payload) throws JSONException {
        this.title = payload.getString("title");
        this.content = payload.optString("content");
        // showCancel defaults to true. Title is required, and the other texts default to empty
        // strings.
        this.showCancel = payload.optBoolean("showCancel", true);
        this.cancelText = payload.optString("cancelText");
        String cancelColor = payload.optString("cancelColor");
        this.confirmText = payload.optString("confirmText");
        String confirmColor = payload.optString("confirmColor");
    }
}
