/*
 * Asks the user to retype their own account ID before closing the account. onCreate sets up the
 * window and shows the ID in a tip. confirm checks the typed ID, closeAccount shows a confirmation
 * popup with the nickname and ID, and closeAccountFromServer sends the close request behind a
 * loading popup. Only when the server response decodes to non-null data does the dialog toast
 * success, dismiss and log out, which removes the stored uid and calls UserUtils.logout.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.UserHelper;
import com.landefen.vika.chat.customview.PopConfirmView;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.UserUtils;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class CloseAccountDialog extends AppCompatDialog {

    private EditText et_uid;
    private TextView tv_edit_tip1;

    /**
     * Used for resources, toasts and both popups, which are all shown against this activity.
     */
    private Activity activity;

    public CloseAccountDialog(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowAttributes();
        setContentView(R.layout.dialog_close_account);
        tv_edit_tip1 = findViewById(R.id.tv_edit_tip1);
        et_uid = findViewById(R.id.et_uid);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());

        // The app_id string is a format string filled with the stored uid, so the user can see
        // which ID to type.
        tv_edit_tip1.setText(String.format(getContext().getResources()
                .getString(R.string.app_id), MMKVUtils.INSTANCE.getUid()));

    }

    //Window参数设置
    private void setWindowAttributes() {
        Window window = getWindow();

        // Opens the keyboard along with the dialog and pans the window rather than resizing it, so
        // the ID field is ready for input.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final int padding = OtherUtils.dpToPx(40);
        final int top = 0;
        final int bottom = 0;
        // With a transparent background and MATCH_PARENT width, the 40dp left and right decor
        // padding is what leaves visible margins around the card.
        window.getDecorView().setPadding(padding, top, padding, bottom);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        window.setWindowAnimations(R.style.UniversalDialogAnimationStyle);

        window.setDimAmount(0.4f);
    }

    private void confirm() {
        String uid = et_uid.getText().toString().trim();
        // 空的时候提示输入
        if (TextUtils.isEmpty(uid)) {
            ApiExtKt.toast(activity, activity.getResources().getString(R.string.toast_edit_id), Toast.LENGTH_SHORT);
            return;
        }
        //ID应该是自己账号的
        if (!TextUtils.equals(String.valueOf(MMKVUtils.INSTANCE.getUid()), uid)) {
            ApiExtKt.toast(activity, activity.getResources().getString(R.string.toast_edit_id_error), Toast.LENGTH_SHORT);
            return;
        }
        closeAccount(uid);
    }

    private void closeAccount(String uid) {
        PopConfirmView.getInstance()
                .setTitle(activity.getResources().getString(R.string.pop_cancel_account))
                .setText(activity.getResources().getString(R.string.edit_information_name) + ":“" + MMKVUtils.INSTANCE.getUserNickname() + "”\n" +
                        "ID:“" + uid + "”")
                .setYesClickListener(view -> closeAccountFromServer(uid))
                .setOnNoClickListener(view -> {
                    // Declining in the confirmation popup also closes this dialog.
                    dismiss();
                })
                .show(activity);
    }

    //请求注销
    private void closeAccountFromServer(String uid) {
        PopLoading.getInstance().setText(activity.getResources().getString(R.string.pop_process)).show(activity);
        StringBuilder stringBuilder = new StringBuilder();
        // The uid travels as a query fragment that ApiUtils joins to the close endpoint.
        stringBuilder.append("&uid=").append(uid);
        String getUserCloseUrl = ApiUtils.INSTANCE.getApiUserClose(stringBuilder.toString());

        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (getUserCloseUrl, null, response -> {
                    try {
                        PopLoading.getInstance().hide(activity);

                        JSONObject dataJson = MySingleton.INSTANCE.decodeJson(activity, response);
                        // A null result from decodeJson hides the loading popup but leaves this
                        // dialog open and the user logged in.
                        if (dataJson != null) {
                            ApiExtKt.toast(activity, activity.getResources().getString(R.string.toast_process_success), Toast.LENGTH_SHORT);
                            dismiss();
                            logout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    PopLoading.getInstance().hide(activity);
                    MySingleton.INSTANCE.showVolleyError(activity, error);
                });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
        MySingleton.INSTANCE.getRequestQueue().add(jsObjRequest);
    }

    private void logout() {
        UserHelper.INSTANCE.deleteUid(MMKVUtils.INSTANCE.getUid());
        UserUtils.INSTANCE.logout(activity, true);
    }


}
