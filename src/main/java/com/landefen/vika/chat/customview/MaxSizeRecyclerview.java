/*
 * Caps the list's measured size at the maxListWidth and maxListHeight attributes. A positive cap
 * replaces the parent's measure spec for that side with AT_MOST the cap, so the list wraps its
 * items up to that size. A cap of 0 leaves the parent's spec untouched.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;

public class MaxSizeRecyclerview extends RecyclerView {

    private int mMaxWidth;
    private int mMaxHeight;

    /**
     * No attributes are read here, so both caps stay 0.
     */
    public MaxSizeRecyclerview(final Context context) {
        super(context);
    }

    public MaxSizeRecyclerview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxSizeRecyclerview(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeRecyclerview);
        // getLayoutDimension gives -1 for match_parent and -2 for wrap_content; like a missing
        // attribute, these count as no cap.
        mMaxWidth = a.getLayoutDimension(R.styleable.MaxSizeRecyclerview_maxListWidth, 0);
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxSizeRecyclerview_maxListHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        int width = widthSpec;
        int height = heightSpec;
        // The parent's mode and size for that side are dropped: an EXACTLY 200 spec with a cap of
        // 300 becomes AT_MOST 300.
        if (mMaxWidth > 0) width = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.AT_MOST);
        if (mMaxHeight > 0) height = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(width, height);
    }
}
