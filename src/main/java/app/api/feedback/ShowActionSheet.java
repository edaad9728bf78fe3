/*
 * Shows a list dialog of the payload's itemList and reports the chosen item. parseParams fills
 * items and execute builds the dialog on the overlay's activity. ActionSheetItemListener sends
 * success with tapIndex, and CancelDismissListener sends fail.
 */
package app.api.feedback;

import android.app.AlertDialog;

import app.ui.widgets.ActionSheetItemListener;
import app.ui.widgets.CancelDismissListener;
import app.ui.widgets.LoadingOverlay;

import app.mini.bridge.ActionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowActionSheet extends ActionHandler {

    /**
     * Labels in payload order; a tap's index refers to this array.
     */
    public String[] items;

    @Override
    public void execute() {
        if (host.overlay != null) {
            LoadingOverlay overlay = (LoadingOverlay) host.overlay;
            AlertDialog.Builder builder = new AlertDialog.Builder(overlay.activity, android.R.style.Theme_Holo_Light_Dialog);
            builder.setItems(this.items, new ActionSheetItemListener(overlay, this));
            builder.setOnCancelListener(new CancelDismissListener(overlay, this));
            // With cancelable off, the back key and outside taps leave the sheet open, so the
            // result comes from picking an item.
            builder.setCancelable(false);
            builder.show();
        } else super.execute();
    }

    @Override
    public void parseParams(JSONObject payload) throws JSONException {
        // getJSONArray throws when itemList is missing or not an array, so parseParams fails
        // before items is set.
        JSONArray itemList = payload.getJSONArray("itemList");
        if (itemList != null) {
            this.items = new String[itemList.length()];
            for (int i = 0; i < itemList.length(); i++)
                this.items[i] = itemList.optString(i);
        }
        String itemColor = payload.optString("itemColor");
    }
}
