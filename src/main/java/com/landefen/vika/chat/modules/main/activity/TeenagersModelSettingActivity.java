/*
 * Handles the first step of choosing a teenager-mode password. Once six digits are entered, it
 * passes them to TeenagersModelSettingAgainActivity for confirmation. It finishes itself when that
 * step replies RESULT_OK. Nothing is stored here.
 */
package com.landefen.vika.chat.modules.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.base.BaseActivity;
import com.landefen.vika.chat.customview.CustomVerificationCodeEditTextView;

public class TeenagersModelSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE = 1;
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
        mSubTitle.setText(getResources().getString(R.string.teenager_setting));
        findViewById(R.id.back_btn).setOnClickListener(this);

        mCustomVerificationCodeEdit = findViewById(R.id.et_verification_code);
        mCustomVerificationCodeEdit.setOnTextChangedListener(s -> {
            // The input is not cleared after launching. Each time the text reaches six characters
            // again, another confirmation screen starts.
            if (s.length() == 6) {
                Intent intent = new Intent(this, TeenagersModelSettingAgainActivity.class);
                // The key "passward" must match the one TeenagersModelSettingAgainActivity reads.
                // A mismatch would make it take the verify-stored-password path instead.
                intent.putExtra("passward", s);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Touching anywhere reopens the keyboard. Returning false lets the touch continue to other
        // handlers.
        findViewById(R.id.root).setOnTouchListener((view, motionEvent) -> {
            if (mCustomVerificationCodeEdit != null) {
                ApiExtKt.showSoftIInput(mCustomVerificationCodeEdit.getEditTextView());
            }
            return false;
        });

        // Opens the keyboard 100 ms after start instead of directly inside onCreate.
        new Handler().postDelayed(() -> {
            if (mCustomVerificationCodeEdit != null) {
                ApiExtKt.showSoftIInput(mCustomVerificationCodeEdit.getEditTextView());
            }
        }, 100);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.back_btn) {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled confirmation keeps this screen open so the user can enter a new code.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
