/*
 * Mirrors the animated view horizontally about x = centerX on every frame, ignoring interpolated
 * time. Scaling x by -1 and then shifting by 2 * centerX maps x to 2 * centerX - x, so with
 * centerX 50, x 0 lands at 100.
 */
package com.landefen.vika.chat.customview;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MirrorAnimation extends Animation {
    private final float mCenterX;

    public MirrorAnimation(float centerX) {
        this.mCenterX = centerX;
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        matrix.postScale(-1.0f, 1.0f);
        matrix.postTranslate(mCenterX * 2.0f, 0.0f);
    }
}
