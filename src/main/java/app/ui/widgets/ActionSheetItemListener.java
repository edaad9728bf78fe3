/*
 * Reports an action-sheet choice back through ShowActionSheet.sendResult as success with tapIndex.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import app.api.feedback.ShowActionSheet;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionSheetItemListener implements DialogInterface.OnClickListener {
    public final ShowActionSheet actionSheet;

    public ActionSheetItemListener(LoadingOverlay overlay, ShowActionSheet actionSheet) {
        this.actionSheet = actionSheet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject result = new JSONObject();
            // which is the zero-based position in ShowActionSheet.items, so tapping the second
            // label sends tapIndex 1.
            result.put("tapIndex", which);
            actionSheet.sendResult("success", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
