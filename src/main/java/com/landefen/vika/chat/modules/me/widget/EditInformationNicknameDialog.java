/*
 * Shows a nickname editor that wraps a plain Dialog instead of subclassing one. The constructor
 * inflates, wires and shows it at once, then opens the soft keyboard 100 ms later. Confirm
 * compares the trimmed input with the starting text and checks its filtered size. Only a changed
 * value of size 1 to 14 is sent to the user-set endpoint. The listener gets the new nickname, and
 * the dialog closes only when the server reply decodes.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.landefen.utils.CommonUtil;
import com.landefen.utils.NameInputFilter;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.utils.ApiUtils;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 编辑昵称弹窗
 */
public class EditInformationNicknameDialog implements View.OnClickListener{
    private TextView mDialogCancel, mDialogComfirm;
    private EditText mDialogEdit;
    private Context mContext;
    private String mEditContent;
    /**
     * The wrapped dialog; every show and dismiss in this class goes through it.
     */
    private Dialog mDialog;

    private UploadScuessListener mUploadScuessListener;

    public interface UploadScuessListener {
        void onScucess(String nickname);
    }

    public EditInformationNicknameDialog(Context context, String content, UploadScuessListener uploadScuessListener) {
        mEditContent = content;
        mContext = context;
        mUploadScuessListener = uploadScuessListener;

        mDialog = new Dialog(context, R.style.BottomDialogDark);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.AppBaseTheme);
        }
        mDialog.setContentView(R.layout.dialog_nickname);

        // Focus flags are cleared so the edit text can take input and raise the keyboard.
        // ADJUST_RESIZE resizes the window around the keyboard, and STATE_HIDDEN keeps it closed
        // until the delayed request below.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mDialogEdit = mDialog.findViewById(R.id.dialog_edittext);
        mDialogComfirm = mDialog.findViewById(R.id.dialog_confirm);
        mDialogCancel = mDialog.findViewById(R.id.dialog_cancel);
        mDialogEdit.setText(mEditContent);
        mDialogEdit.setFocusable(true);
        mDialogEdit.setFocusableInTouchMode(true);
        mDialogEdit.requestFocus();
        // Binds NameInputFilter to the edit text with the value 20.
        new NameInputFilter().bindEditText(mDialogEdit,20);
        mDialogComfirm.setOnClickListener(this);
        mDialogCancel.setOnClickListener(this);
        mDialog.findViewById(R.id.dialog_root).setOnClickListener(this);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        // The keyboard request is posted 100 ms after show so that the window is up when it runs.
        // new Handler() binds to the calling thread's looper, so the constructor must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mDialogEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mDialogEdit, 0);
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_root:
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_confirm:
                // An unchanged trimmed nickname closes the dialog without a request.
                if (TextUtils.equals(mDialogEdit.getText().toString().trim(),mEditContent)){
                    dismiss();
                }else {
                    // The size comes from CommonUtil.getFilterSize, not String.length. A size of 0
                    // keeps the dialog open with no message; 1 to 14 saves; above 14 shows a toast
                    // and keeps it open.
                    int size = CommonUtil.INSTANCE.getFilterSize(mDialogEdit);
                    if (size == 0) {
                    }else
                    if (size <= 14) {
                        updateNickName(mDialogEdit.getText().toString().trim());
                    }else{
                        ApiExtKt.toast(mContext,mContext.getResources().getString(R.string.toast_edit_7_char),0);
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

    /**
     * 更新昵称到服务器
     */
    private void updateNickName(final String nickname) {
        // When offline, a toast is shown and neither the loading popup nor the request is made.
        if (!ApiExtKt.isConnectedNetwork(mContext)) {
            ApiExtKt.toast(mContext,mContext.getResources().getString(R.string.toast_request_again),0);
            return;
        }
        // Only the key and the encoded value are passed; no uid is added here.
        String postParam = "&key=nickname&value=" + android.net.Uri.encode(nickname);
        PopLoading.getInstance().setText(mContext.getResources().getString(R.string.saving)).show(mContext);
        String url = ApiUtils.INSTANCE.getApiUserSet(postParam);

        // A network error only hides the popup, and the dialog stays open for another try. A reply
        // that decodes to null behaves the same way.
        JsonObjectRequest myRequest = new JsonObjectRequest(url, null, resp -> {
            try {
                // Hidden before decoding, so an exception does not leave the popup showing.
                PopLoading.getInstance().hide(mContext);
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(mContext,resp);
                if (jsonObject != null) {
                    ApiExtKt.toast(mContext,mContext.getResources().getString(R.string.toast_save_success),0);
                    if (mUploadScuessListener != null) {
                        mUploadScuessListener.onScucess(nickname);
                    }
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> PopLoading.getInstance().hide(mContext));

        myRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(myRequest);
    }
}
