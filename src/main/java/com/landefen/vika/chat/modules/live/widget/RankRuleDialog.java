/*
 * Shows a centered, full-width dialog with scrollable rule text and one confirm button. The
 * constructor supplies the text and an optional button label, and onCreate applies them. Tapping
 * the button notifies an optional listener and then dismisses the dialog.
 */
package com.landefen.vika.chat.modules.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.landefen.vika.R;

public class RankRuleDialog extends Dialog implements View.OnClickListener {

    private String mRuleContent;
    private String mConfirmText;
    private OnConfirmListener mConfirmListener;

    public RankRuleDialog(Context context, String content, String confirmText) {
        super(context, R.style.dialog);
        mRuleContent = content;
        mConfirmText = confirmText;
    }

    /**
     * Leaves mConfirmText null, so the confirm button keeps the label from the layout.
     */
    public RankRuleDialog(Context context, String rulecontent) {
        super(context, R.style.dialog);
        mRuleContent = rulecontent;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mConfirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.AppBaseTheme);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.setContentView(R.layout.dialog_rank_rule);
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Dims whatever is behind the dialog to 30 percent.
            attributes.dimAmount = 0.3f;
            window.setAttributes(attributes);
        }

        // A null rule text keeps the layout's default content. An empty string is still set and
        // blanks the view.
        if (null != mRuleContent) {
            TextView contentText = findViewById(R.id.dialog_content);
            contentText.setText(mRuleContent);
            // Lets rule text longer than the view's height scroll inside the TextView itself.
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());  // 设置滚动
        }

        TextView confirmView = findViewById(R.id.dialog_confirm);
        // isEmpty is true for both null and "", so either keeps the layout's label.
        if(!TextUtils.isEmpty(mConfirmText)){
            confirmView.setText(mConfirmText);
        }
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_confirm) {
            // The listener is optional. The dialog is dismissed whether or not one is set.
            if (null != mConfirmListener) {
                mConfirmListener.onConfirm();
            }
            // Dismissing after the callback means the listener runs while the dialog is still
            // showing.
            dismiss();
        }
    }

    /**
     * 设置Dialog的监听器
     */
    public interface OnConfirmListener {
        void onConfirm();

    }
}
