/*
 * Bottom-anchored dialog for typing a chat message, with an emoji panel. A layout listener on the
 * input row compares the visible window frame with the screen height, and it closes the dialog
 * when the soft keyboard collapses in text mode. A TextWatcher keeps a weighted character count in
 * which an emoji adds 2. It trims input past maxCount and past a filtered size of 5000, and it
 * mirrors the text into a static draft that show() restores. Mode changes go through updateView:
 * leavingCurrentState undoes the old mode, then TEXT posts a delayed keyboard show and EMOTICON
 * toggles the picker. Both delayed posts share one Handler and the hide methods cancel them.
 * Sending hands the trimmed text to OnSendListener, clears the draft, and dismisses only when the
 * text is non-empty.
 */
package com.landefen.vika.chat.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landefen.utils.CommonUtil;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.EmojiManager;
import com.landefen.vika.chat.common.emoji.EmotionVerticalView;
import com.landefen.vika.chat.common.emoji.IEmoticonSelectedListener;
import com.landefen.vika.chat.common.emoji.MoonUtil;
import com.landefen.vika.chat.utils.Log;

import java.util.regex.Matcher;

public class CustomInputTextDialog extends Dialog implements IEmoticonSelectedListener {

    private Context mContext;

    /**
     * Delay in milliseconds for both handler.postDelayed calls, the keyboard show and the emoji
     * panel show.
     */
    private static final int SHOW_LAYOUT_DELAY = 100;

    /**
     * Static, so typed text outlives one dialog instance. show() puts it back into the field, and
     * sending or emptying the field resets it to "".
     */
    private static String draft = "";

    private LinearLayout ll_input_view;
    private EditText et_input;
    private CheckBox btn_emoticon;
    private LinearLayout btn_send;
    private OnSendListener onSendListener;
    private EmotionVerticalView emoticonPickerView;


    /**
     * 整个页面的模式
     */
    enum InputMode {
        TEXT,
        VOICE,
        EMOTICON,
        MORE,
        VIDEO,
        NONE, // initial state.
    }

    /**
     * Starts as NONE so the first updateView(TEXT) from show() is not swallowed by updateView's
     * same-mode check.
     */
    private InputMode inputMode = InputMode.NONE;

    private Handler handler;

    /**
     * 输入允许的最大字符数
     */
    private int maxCount = 100;

    private int screen_height = 0; //完整屏幕的高度
    private int status_height = 0; //状态栏的高度

    /**
     * Diff from the previous layout pass. A positive value means the keyboard was up, which lets
     * the listener detect the change from open to closed.
     */
    private int mLastDiff = 0;

    /**
     * Set by showEmojiLayout and cleared by showInputMethod. While it is true, the keyboard
     * collapsing to make room for the panel does not dismiss the dialog.
     */
    private boolean isShowEmoji = false;


    /**
     * Posted by showEmojiLayout. hideEmojiLayout removes it, so a pending show cannot reopen a
     * panel that was just hidden.
     */
    private Runnable showEmojiRunnable = new Runnable() {
        @Override
        public void run() {
            emoticonPickerView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Posted by switchToTextLayout(true) and removed by hideInputMethod.
     */
    private Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            showInputMethod(et_input);
        }
    };


    public CustomInputTextDialog(Context context) {
        super(context, R.style.InputDialog);
        mContext = context;
        setContentView(R.layout.custom_input_text_dialog);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full display width with wrapped height, placed at the bottom edge.
            lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Must follow setContentView, because init looks up views in the inflated layout.
        init();
    }

    private void init() {
        handler = new Handler();
        //获取整个屏幕的高度
        screen_height = OtherUtils.getScreenHeight(mContext);
        //获取状态栏的高度
        status_height = ScreenUtil.getStatusBarHeight(mContext);
        ll_input_view = findViewById(R.id.ll_input_view);
        et_input = findViewById(R.id.et_input);
        btn_emoticon = findViewById(R.id.btn_emoticon);
        btn_send = findViewById(R.id.btn_send);
        emoticonPickerView = findViewById(R.id.emoticon_picker_view);
        initListener();
    }

