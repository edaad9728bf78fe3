/*
 * Builds a title bar from the layout_head layout: a centred title, a back area on the left with
 * text and icon, a right area with text and icon, and a divider line. The two-argument constructor
 * reads the HeadLayout XML attributes in init and applies colors, sizes, icons, texts and
 * visibility to the child views held in the fields that initView fills. After that, callers attach
 * click listeners either to a whole back or right button area or to the right text or image alone.
 * They can also switch the right pieces on or off.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.CustomBaseViewRelative;

public class HeadLayout extends CustomBaseViewRelative {

    private TextView textView_title;
    private TextView textView_back;
    private TextView textView_right;
    private ImageView imageView_back;
    private ImageView imageView_right;
    private View line_view;

    /**
     * This form never calls init, so no attribute styling or icons are applied.
     */
    public HeadLayout(Context paramContext) {
        super(paramContext);
    }

    public HeadLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramAttributeSet);
    }

    /**
     * Caches the child views that every other method here works on; init and the setters need
     * these fields set first.
     */
    protected void initView() {
        this.textView_title = ((TextView) findViewById(R.id.title));
        this.textView_back = ((TextView) findViewById(R.id.top_left_back_text));
        this.textView_right = ((TextView) findViewById(R.id.top_right_text));
        this.imageView_back = ((ImageView) findViewById(R.id.top_left_back_img));
        this.imageView_right = ((ImageView) findViewById(R.id.top_right_img));
        this.line_view = this.findViewById(R.id.head_line);
    }

    /**
     * Reads every attribute before it touches the views and recycles the array at the end.
     * Defaults are a transparent background, back text and icon shown, right text and icon hidden,
     * the line shown and a title that is not bold.
     */
    private void init(AttributeSet attributeSet) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.HeadLayout);
        int backgroundColor = typedArray.getColor(R.styleable.HeadLayout_headBackground, this.getContext().getResources().getColor(R.color.transparent));
        int titleTextColor = typedArray.getColor(R.styleable.HeadLayout_headTitleColor, this.getContext().getResources().getColor(R.color.black3));
        int lineView = typedArray.getColor(R.styleable.HeadLayout_headLineColor, this.getContext().getResources().getColor(R.color.colorF7F7F7));
        // Left and right text colors fall back to the title color, so setting only headTitleColor
        // tints all three texts.
        int headRightTextColor = typedArray.getColor(R.styleable.HeadLayout_headRightTextColor, titleTextColor);
        int headleftTextColor = typedArray.getColor(R.styleable.HeadLayout_headLeftTextColor, titleTextColor);
        // The fallback of 14 is converted from sp to pixels, because every size below is applied
        // with COMPLEX_UNIT_PX.
        float textSize = typedArray.getDimension(R.styleable.HeadLayout_headTitleSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                this.getContext().getResources().getDisplayMetrics()));
        // Side text sizes default to the resolved title size, so an 18sp title alone makes both
        // side texts 18sp as well.
        float leftTextSize = typedArray.getDimension(R.styleable.HeadLayout_headLeftTextSize, textSize);
        float rightTextSize = typedArray.getDimension(R.styleable.HeadLayout_headRightTextSize, textSize);
        boolean isShowRightImgView = typedArray.getBoolean(R.styleable.HeadLayout_headShowRightIcon, false);
        boolean isShowRightTextView = typedArray.getBoolean(R.styleable.HeadLayout_headShowRightText, false);
        boolean isShowBackImgView = typedArray.getBoolean(R.styleable.HeadLayout_headShowBackIcon, true);
        boolean isShowBackTxTView = typedArray.getBoolean(R.styleable.HeadLayout_headShowBackText, true);
        boolean boloText = typedArray.getBoolean(R.styleable.HeadLayout_headTitleBold, false);
        boolean showTopLine = typedArray.getBoolean(R.styleable.HeadLayout_headShowLine, true);
        // Both icons are set even when their views end up hidden, so showing one later through
        // setRightImgVisibility needs no extra setup.
        int backResoucesId = typedArray.getResourceId(R.styleable.HeadLayout_headBackIcon, R.drawable.icon_back_hei);
        int rightResoucesId = typedArray.getResourceId(R.styleable.HeadLayout_headRightIcon, R.drawable.nav_btn_more);
        this.imageView_back.setImageDrawable(this.getContext().getResources().getDrawable(backResoucesId));
        this.imageView_right.setImageDrawable(this.getContext().getResources().getDrawable(rightResoucesId));
        String titleText = typedArray.getString(R.styleable.HeadLayout_headTitle);
        String leftText = typedArray.getString(R.styleable.HeadLayout_headLeftText);
        // The right text is read only when it is shown; otherwise the view keeps whatever text the
        // layout gave it.
        if (isShowRightTextView) {
            String rightText = typedArray.getString(R.styleable.HeadLayout_headRightText);
            textView_right.setText(rightText);
        }
        this.textView_title.setText(titleText);
        // A missing headTitle or headLeftText gives null here, which TextView shows as empty text.
        this.textView_back.setText(leftText);
        this.textView_back.setVisibility(isShowBackTxTView ? View.VISIBLE : View.GONE);
        this.imageView_back.setVisibility(isShowBackImgView ? View.VISIBLE : View.GONE);
        this.imageView_right.setVisibility(isShowRightImgView ? View.VISIBLE : View.GONE);
        this.textView_right.setVisibility(isShowRightTextView ? View.VISIBLE : View.GONE);
        textView_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        textView_back.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        this.textView_title.setTextColor(titleTextColor);
        this.textView_right.setTextColor(headRightTextColor);
        this.textView_back.setTextColor(headleftTextColor);
        // Bold comes from the paint's fake-bold flag, so it works with any typeface; nothing here
        // turns it off again.
        if (boloText) {
            this.textView_title.getPaint().setFakeBoldText(true);
        }
        // The background color goes on the floatTop child, not on this layout itself.
        this.findViewById(R.id.floatTop).setBackgroundColor(backgroundColor);
        this.line_view.setBackgroundColor(lineView);
        line_view.setVisibility(showTopLine ? VISIBLE : GONE);
        typedArray.recycle();

    }

    /**
     * Listens on the whole backBtn container, not on the back image or text alone.
     */
    public void setBackClickListner(View.OnClickListener clickListner) {
        findViewById(R.id.backBtn).setOnClickListener(clickListner);
    }

    /**
     * Covers the whole rightBtn container; setRightTextClickListner and setRightImgClickListner
     * attach to the right text or image alone.
     */
    public void setRightClickListner(View.OnClickListener clickListner) {
        findViewById(R.id.rightBtn).setOnClickListener(clickListner);
    }

    public void setRightTextClickListner(View.OnClickListener clickListner) {
        this.textView_right.setOnClickListener(clickListner);
    }

    public void setRightImgClickListner(View.OnClickListener clickListner) {
        this.imageView_right.setOnClickListener(clickListner);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and overrides what headShowRightIcon set.
     */
    public void setRightImgVisibility(int visibility) {
        this.imageView_right.setVisibility(visibility);
    }

    public void setRightTxtVisibility(int visibility) {
        this.textView_right.setVisibility(visibility);
    }

    public TextView getRightTxtView() {
        return this.textView_right;
    }

    public TextView getTextView_title() {
        return textView_title;
    }

    public ImageView getImageView_back() {
        return imageView_back;
    }

    /**
     * Names the layout whose ids initView and init look up.
     */
    protected int getLayoutId() {
        return R.layout.layout_head;
    }
}
