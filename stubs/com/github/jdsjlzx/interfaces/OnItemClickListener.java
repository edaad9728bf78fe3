// Stand-in for LRecyclerView's com.github.jdsjlzx.interfaces.OnItemClickListener (not served by any registry).
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position is the row's position in the wrapped adapter (headers not counted). */
    void onItemClick(View view, int position);

    /** A long press on a row; does nothing unless overridden. */
    default void onItemLongClick(View view, int position) {
    }
}
