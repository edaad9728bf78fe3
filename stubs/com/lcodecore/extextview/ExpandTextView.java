// Stand-in for lcodecore's com.lcodecore.extextview.ExpandTextView (not served by any registry): a text view that shows a few lines and expands or collapses when tapped.
package com.lcodecore.extextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showLines();
        setOnClickListener(v -> {
            expanded = !expanded;
            showLines();
        });
    }

    private void showLines() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
