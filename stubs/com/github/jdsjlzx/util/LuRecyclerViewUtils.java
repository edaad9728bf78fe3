// Stand-in for LRecyclerView's com.github.jdsjlzx.util.LuRecyclerViewUtils (not served by any registry).
package com.github.jdsjlzx.util;

import androidx.recyclerview.widget.RecyclerView;

public class LuRecyclerViewUtils {
    /** Removes the first footer view of the list's LRecyclerViewAdapter, if it has one. */
    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerViewUtils.removeFooterView(recyclerView);
    }
}
