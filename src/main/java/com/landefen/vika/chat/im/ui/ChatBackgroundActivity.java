/*
 * Lets the user pick a background either from a server-provided list, shown by
 * ChatBackgroundFragment, or from the phone album, and then applies it. The intent's "type" extra
 * selects between chat and room (speek) mode and is stored in mUpdateUrl. The fragment reads that
 * value through getType to choose its list. An album pick is uploaded through UploadManager, and
 * the uploaded file name is then sent to the room background endpoint. A decoded reply posts
 * MESSAGE_REFRESH_DATA to MyHandler, which closes the screen.
 */
package com.landefen.vika.chat.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.utils.UploadManager;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.utils.imagepicker.AndroidImagePicker;
import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.vika.R;
import com.landefen.vika.chat.base.BaseActivity;
import com.landefen.vika.chat.customview.HeadLayout;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.utils.ApiUtils;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class ChatBackgroundActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The extra values map onto update keys: "private" becomes "chat_background" and "speek"
     * becomes "room_background".
     */
    public static final String SELECT_CHAT_BACKGROUND_TYPE = "type";
    public static final String SELECT_CHAT_TYPE_PRIVATE_CHAT = "private";
    public static final String SELECT_CHAT_TYPE_PRIVATE_URL = "chat_background";
    public static final String SELECT_CHAT_TYPE_SPEEK_CHAT = "speek";
    public static final String SELECT_CHAT_TYPE_SPEEK_URL = "room_background";  //房间背景和聊天背景更新地址参数

    private String mUpdateUrl;  //根据传递过来的参数进行区分聊天背景和房间背景

    /**
     * Message code posted after a successful update; MyHandler acts only on this code.
     */
    public final int MESSAGE_REFRESH_DATA = 101;

    /**
     * Created with the activity, so handleMessage runs on the thread that constructed it.
     */
    private Handler mHandler = new MyHandler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_backgroud);
        initView();

    }

    private void initView() {
        HeadLayout hl_title = findViewById(R.id.hl_title);
        hl_title.setBackClickListner(this);
        // When the extra is missing or matches neither value, mUpdateUrl stays null. The title is
        // changed only in room mode.
        if (getIntent() != null) {
            if (TextUtils.equals(getIntent().getStringExtra(SELECT_CHAT_BACKGROUND_TYPE), SELECT_CHAT_TYPE_PRIVATE_CHAT)) {
                mUpdateUrl = SELECT_CHAT_TYPE_PRIVATE_URL;
            } else if (TextUtils.equals(getIntent().getStringExtra(SELECT_CHAT_BACKGROUND_TYPE), SELECT_CHAT_TYPE_SPEEK_CHAT)) {
                mUpdateUrl = SELECT_CHAT_TYPE_SPEEK_URL;
                hl_title.getTextView_title().setText(getResources().getString(R.string.edit_information_item_boy_speek_bg));
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hl_title.getLayoutParams();
        // The header height is 44 dp converted to pixels plus the status bar height, so the title
        // sits below the status bar.
        layoutParams.height = OtherUtils.dpToPx(44) + ScreenUtil.getStatusBarHeight(this);
        hl_title.setLayoutParams(layoutParams);
        findViewById(R.id.rl_choose_from_phone_album).setOnClickListener(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added after mUpdateUrl is set, because its initView reads getType to
        // pick which list to request.
        transaction.add(R.id.fragment_container, new ChatBackgroundFragment());
        // commitAllowingStateLoss commits even after state has been saved; the cost is that the
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.rl_choose_from_phone_album:
                pickSingle();
                break;
        }
    }

    public String getType() {
        return mUpdateUrl;
    }

    private void pickSingle() {
        // Requests a single image; the result arrives in onImagePickCompleteListener.
        AppHelper.INSTANCE.pickPhotos(this, 1, true, false, onImagePickCompleteListener);
    }

    private String getUploadType() {
        // Any value other than the chat key, including null, falls back to the room key, so
        // uploads get one of the two keys.
        if (!TextUtils.equals(mUpdateUrl, SELECT_CHAT_TYPE_PRIVATE_URL)) {
            return SELECT_CHAT_TYPE_SPEEK_URL;
        } else {
            return SELECT_CHAT_TYPE_PRIVATE_URL;
        }
    }

    private AndroidImagePicker.OnImagePickCompleteListener onImagePickCompleteListener = (items, files) -> {
        // Nothing happens when the picker returns null, an empty list or a null first item. Only
        // the first item is used.
        if (items == null) {
            return;
        }

        if (items.isEmpty()) {
            return;
        }

        if (items.get(0) == null) {
            return;
        }

        // The popup stays up until one of the upload or request callbacks hides it.
        PopLoading.getInstance()
                .setText(getResources().getString(R.string.saving))
                .show(this);

        // The callback returns null as its lambda result. A null or empty list of uploaded items
        // is treated as a failed upload.
        UploadManager.INSTANCE.startUploadImageList(getUploadType(), items, (list) -> {
            if (list == null || list.isEmpty()) {
                PopLoading.getInstance().hide(ChatBackgroundActivity.this);
                ApiExtKt.toast(this, getResources().getString(R.string.toast_upload_fail), 0);
                return null;
            }
            // Hides the loading popup and returns when there is no room state.
            if (RoomManager.INSTANCE.getRoomStateInfo() == null) {
                PopLoading.getInstance().hide(ChatBackgroundActivity.this);
                return null;
            }

            // The uploaded item's name, not the local path, is sent as value, in the same id/value
            // query the adapter builds.
            ImageItem imageItem = list.get(0);
            String params = "&id=" + RoomManager.INSTANCE.getRoomStateInfo().getId();
            params += "&value=" + imageItem.name;

            String url = ApiUtils.INSTANCE.getApiRoomSetRoomBackground(params);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, response -> {
                try {
                    JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(this, response);
                    if (jsonObject != null) {
                        // Posting through the handler defers the finish to a later message rather
                        // than closing inside the response callback.
                        mHandler.sendEmptyMessage(MESSAGE_REFRESH_DATA);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PopLoading.getInstance().hide(ChatBackgroundActivity.this);
            }, error -> {
                PopLoading.getInstance().hide(ChatBackgroundActivity.this);
            });
            // Uses a 30000 ms timeout, against 5000 ms for the list requests.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1f));
            MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
            return null;
        });

    };

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_REFRESH_DATA) {
                // Only room mode reports RESULT_OK; chat mode closes without setting a result.
                if (mUpdateUrl.equals(SELECT_CHAT_TYPE_SPEEK_URL)) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
            }
        }
    }
}
