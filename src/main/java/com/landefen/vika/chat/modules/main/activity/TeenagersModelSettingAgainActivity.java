/*
 * Second password screen, which serves two paths chosen by the "passward" extra. With the extra,
 * it confirms a new password: a match saves it, turns teenager mode on, opens
 * TeenagersModelActivity and returns RESULT_OK so the first setting screen closes. Without the
 * extra, it checks the entry against the stored password and turns the mode on if they match. Any
 * mismatch shows a toast and clears the input.
 */
package com.landefen.vika.chat.modules.main.activity;

import android.content.Intent;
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

public class TeenagersModelSettingAgainActivity extends BaseActivity implements View.OnClickListener {

    private TextView mSubTitle;
    private CustomVerificationCodeEditTextView mCustomVerificationCodeEdit;
    /**
     * Holds the code from the previous step. Null or empty selects the verify-stored-password
     * path.
     */
    private String mPassWard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager_setting);
        marginTopStatusBarHeight(findViewById(R.id.back_btn));
        initView();
    }

    private void initView() {
        mSubTitle = findViewById(R.id.sub_title);

        if(getIntent() != null){
            mPassWard = getIntent().getStringExtra("passward");
        }

        // The subtitle reflects the path. It asks for the existing password when none was passed
        // in, and asks to re-enter the new one otherwise.
        if(TextUtils.isEmpty(mPassWard)){
            mSubTitle.setText(getResources().getString(R.string.teenager_input));
        }else{
            mSubTitle.setText(getResources().getString(R.string.teenager_setting_agin));
        }


        findViewById(R.id.back_btn).setOnClickListener(this);

        mCustomVerificationCodeEdit = findViewById(R.id.et_verification_code);
        mCustomVerificationCodeEdit.setOnTextChangedListener(s -> {
            if (s.length() == 6) {
                if(TextUtils.isEmpty(mPassWard)){//未传入新密码--校验已保存的密码
                    // If no password is stored, TextUtils.equals never matches, so this path can
                    // never succeed.
                    if(TextUtils.equals(MMKVUtils.INSTANCE.getTeenagerModelPassword(), s)){//原密码正确才能进入未成年模式
                        MMKVUtils.INSTANCE.saveTeenagerModel(true);
                        Intent intent = new Intent(this, TeenagersModelActivity.class);
                        startActivity(intent);
                        OtherUtils.hideSoftInputFromWindow(mCustomVerificationCodeEdit.getEditTextView());
                        finish();
                    }else{
                        ApiExtKt.toast(getResources().getString(R.string.teenager_input_error_toast));
                        mCustomVerificationCodeEdit.setText("");
                    }
                }else{//首次设置再次确认进入未成年模式
                    if(TextUtils.equals(mPassWard, s)){
                        // The password is saved before the mode flag. This lets the close screen
                        // compare against it as soon as teenager mode is on.
                        MMKVUtils.INSTANCE.saveTeenagerModelPassword(s);
                        MMKVUtils.INSTANCE.saveTeenagerModel(true);
                        Intent intent = new Intent(this, TeenagersModelActivity.class);
                        startActivity(intent);
                        OtherUtils.hideSoftInputFromWindow(mCustomVerificationCodeEdit.getEditTextView());
                        // Must be set before finish so TeenagersModelSettingActivity receives
                        // RESULT_OK and closes as well. The verify path sets no result.
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        ApiExtKt.toast(getResources().getString(R.string.teenager_input_error_toast));
                        mCustomVerificationCodeEdit.setText("");
                        // Keeps the re-enter prompt shown after a mismatch. The new password
                        // itself is kept, so the user can try to confirm again.
                        mSubTitle.setText(getResources().getString(R.string.teenager_setting_agin));
                    }
                }
            }
        });
        // Touching anywhere reopens the keyboard. Returning false lets the touch continue to other
        // handlers.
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
            // Finishing without a result leaves the first setting screen open for entering a
            // different code.
            finish();
        }

    }
}
