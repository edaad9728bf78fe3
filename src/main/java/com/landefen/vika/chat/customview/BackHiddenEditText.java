package com.landefen.vika.chat.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.landefen.utils.OtherUtils;

/**
 * EditText that routes the Back key to its host activity before the input method sees it, so Back
 * closes the screen instead of only hiding the keyboard.
 */
public class BackHiddenEditText extends EditText {

    public BackHiddenEditText(Context context) {
        super(context);
    }

    public BackHiddenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackHiddenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Activity activity = OtherUtils.scanForActivity(getContext());
            if (activity != null) {
                // Back is handled once, on key-up, and both events are consumed so neither the
                // input method nor the activity's own key handling runs it again.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    activity.onBackPressed();
                }
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
