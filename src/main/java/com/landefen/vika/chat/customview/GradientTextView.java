/*
 * Draws the view's text centred, twice: first with the paint's own color and a black shadow, then
 * again on top with a left-to-right gradient of three colors across the measured width. The three
 * colors come from XML attributes and default to black. onDraw does not call the superclass, so
 * these two passes replace the TextView's normal text drawing.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;

public class GradientTextView extends AppCompatTextView {

    private Paint mPaint;

    private LinearGradient mLinearGradient;

    private int mViewWidth = 0;

    private Rect mTextBound = new Rect();

    private int startColor = Color.BLACK;
    private int centerColor = Color.BLACK;
    private int endColor = Color.BLACK;
    private int textSize;
    private String text;

    private Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyle only serves as the default style attribute when the colors are resolved; the
     * superclass gets the two-argument constructor.
     */
    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, defStyle, 0);
        startColor = a.getColor(R.styleable.GradientTextView_startColor, Color.BLACK);
        centerColor = a.getColor(R.styleable.GradientTextView_centerColor, Color.BLACK);
        endColor = a.getColor(R.styleable.GradientTextView_endColor, Color.BLACK);
        textSize = a.getDimensionPixelSize(4, OtherUtils.dpToPx(14));
        text = a.getString(3);
        a.recycle();
    }

    /**
     * The typeface is applied inside onDraw, so it shows from the next draw pass on.
     */
    public void setCustomFont(Typeface typeface) {
        this.font = typeface;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        // getPaint returns the TextView's own paint, so the typeface, shadow and shader set below
        // stay on it after this pass.
        mPaint = getPaint();
        String mTipText = getText().toString();
        //原始文字
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
        mPaint.setTypeface(this.font);
        mPaint.setShadowLayer(OtherUtils.dpToPx(1), OtherUtils.dpToPx(1), OtherUtils.dpToPx(1), Color.BLACK);//文字阴影
        // x centres the measured bounds: a width of 300 and a text width of 100 give 150 - 50 =
        // 100 (integer division). The baseline is height / 2 + bounds.bottom, e.g. 60 / 2 + 4 =
        // 34.
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.bottom, mPaint);

        //字体变色
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{startColor, centerColor, endColor}, null, Shader.TileMode.REPEAT); //设置由左到右的渐变器
        //设置渐变器
        mPaint.setShader(mLinearGradient);
        // Same position as the first pass, so the gradient text lies exactly over the shadowed
        // text.
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.bottom, mPaint);
    }
}
