/*
 * Turns teenager mode off after the user enters the six-digit password. A match clears the saved
 * mode flag, hides the keyboard, returns RESULT_OK so TeenagersModelActivity finishes too, and
 * then closes this screen. A wrong code shows a toast and empties the input so the user can retry.
 */
package com.landefen.vika.chat.modules.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.base.BaseActivity;
import com.landefen.vika.chat.customview.CustomVerificationCodeEditTextView;

public class TeenagersModelCloseActivity extends BaseActivity implements View.OnClickListener {

    private TextView mSubTitle;
    private CustomVerificationCodeEditTextView mCustomVerificationCodeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager_setting);
        marginTopStatusBarHeight(findViewById(R.id.back_btn));
        initView();
    }

    private void initView() {
        mSubTitle = findViewById(R.id.sub_title);
        mSubTitle.setText(getResources().getString(R.string.teenager_input));

        TextView title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.teenager_close_title));
        findViewById(R.id.back_btn).setOnClickListener(this);

        mCustomVerificationCodeEdit = findViewById(R.id.et_verification_code);
        mCustomVerificationCodeEdit.setOnTextChangedListener(new CustomVerificationCodeEditTextView.TextChangedListener() {
            @Override
            public void onTextChanged(final String s) {
                // Input shorter than six characters is ignored. Checking starts only once the code
                // is complete.
                if (s.length() == 6) {
                    // TextUtils.equals treats null safely. If no password was ever stored, no
                    // entry can match.
                    if (TextUtils.equals(MMKVUtils.INSTANCE.getTeenagerModelPassword(), s)) {
                        MMKVUtils.INSTANCE.saveTeenagerModel(false);
                        OtherUtils.hideSoftInputFromWindow(mCustomVerificationCodeEdit.getEditTextView());
                        setResult(RESULT_OK);
                        TeenagersModelCloseActivity.this.finish();
                    } else {
                        ApiExtKt.toast(getResources().getString(R.string.teenager_input_error_toast));
                        mCustomVerificationCodeEdit.setText("");
                    }
                }
            }
        });
        // Touching anywhere on the screen brings the keyboard back. Returning false lets the touch
        // continue to other handlers.
        findViewById(R.id.root).setOnTouchListener((view, motionEvent) -> {
            if (mCustomVerificationCodeEdit != null) {
                OtherUtils.showSoftInputFromWindow(mCustomVerificationCodeEdit.getEditTextView());
            }
            return false;
        });

        // Opens the keyboard 100 ms after start instead of directly inside onCreate.
        new Handler().postDelayed(() -> {
            if (mCustomVerificationCodeEdit != null) {
                OtherUtils.showSoftInputFromWindow(mCustomVerificationCodeEdit.getEditTextView());
            }
        }, 100);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.back_btn) {
            // Leaving without a result makes the caller treat the check as cancelled, so teenager
            // mode stays active.
            finish();
        }

    }
}
