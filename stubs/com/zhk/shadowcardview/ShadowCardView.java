// Stand-in for zhk's com.zhk.shadowcardview.ShadowCardView (not served by any registry): a frame with rounded corners that casts the platform's elevation shadow.
package com.zhk.shadowcardview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowCardView extends FrameLayout {
    public ShadowCardView(Context context) {
        this(context, null);
    }

    public ShadowCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are ignored and the corners and elevation are fixed, whereas the library
        // reads its shadow settings from attributes.
        final float density = getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8 * density);
            }
        });
        setElevation(4 * density);
    }
}
