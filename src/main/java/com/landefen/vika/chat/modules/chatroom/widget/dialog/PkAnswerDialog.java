/*
 * Asks the user to accept or refuse an incoming PK request, with a per-second countdown on the
 * accept button that closes the dialog when it runs out. setInfo writes to views found in
 * onCreate, so it has to be called after the dialog is shown. It fills in the applicant and starts
 * a Timer whose background thread decrements countDown and posts the new label to the UI thread.
 * Accept and refuse each send one request carrying the applicant's uid. When the response decodes,
 * the dialog closes, and accept may first enter a room. The back key is swallowed, so the dialog
 * closes through the buttons, the timeout or a direct dismiss.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.landefen.utils.MMKVUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.PkApplyData;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PkAnswerDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private PkApplyData mPkApplyData;

    private ImageView mAvatar;
    private TextView mNickname;
    private TextView mRefuse;
    private TextView mAccept;
    /**
     * Seconds left. It is decremented on the timer thread and read inside the runnable posted to
     * the UI thread.
     */
    private long countDown = 0;
    /**
     * The current countdown timer. It is replaced on each setTimeStart and cancelled when the
     * dialog is no longer showing, when the countdown expires, or on detach.
     */
    private Timer mTimer;

    public PkAnswerDialog(Context context) {
        super(context, R.style.dialog_click);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // transparent status bar for dialog
        }
        super.setContentView(R.layout.dialog_answer_pk);


        if (null != window) {
            window.setWindowAnimations(R.style.beautyDialogAnim);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.dimAmount = 0.5f;
            window.setAttributes(wlp);
        }

        mAvatar = findViewById(R.id.avatar);
        mNickname = findViewById(R.id.nickname);
        mRefuse = findViewById(R.id.dialog_refuse);
        mAccept = findViewById(R.id.dialog_accept);
        mRefuse.setOnClickListener(this);
        mAccept.setOnClickListener(this);

        // Consumes the first back-key event so back cannot cancel the dialog; other keys and
        // repeated back events fall through to default handling.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                return true;
            }
            return false;
        });
    }

    /**
     * A null argument is ignored. The timeout sets both the initial label and the countdown start.
     */
    public void setInfo(PkApplyData data) {
        if (null == data) {
            return;
        }

        mPkApplyData = data;
        ImageUtil.INSTANCE.loadImage(mAvatar, mPkApplyData.getUser().getAvatar(), false, true, 0);
        mNickname.setText(mPkApplyData.getUser().getNickname());
        mAccept.setText(String.format(mContext.getResources().getString(R.string.pk_answer_accept), mPkApplyData.getTimeout()));
        setTimeStart(mPkApplyData.getTimeout());

    }

    /**
     * Cancels any earlier timer first, so repeated setInfo calls never leave two countdowns
     * running.
     */
    private void setTimeStart(long time) {
        countDown = time;
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }

        mTimer = new Timer();
        // The first tick comes after one second and then every second. For example, with a timeout
        // of 10 the label reads 10, then 9 after one second, and so on to 0 after ten seconds; the
        // eleventh tick takes countDown to -1 and dismisses.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A dialog that was hidden some other way stops its own timer here, so no further
                // label updates are posted.
                if (!isShowing()) {
                    if (null != mTimer) {
                        mTimer.cancel();
                    }
                    mTimer = null;
                    return;
                }

                countDown = countDown - 1;
                if (countDown < 0) {
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = null;
                    dismiss();
                    return;
                }

                // TimerTask runs off the main thread, so the text change is posted to the button's
                // UI thread.
                mAccept.post(() -> mAccept.setText(String.format(mContext.getResources().getString(R.string.pk_answer_accept), countDown)));

            }
        }, 1000, 1000);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_refuse:
                refusePk();
                break;
            case R.id.dialog_accept:
                acceptPk();
                break;
        }
    }

    private void refusePk() {
        if (null == mPkApplyData || null == mContext) {
            return;
        }
        // The applicant's uid is sent with a fixed origin of friend; accept builds the same
        // parameters.
        String post = "&to_uid=" + mPkApplyData.getUser().getUid() + "&origin=friend";
        String api = ApiUtils.INSTANCE.pkRefuse(post);
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(api,
                null,
                response -> {
                    try {
                        JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(mContext, response);
                        // The dialog closes only when decodeJson returns non-null. On a null
                        // result or a network error (the error handler is empty), it stays open
                        // and the countdown keeps running.
                        if (null != jsonObject) {
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                });
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(mJsonObjectRequest);
    }

    private void acceptPk() {
        if (null == mPkApplyData || null == mContext) {
            return;
        }
        String post = "&to_uid=" + mPkApplyData.getUser().getUid() + "&origin=friend";
        String api = ApiUtils.INSTANCE.pkAccept(post);
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(api,
                null,
                response -> {
                    try {
                        JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(mContext, response);
                        if (null != jsonObject) {
                            // When getShowRoomFloat() is true, it enters the room keyed by the
                            // current user's uid before dismissing.
                            if (RoomHelper.INSTANCE.getShowRoomFloat()) {
                                RoomHelper.INSTANCE.enterRoom(getContext(), String.valueOf(MMKVUtils.INSTANCE.getUid()), 0, false, null, false, null, null);
                            }
                            dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                });
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(mJsonObjectRequest);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the timer when the window goes away, so the background thread does not keep
        // ticking after the dialog is detached.
        super.onDetachedFromWindow();
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
