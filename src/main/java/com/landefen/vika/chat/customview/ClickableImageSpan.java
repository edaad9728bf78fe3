/*
 * An ImageSpan that can also take a tap. Subclasses supply onClick, and both constructors only
 * pass the image and its vertical alignment to ImageSpan, either as a bitmap with a context or as
 * a drawable.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * Image span that ClickableMovementMethod tells of a tap on it.
 */
public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public ClickableImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public abstract void onClick(View widget);
}
