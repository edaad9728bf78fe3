// Stand-in for LRecyclerView's com.github.jdsjlzx.util.RecyclerViewUtils (not served by any registry).
package com.github.jdsjlzx.util;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class RecyclerViewUtils {
    /** Removes the first footer view of the list's LRecyclerViewAdapter, if it has one. */
    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            if (wrapper.getFooterViewsCount() > 0) wrapper.removeFooterView(wrapper.getFooterView());
        }
    }
}
