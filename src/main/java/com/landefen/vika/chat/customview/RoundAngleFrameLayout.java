/*
 * Clips a FrameLayout's children to a rectangle whose four corners each have their own radius. The
 * radii are set from XML attributes when the view is inflated, or by the setters at run time, and
 * are kept in four fields. dispatchDraw reads those fields on every pass to build a fresh clip
 * path, so a new radius takes effect on the next frame.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.landefen.vika.R;

public class RoundAngleFrameLayout extends FrameLayout {

    /**
     * Radii are in pixels, as returned by TypedArray.getDimension. A radius of 0 gives a square
     * corner, because its arc rectangle collapses to a point.
     */
    private float  topLeftRadius   = 0;
    private float  topRightRadius  = 0;
    private float  bottomLeftRadius  = 0;
    private float  bottomRightRadius  = 0;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            // radiusAll is read as the shared default, so any corner not given its own value falls
            // back to it, and to 0 when that is also absent.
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

        int w = getWidth();
        int h = getHeight();

        /**
         *  四个圆角
         */
        Path path = new Path();
        // The outline runs clockwise from the left end of the top-left arc. With w=100, h=50 and
        // all radii 10, it goes (0,10), arcs to (10,0), lines to (90,0), arcs to (100,10), lines
        // to (100,40), arcs to (90,50), lines to (10,50), arcs to (0,40), then closes.
        path.moveTo(0, topLeftRadius);
        path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -180, 90);//左上角
        path.lineTo(w - topRightRadius, 0);
        path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), -90, 90);//右上
        path.lineTo(w, h - bottomRightRadius);
        path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h), 0, 90);//右下
        path.lineTo(bottomLeftRadius, h);
        path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);//左下
        path.close();

        // The clip must be set before super.dispatchDraw, because that call is where the children
        // are drawn.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    //在程序中调用这个方法动态更改圆角半径
    public void setRoundLayoutRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        // Values are stored without checks, and the path is rebuilt on the next dispatchDraw.
        // postInvalidate may be called from any thread.
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        //刷新
        this.postInvalidate();
    }

    //在程序中调用这个方法动态更改圆角半径
    public void setRoundLayoutRadius(float radius) {
        // Sets all four corners to one radius, the run-time counterpart of radiusAll.
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomLeftRadius = radius;
        this.bottomRightRadius = radius;
        //刷新
        this.postInvalidate();
    }

}
