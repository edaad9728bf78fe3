package common.ui.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for the view helpers (common.ui.util.ViewUtils) that ship beside the Sud game runtime
 * and that no registry serves.
 */
public class ViewUtils {
    public static class Dimens {
        public static int dpToPx(Context context, int dp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    context.getResources().getDisplayMetrics()));
        }
    }
}