    private void initListener() {

        //输入框界面变化的监听
        ll_input_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    Rect rect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                    // Example: screen 2000 with the keyboard covering the bottom gives rect.bottom
                    // 1200 and diff 800. With the keyboard gone, rect.bottom is 2000 and diff is
                    // 0.
                    int diff = screen_height - rect.bottom;
                    Log.e("heightDifference", "screen:" + screen_height + " bootom:" + rect.bottom + " diff:" + diff);
                    if (diff > 0) {
                        // 软键盘弹出时不处理
                    } else if (diff <= 0 && !isShowEmoji && mLastDiff > 0 && inputMode == InputMode.TEXT) {
                        // 软键盘收起时关闭对话框
                        dismiss();
                    }
                    // Stored on every pass, including while the keyboard is up, so the next pass
                    // can compare.
                    mLastDiff = diff;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 监听输入框字数变化
        et_input.addTextChangedListener(new TextWatcher() {
            // The fields carry state between callbacks. onTextChanged records the changed range
            // and cursor, and afterTextChanged uses them. flag marks a deletion made by
            // afterTextChanged itself, so the onTextChanged it triggers does not subtract again
            // from sunCount.
            private int sunCount;// 输入框总字数
            private int start;// 数据有变化的起点
            private int count;// 一共改变了几个字符
            private int selectionStart;// 记录光标开始的位置
            private int selectionEnd; // 记录光标结束的位置
            private boolean flag = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                this.start = start;
                this.count = count;
                selectionStart = et_input.getSelectionStart();
                selectionEnd = et_input.getSelectionEnd();
                // 有字符被删除时更新总字数
                if (before != 0 && !flag) {
                    if (before == 1) {
                        // 删除一个字符时减1
                        if (this.sunCount == 0) {
                            this.sunCount = 0;
                        } else {
                            this.sunCount = this.sunCount - 1;
                        }
                    } else {
                        // 删除多个字符时减去删除的字符数
                        if (this.sunCount == 0) {
                            this.sunCount = 0;
                        } else {
                            this.sunCount = Math.max(0, this.sunCount - before);
                        }
                    }
                }
                flag = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // 输入框为空时重置总字数
                String temp = et_input.getText().toString();
                // An empty field before the edit restarts the count from 0.
                if (temp.equalsIgnoreCase("")) {
                    this.sunCount = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the empty-field return, so clearing the text also disables send.
                checkSendButtonEnable(et_input);

                // An emptied field resets all tracking and the static draft.
                if (s.toString().isEmpty()) {
                    this.sunCount = 0;
                    this.start = 0;
                    this.count = 0;
                    this.selectionStart = 0;
                    this.selectionEnd = 0;
                    draft="";
                    return;
                }

                int availableCount = maxCount;
                // 正在添加字符
                CharSequence a = s.subSequence(this.start, this.start + this.count);

                Matcher matcher = EmojiManager.getPattern().matcher(a);
                // When the inserted text matches the emoji pattern, MoonUtil replaces the emoticon
                // text in place and the count grows by 2. Example: with max 100, sunCount 98 is
                // accepted (becomes 100) and 99 is rejected.
                if (matcher.find()) {
                    // 如果是输入的emoji表情
                    MoonUtil.replaceEmoticons(mContext, s, this.start,
                            this.count);
                    if (this.sunCount + 2 <= availableCount) {
                        this.sunCount = this.sunCount + 2;
                    } else {
                        // 如果超过一定的字符，删除输入位置的表情
                        this.flag = true;
                        // A rejected emoji is removed from selectionStart - count to selectionEnd,
                        // using the cursor recorded in onTextChanged. flag keeps that deletion out
                        // of the count.
                        et_input.setSelection(this.selectionEnd
                                - this.count);
                        s.delete(this.selectionStart - this.count, this.selectionEnd);
                    }
                } else {
                    // 如果是其他字符
                    if (this.sunCount + this.count <= availableCount) {
                        this.sunCount = this.sunCount + this.count;
                    } else {
                        // 如果超过一定的字符，删除超出的字符
                        this.flag = true;
                        int num = this.count + this.sunCount - availableCount;
                        et_input.setSelection(this.selectionEnd
                                - num);
                        s.delete(this.selectionStart - num, this.selectionEnd);
                        this.sunCount = availableCount;
                    }
                }

                // Second limit: while CommonUtil's filtered size exceeds 5000, the character
                // before the cursor is deleted. The watcher is detached so these deletions do not
                // re-enter it, and selection > 0 stops at the start of the text.
                int selection = et_input.getSelectionEnd();
                et_input.removeTextChangedListener(this);
                while (CommonUtil.INSTANCE.getFilterSize(et_input) > 5000 && selection > 0) {
                    s.delete(selection - 1, selection);
                    selection--;
                }
                et_input.setSelection(selection);
                et_input.addTextChangedListener(this);

                // Taken after all trimming, so the draft matches what the field finally holds.
                draft=et_input.getText().toString();
            }
        });

        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action sends. Returning true consumes it.
                onSendListener();
                return true;
            }
        });

        et_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press on the field switches to TEXT. Returning false lets the EditText still
                // place the cursor and take focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    updateView(InputMode.TEXT);
                }
                return false;
            }
        });

        btn_emoticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between EMOTICON and TEXT, since updateView ignores a request for the
                // current mode.
                updateView(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onSendListener();
            }
        });
    }

    /**
     * Does nothing without a listener. The listener receives the trimmed text even when it is
     * empty, and the draft is cleared in both cases. The keyboard is hidden and the dialog closed
     * only for non-empty text, so an empty send leaves the dialog open.
     */
    private void onSendListener(){
        if (onSendListener != null && et_input != null) {
            String message = et_input.getText().toString().trim();
            onSendListener.onSend(CustomInputTextDialog.this, message);
            draft="";
            if(!message.isEmpty()){
                OtherUtils.hideSoftInputFromWindow(et_input);
                dismiss();
            }
        }
    }

    /**
     * Whitespace-only text counts as empty here, so it leaves the button disabled.
     */
    private void checkSendButtonEnable(EditText mMessageEdit) {
        if (!TextUtils.isEmpty(mMessageEdit.getText().toString().trim())) {
            btn_send.setEnabled(true);
        } else {
            btn_send.setEnabled(false);
        }
    }

    /**
     * 根据InputMode更新按钮以及聊天界面状态
     */
    private void updateView(InputMode newMode) {
        if (newMode == inputMode) {
            return;
        }
        // The old mode is torn down before the new one applies. VOICE, MORE and VIDEO have no
        // case, so they are only stored.
        leavingCurrentState();
        inputMode = newMode;
        switch (newMode) {
            case TEXT:
                switchToTextLayout(true);
                break;
            case EMOTICON:
                toggleEmojiLayout();
                break;
            case NONE:
                break;
        }
    }

    /**
     * 隐藏前一个状态
     */
    private void leavingCurrentState() {
        // Leaving TEXT hides the emoji panel and the keyboard. Leaving EMOTICON hides the panel.
        switch (inputMode) {
            case TEXT:
                switchToTextLayout(false);
                break;
            case EMOTICON:
                hideEmojiLayout();
                break;
            case NONE:
                break;

            default:
        }
    }


    /**
     * 切换到文本输入模式
     *
     * @param needShowInput 是否需要立即显示输入法
     */
    private void switchToTextLayout(boolean needShowInput) {
        hideEmojiLayout();
        if (needShowInput) {
            // The keyboard appears after SHOW_LAYOUT_DELAY via showTextRunnable. hideInputMethod
            // can still cancel it before then.
            handler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        } else {
            hideInputMethod();
        }
    }

    /**
     * 打开软键盘
     */
    private void showInputMethod(EditText editTextMessage) {
        // Also unchecks the emoji button and clears isShowEmoji, so a later keyboard collapse in
        // TEXT mode closes the dialog.
        hideEmojiLayout();
        editTextMessage.requestLayout();
        editTextMessage.requestFocus();
        OtherUtils.showSoftInputFromWindow(et_input);
        btn_emoticon.setChecked(false);
        isShowEmoji = false;
    }

    private void hideInputMethod() {
        // Cancels a pending keyboard show so it cannot reopen the keyboard after a switch to the
        // emoji panel.
        handler.removeCallbacks(showTextRunnable);
        OtherUtils.hideSoftInputFromWindow(et_input);
        et_input.clearFocus();
    }

    /**
     * 显示或隐藏表情布局
     */
    private void toggleEmojiLayout() {
        if(emoticonPickerView != null) {
            // A GONE panel is shown. Any other visibility hides it.
            if (emoticonPickerView.getVisibility() == View.GONE) {
                showEmojiLayout();
            } else {
                hideEmojiLayout();
            }
        }else{
            showEmojiLayout();
        }
    }


    private void showEmojiLayout() {
        // Hides the keyboard, schedules the panel to appear after the delay, and registers this
        // dialog for selections. Setting isShowEmoji keeps the layout listener from dismissing
        // when the keyboard collapses.
        hideInputMethod();
        handler.postDelayed(showEmojiRunnable, SHOW_LAYOUT_DELAY);
        emoticonPickerView.show(this);
        btn_emoticon.setChecked(true);
        isShowEmoji = true;
    }

    private void hideEmojiLayout() {
        // Hides the panel at once and drops any pending show. isShowEmoji stays unchanged until
        // showInputMethod resets it.
        handler.removeCallbacks(showEmojiRunnable);
        if(emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = et_input.getText();
        // "/DEL" becomes a backspace key event, so the EditText deletes normally and the
        // TextWatcher sees the removal.
        if (key.equals("/DEL")) {
            et_input.dispatchKeyEvent(new KeyEvent(
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = et_input.getSelectionStart();
            int end = et_input.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            // Replaces the selection, or inserts at the cursor when start equals end. The
            // TextWatcher then treats the key as inserted text and counts it as an emoji.
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press outside the window hides the keyboard. super still applies
        // cancel-on-touch-outside.
        if (isShowing()) {
            if (shouldCloseOnTouch(getContext(), event)) {
                OtherUtils.hideSoftInputFromWindow(et_input);
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean shouldCloseOnTouch(Context context, MotionEvent event) {

        final boolean isOutOfBounds =
                event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event);

        return isOutOfBounds
                && this.getWindow().peekDecorView() != null;
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // Coordinates are relative to the window, widened by the touch slop. Example: with slop 16
        // and width 1080, x = 1097 is outside and 1096 is not.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }


    public void setHint(CharSequence hint) {
        if (et_input != null) {
            et_input.setHint(hint);
        }
    }

    @Override
    public void show() {
        // Only on the first show: restores the draft, moves the cursor to the end, and enters
        // TEXT, which posts the keyboard show.
        if (!isShowing()) {
            super.show();
            et_input.setText(draft);
            //设置光标位置至末尾
            et_input.setSelection(et_input.getText().toString().length());
            updateView(InputMode.TEXT);
        }
    }

    /**
     * Applies to edits made afterwards. The running count is not recomputed.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    /**
     * Called with the dialog and the trimmed text, including empty text.
     */
    public interface OnSendListener {
        void onSend(CustomInputTextDialog customInputTextDialog, CharSequence message);
    }

}
