/*
 * Six-position code entry: the user types into one EditText, and after every edit textChanged
 * copies the trimmed text into six TextViews, one character each. It also swaps each position's
 * underline between its mLine view and its mLineRed view. Only after the display is updated does
 * the optional TextChangedListener receive the same trimmed text. Text can arrive by typing,
 * through setText, or through code using the EditText from getEditTextView, and all three paths go
 * through the same watcher.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landefen.vika.R;

public class CustomVerificationCodeEditTextView extends FrameLayout {

    private EditText et_input;//输入框
    /**
     * Display slot for character n of the trimmed input, shown only while the input has at least n
     * characters.
     */
    private TextView textView1, textView2, textView3, textView4, textView5, textView6;
    /**
     * Underline shown under an empty position and set to GONE once that position is filled.
     */
    private View mLine1, mLine2, mLine3, mLine4, mLine5, mLine6;
    /**
     * Other underline, shown under a filled position and INVISIBLE while that position is empty.
     */
    private View mLineRed1, mLineRed2, mLineRed3, mLineRed4, mLineRed5, mLineRed6;
    /**
     * Result of inflating with this view as root, which attaches the layout and returns this view
     * itself; every child lookup goes through it.
     */
    private View rootView;

    /**
     * Optional receiver of the trimmed text after each change; when null, no one is notified.
     */
    private TextChangedListener textChangedListener;

    public CustomVerificationCodeEditTextView(final Context context) {
        super(context);
        init(context);
    }

    public CustomVerificationCodeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomVerificationCodeEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //初始化
    private void init(final Context context) {
        // Inflation must come before initView, whose findViewById calls need the children.
        // initView must come before initListener, which uses et_input.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_edit_text_view, this);
        initView();
        initListener();
    }

    //初始化控件
    private void initView() {
        et_input = (EditText) rootView.findViewById(R.id.et_input);//内容输入
        // The input takes focus at construction, and all six slots stay INVISIBLE until the first
        // edit runs textChanged.
        et_input.requestFocus();
        textView1 = (TextView) rootView.findViewById(R.id.textView1);
        textView2 = (TextView) rootView.findViewById(R.id.textView2);
        textView3 = (TextView) rootView.findViewById(R.id.textView3);
        textView4 = (TextView) rootView.findViewById(R.id.textView4);
        textView5 = (TextView) rootView.findViewById(R.id.textView5);
        textView6 = (TextView) rootView.findViewById(R.id.textView6);

        mLine1 = rootView.findViewById(R.id.bottom_line1);
        mLine2 = rootView.findViewById(R.id.bottom_line2);
        mLine3 = rootView.findViewById(R.id.bottom_line3);
        mLine4 = rootView.findViewById(R.id.bottom_line4);
        mLine5 = rootView.findViewById(R.id.bottom_line5);
        mLine6 = rootView.findViewById(R.id.bottom_line6);

        mLineRed1 = rootView.findViewById(R.id.bottom_red_line1);
        mLineRed2 = rootView.findViewById(R.id.bottom_red_line2);
        mLineRed3 = rootView.findViewById(R.id.bottom_red_line3);
        mLineRed4 = rootView.findViewById(R.id.bottom_red_line4);
        mLineRed5 = rootView.findViewById(R.id.bottom_red_line5);
        mLineRed6 = rootView.findViewById(R.id.bottom_red_line6);

        textView1.setVisibility(View.INVISIBLE);
        textView2.setVisibility(View.INVISIBLE);
        textView3.setVisibility(View.INVISIBLE);
        textView4.setVisibility(View.INVISIBLE);
        textView5.setVisibility(View.INVISIBLE);
        textView6.setVisibility(View.INVISIBLE);
    }

    //初始化监听器
    private void initListener() {
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the slots before notifying, so a listener that reads the view sees the
                // new state. The listener gets the text trimmed again from the EditText, which
                // matches what textChanged displayed.
                textChanged();

                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(et_input.getText().toString().trim());
                }
            }
        });
    }

    //输入文本发生变化
    private void textChanged() {
        // Because of trimming, leading spaces never take a slot; for example " 48" shows 4 and 8
        // in slots 1 and 2. Characters beyond the sixth are not shown, but they still reach the
        // listener.
        String content = et_input.getText().toString().trim();
        int length = content.length();  //内容长度
        //设置显示内容
        for (int i = 1; i <= 6; i++) {
            // Each iteration picks the one case for slot i, and all six cases follow the same
            // rule. For example, with "482" slots 1 to 3 show 4, 8 and 2 with their mLineRed views
            // visible. Slots 4 to 6 stay INVISIBLE, hold the placeholder text "4", "5" and "6",
            // and show their mLine views.
            switch (i) {
                case 1:
                    String text1;       //显示内容
                    if (i <= length) {  //如果输入长度不小于当前位数则显示输入内容(可见)，否则显示占位字符(不可见)
                        text1 = String.valueOf(content.charAt(i - 1));
                        textView1.setVisibility(View.VISIBLE);
                        mLine1.setVisibility(View.GONE);
                        mLineRed1.setVisibility(View.VISIBLE);
                    } else {
                        textView1.setVisibility(View.INVISIBLE);
                        // Placeholder digit equal to the slot number; it never shows because the
                        // slot is INVISIBLE.
                        text1 = "1";
                        mLine1.setVisibility(View.VISIBLE);
                        mLineRed1.setVisibility(View.INVISIBLE);
                    }
                    textView1.setText(text1);
                    break;
                case 2:
                    String text2;
                    if (i <= length) {
                        text2 = String.valueOf(content.charAt(i - 1));
                        textView2.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.GONE);
                        mLineRed2.setVisibility(View.VISIBLE);
                    } else {
                        textView2.setVisibility(View.INVISIBLE);
                        text2 = "2";
                        mLine2.setVisibility(View.VISIBLE);
                        mLineRed2.setVisibility(View.INVISIBLE);
                    }
                    textView2.setText(text2);
                    break;
                case 3:
                    String text3;
                    if (i <= length) {
                        text3 = String.valueOf(content.charAt(i - 1));
                        textView3.setVisibility(View.VISIBLE);
                        mLine3.setVisibility(View.GONE);
                        mLineRed3.setVisibility(View.VISIBLE);
                    } else {
                        textView3.setVisibility(View.INVISIBLE);
                        text3 = "3";
                        mLine3.setVisibility(View.VISIBLE);
                        mLineRed3.setVisibility(View.INVISIBLE);
                    }
                    textView3.setText(text3);
                    break;
                case 4:
                    String text4;
                    if (i <= length) {
                        text4 = String.valueOf(content.charAt(i - 1));
                        textView4.setVisibility(View.VISIBLE);
                        mLine4.setVisibility(View.GONE);
                        mLineRed4.setVisibility(View.VISIBLE);
                    } else {
                        textView4.setVisibility(View.INVISIBLE);
                        text4 = "4";
                        mLine4.setVisibility(View.VISIBLE);
                        mLineRed4.setVisibility(View.INVISIBLE);
                    }
                    textView4.setText(text4);
                    break;
                case 5:
                    String text5;
                    if (i <= length) {
                        text5 = String.valueOf(content.charAt(i - 1));
                        textView5.setVisibility(View.VISIBLE);
                        mLine5.setVisibility(View.GONE);
                        mLineRed5.setVisibility(View.VISIBLE);
                    } else {
                        textView5.setVisibility(View.INVISIBLE);
                        text5 = "5";
                        mLine5.setVisibility(View.VISIBLE);
                        mLineRed5.setVisibility(View.INVISIBLE);
                    }
                    textView5.setText(text5);
                    break;
                case 6:
                    String text6;
                    if (i <= length) {
                        text6 = String.valueOf(content.charAt(i - 1));
                        textView6.setVisibility(View.VISIBLE);
                        mLine6.setVisibility(View.GONE);
                        mLineRed6.setVisibility(View.VISIBLE);
                    } else {
                        textView6.setVisibility(View.INVISIBLE);
                        text6 = "6";
                        mLine6.setVisibility(View.VISIBLE);
                        mLineRed6.setVisibility(View.INVISIBLE);
                    }
                    textView6.setText(text6);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取 输入框
     *
     * @return EditText
     */
    public EditText getEditTextView() {
        // Callers get the live EditText, and edits made through it still trigger the watcher, so
        // the slots and listener update.
        return et_input;
    }

    /**
     * Goes through EditText.setText, so the watcher fires and the slots and listener update just
     * as they do for typing.
     */
    public void setText(String code) {
        if (et_input != null) {
            et_input.setText(code);
        }
    }

    public void setOnTextChangedListener(TextChangedListener l) {

        // Replaces any earlier listener; passing null stops notifications.
        this.textChangedListener = l;
    }

    /**
     * Called with the whole trimmed input after each change, which is an empty string once the
     * input is cleared.
     */
    public interface TextChangedListener {
        void onTextChanged(String text);
    }

}
