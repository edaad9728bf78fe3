/*
 * Gives a RelativeLayout the same per-corner rounded clipping as RoundAngleFrameLayout. Four radii
 * are read from XML, and dispatchDraw builds a clockwise path from them and clips the children to
 * it. The single setter replaces all four radii at once and schedules a redraw.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.landefen.vika.R;

public class RoundAngleRelativeLayout extends RelativeLayout {

    /**
     * Corner radii in pixels. They stay 0, giving square corners, when the view is created in code
     * without attributes.
     */
    private float  topLeftRadius   = 0;
    private float  topRightRadius  = 0;
    private float  bottomLeftRadius  = 0;
    private float  bottomRightRadius  = 0;

    public RoundAngleRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundAngleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The attributes are read from the RoundAngleFrameLayout styleable, so both layouts
            // take the same XML attributes. radiusAll is the fallback for every corner.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            float f = ta.getDimension(R.styleable.RoundAngleFrameLayout_radiusAll, 0);

            topLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, f);
            topRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, f);
            bottomLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, f);
            bottomRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, f);

            ta.recycle();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Width and height are read on every draw, so the path follows size changes without any
        // layout callback.
        int w = getWidth();
        int h = getHeight();

        /**
         *  四个圆角
         */
        Path path = new Path();
        // With w=80, h=40, topLeftRadius 10 and the other radii 0, the path starts at (0,10) and
        // arcs to (10,0). The other three corners reduce to the points (80,0), (80,40) and (0,40).
        path.moveTo(0, topLeftRadius);
        path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -180, 90);//左上角
        path.lineTo(w - topRightRadius, 0);
        path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), -90, 90);//右上
        path.lineTo(w, h - bottomRightRadius);
        path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h), 0, 90);//右下
        path.lineTo(bottomLeftRadius, h);
        path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);//左下
        path.close();

        // Clipping before super.dispatchDraw limits every child's drawing to the rounded outline.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    //在程序中调用这个方法动态更改圆角半径
    public void setRoundLayoutRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        // All four values must be given. postInvalidate lets this be called from a worker thread.
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        //刷新
        this.postInvalidate();
    }

}
