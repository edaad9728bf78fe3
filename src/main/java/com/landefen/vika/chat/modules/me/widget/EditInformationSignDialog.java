/*
 * Shows a signature editor that wraps a plain Dialog. It is built and shown in the constructor,
 * and the soft keyboard opens 100 ms later. initData, called last, attaches a watcher that caps
 * input at 250 characters, so the starting text set earlier is not checked by it. Confirm sends
 * nothing to a server. It closes on unchanged text, warns on empty text, and otherwise gives the
 * trimmed text to the listener and closes.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;

/**
 * 编辑个性签名弹窗
 */
public class EditInformationSignDialog implements View.OnClickListener{
    private TextView mDialogCancel, mDialogComfirm;
    private EditText mDialogEdit;
    private Context mContext;
    private String mEditContent;
    private Dialog mDialog;

    private UploadScuessListener mUploadScuessListener;

    public interface UploadScuessListener {
        void onScucess(String name);
    }

    public EditInformationSignDialog(Context context, String content, UploadScuessListener uploadScuessListener) {
        mEditContent = content;
        mContext = context;
        mUploadScuessListener = uploadScuessListener;
        mDialog = new Dialog(context, R.style.BottomDialogDark);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.AppBaseTheme);
        }
        mDialog.setContentView(R.layout.dialog_sign);

        // Focus flags are cleared so the edit text can accept typing. STATE_HIDDEN leaves the
        // keyboard closed until the delayed request below opens it.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mDialogEdit = mDialog.findViewById(R.id.dialog_edittext);
        mDialogComfirm = mDialog.findViewById(R.id.dialog_confirm);
        mDialogCancel = mDialog.findViewById(R.id.dialog_cancel);
        mDialogEdit.setText(mEditContent);
        mDialogEdit.setFocusable(true);
        mDialogEdit.setFocusableInTouchMode(true);
        mDialogEdit.requestFocus();
        mDialogComfirm.setOnClickListener(this);
        mDialogCancel.setOnClickListener(this);
        mDialog.findViewById(R.id.dialog_root).setOnClickListener(this);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        // Posting the keyboard request after show gives the window time to appear. The Handler
        // uses the looper of the thread running the constructor.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mDialogEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mDialogEdit, 0);
            }
        }, 100);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mDialogEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionEnd;
            private int selectionStart;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captured after each change, so temp already includes newly typed characters when
                // afterTextChanged checks it.
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 获取光标位置
                selectionStart = mDialogEdit.getSelectionStart();
                selectionEnd = mDialogEdit.getSelectionEnd();

                // 最大输入长度
                if (temp.length() > 250) {
                    ApiExtKt.toast(mContext.getResources().getString(R.string.toast_edit_char,250));
                    //截取新输入的字符串
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText calls this watcher again with the shortened text.
                    mDialogEdit.setText(s);
                    mDialogEdit.setSelection(tempSelection);

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_root:
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_confirm:
                // Both sides are trimmed, so adding only surrounding spaces counts as unchanged
                // and just closes the dialog.
                if (mDialogEdit.getText().toString().trim().equals(mEditContent.trim())) {
                    dismiss();
                } else {
                    //非空判断
                    if (mDialogEdit.getText().toString().trim().isEmpty()) {
                        // Whitespace-only input counts as empty; the toast is shown and the dialog
                        // stays open.
                        ApiExtKt.toast(mContext.getResources().getString(R.string.edit_information_item_empty));
                    } else {
                        if (mUploadScuessListener != null) {
                            // The listener decides what to do with the new text; this class makes
                            // no request.
                            mUploadScuessListener.onScucess(mDialogEdit.getText().toString().trim());
                        }
                        dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
