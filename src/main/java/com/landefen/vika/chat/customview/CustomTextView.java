/*
 * TextView that replaces its measured height with an estimate: its line count is the text's pixel
 * width divided by the usable width, which is the base width minus its own horizontal padding and
 * that of its LinearLayout parent. The base width starts as the display width, and fixViewWidth
 * can replace it.
 */
package com.landefen.vika.chat.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    private float mWidth = 0f;


    public CustomTextView(Context context) {
        this(context, null, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    }

    // 自适应view的宽高
    public void fixViewWidth(float width) {
        this.mWidth = width;
    }

    // 获得根据文字的宽确定行数的最大高
    private float getMaxLineHeight(String string) {
        // For example, a width of 1080 with parent padding 20+20 and own padding 10+10 leaves
        // 1020. Text measuring 2500 px needs ceil(2.45)=3 lines, and with ascent -40 and descent
        // 10 each line is 50, giving 150. The parent must be a LinearLayout for these casts to
        // succeed.
        int paddingLeft = (int) ((LinearLayout) getParent()).getPaddingLeft();
        int paddingRight = (int) ((LinearLayout) getParent()).getPaddingRight();
        float mTextWidth = mWidth - paddingLeft - paddingRight - getPaddingLeft() - getPaddingRight();

        int lineCount = (int) Math.ceil(getPaint().measureText(string) / mTextWidth);

        return lineCount * (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Keeps the normally measured width and replaces only the height, adding the compound top
        // and bottom padding. This is skipped until a layout exists.
        if (getLayout() != null) {

            int height = (int) Math.ceil(getMaxLineHeight(getText().toString())) + getCompoundPaddingTop()
                    + getCompoundPaddingBottom();
            int width = getMeasuredWidth();
            setMeasuredDimension(width, height);
        }
    }
}
