/*
 * Clips a LinearLayout to a panel with rounded top corners and square bottom corners, whose top
 * edge is lowered by topCoupRadius. Semicircular bumps rise above that edge: one at the centre,
 * and up to two beside it. setHasLeftOrRightRank switches the side bumps on or off. Each
 * dispatchDraw rebuilds the path, fills the clipped area white and then draws the children over
 * it.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;

public class RoundCoupeLinerLayout extends LinearLayout {

    private float  topLeftRadius   = 0;
    private float  topRightRadius  = 0;
    /**
     * Drop of the top edge and radius of the centre bump. At 0, no bump is drawn, not even a side
     * bump.
     */
    private float  topCoupRadius  = 0;
    private float  leftAvatarRadius  = 0;
    private float  rightAvatarRadius  = 0;

    private boolean hasLeft, hasRight;

    public RoundCoupeLinerLayout(Context context) {
        this(context, null);
    }

    public RoundCoupeLinerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCoupeLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            // Only the top corners use the shared default radiusAll. The bump radii default to 0.
            float f = ta.getDimension(R.styleable.RoundAngleFrameLayout_radiusAll, 0);

            topLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, f);
            topRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, f);

            topCoupRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topCoupRadius, 0);
            leftAvatarRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_leftAvatarRadius, 0);
            rightAvatarRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_rightAvatarRadius, 0);

            ta.recycle();
        }
    }

    public void setHasLeftOrRightRank(boolean hasLeft, boolean hasRight) {
        this.hasLeft = hasLeft;
        this.hasRight = hasRight;
        // Uses invalidate, so this must be called on the UI thread.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        int w = getWidth();
        int h = getHeight();
        /**
         *  上方两个圆角，底部为直角
         */
        Path path = new Path();
        // Starting at y = topLeftRadius + topCoupRadius moves the whole top-left corner down by
        // the bump height.
        path.moveTo(0, topLeftRadius + topCoupRadius);
        path.arcTo(new RectF(0, topCoupRadius, topLeftRadius * 2, topLeftRadius * 2 + topCoupRadius), -180, 90);//左上角

        if (topCoupRadius != 0) {//更改上边裁剪
            //左侧凸起，位于中心凸起左边 21dp 处
            if (hasLeft) {
                // Take w=400, topCoupRadius 30, leftAvatarRadius 12 and gap g = dpToPx(21). Then
                // end = 170 - g and start = 146 - g. The arc rectangle spans y 18 to 42, so the
                // bump peaks 12 above the edge at y=30.
                float start = w / 2 - topCoupRadius - OtherUtils.dpToPx(21) - leftAvatarRadius * 2;
                float end = w / 2 - topCoupRadius - OtherUtils.dpToPx(21);
                path.lineTo(start, topCoupRadius);
                path.arcTo(new RectF(start, (topCoupRadius - leftAvatarRadius), end, (topCoupRadius - leftAvatarRadius) + leftAvatarRadius * 2), 180, -180);
            }

            //正中心凸起： (w / 2 - topCoupRadius, topCoupRadius)-> (w / 2, 0) --> (w / 2 + topCoupRadius, topCoupRadius)
            float startPointX = w / 2 - topCoupRadius;
            path.lineTo(startPointX, topCoupRadius);
            // A negative sweep from 180 degrees passes through 270, the top of the circle, so the
            // bump rises upward. w / 2 is integer division, so an odd width puts the centre half a
            // pixel to the left.
            path.arcTo(new RectF(w / 2 - topCoupRadius, 0, w / 2 + topCoupRadius, topCoupRadius * 2), 180, -180);//中心弧度

            //右侧凸起，位于中心凸起右边 21dp 处
            if (hasRight) {
                float transfer = w / 2 + topCoupRadius;
                float start = transfer + OtherUtils.dpToPx(21);
                float end = w / 2 + topCoupRadius + OtherUtils.dpToPx(21) + rightAvatarRadius * 2;
                path.lineTo(start, topCoupRadius);
                path.arcTo(new RectF(start, (topCoupRadius - rightAvatarRadius), end, (topCoupRadius - rightAvatarRadius) + rightAvatarRadius * 2), 180, -180);
            }

        }
        path.lineTo(w - topRightRadius, topCoupRadius);
        path.arcTo(new RectF(w - topRightRadius * 2, topCoupRadius, w, topRightRadius * 2 + topCoupRadius), -90, 90);//右上
        // The bottom corners are square, so the path ends with straight lines down the right side
        // and along the bottom.
        path.lineTo(w, h);//右下
        path.lineTo(0, h);//左下
        path.close();

        // The white fill is clipped as well, so it paints only the panel shape. It comes before
        // super.dispatchDraw so the children draw over it.
        canvas.clipPath(path);
        //设置背景色为白色
        canvas.drawColor(Color.WHITE);
        super.dispatchDraw(canvas);
    }
}
