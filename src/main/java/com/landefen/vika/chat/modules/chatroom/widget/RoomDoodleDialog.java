/*
 * A bottom-anchored dialog where the user draws a picture by stamping a gift image along finger
 * strokes, then sends it as a gift. The arguments supply the gift, the room id, the receiver uid
 * and created_in. RoomDoodleView reports stroke state and point counts through its listener, which
 * drives setNumber, the look of the undo and delete buttons, and the tip. Sending builds a query
 * string and signs it together with the serialized stroke points. It posts the request on the
 * shared queue and, on success, updates the stored bean balance, PK scores, the gift effect and
 * user progress.
 */
package com.landefen.vika.chat.modules.chatroom.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.landefen.utils.EventBusUtils;
import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.encryption.EncryptionHelper;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.http.NormalPostRequest;
import com.landefen.vika.chat.model.GiftData;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.model.GiftLogData;
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController;
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity;
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper;
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public class RoomDoodleDialog extends DialogFragment implements View.OnClickListener {

    private RoomDoodleView mRoomDoodleView;
    private ImageView mGift;
    private TextView mGiftName, mTextNumber, mTextBean, mTips, mBackDraw, mDeleteDraw;

    /**
     * Room and receiver ids default to 0 when absent from the arguments, and sendStoreGift refuses
     * to send while either is 0.
     */
    private long mRoomid, mToUid;
    /**
     * mNumber is the latest point total reported by the view; mMaxNumber is the gift's paint limit
     * on that total.
     */
    private int mNumber, mMaxNumber;

    /**
     * Price of one point, parsed from bean_need; the cost shown is mNumber * mBeanData.
     */
    private Double mBeanData;
    private String mGiftId, mCreatedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_click_1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When there are no arguments or the payload is not a GiftListBean, mGiftId and mCreatedIn
        // stay empty, so sendStoreGift returns at its first check.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_doodle, container, false);
        mRoomDoodleView = view.findViewById(R.id.room_doodle);
        mBackDraw = view.findViewById(R.id.dialog_back);
        mDeleteDraw = view.findViewById(R.id.dialog_delete);
        mGift = view.findViewById(R.id.dialog_gift);
        mGiftName = view.findViewById(R.id.dialog_gift_name);
        mTextNumber = view.findViewById(R.id.dialog_number);
        mTextBean = view.findViewById(R.id.dialog_bean);
        mTips = view.findViewById(R.id.dialog_tips);
        view.findViewById(R.id.dialog_close).setOnClickListener(this);
        view.findViewById(R.id.dialog_gift_send).setOnClickListener(this);
        mBackDraw.setOnClickListener(this);
        mDeleteDraw.setOnClickListener(this);
        if (getArguments() != null) {
            Serializable sObject = getArguments().getSerializable("mDoodlePaint");
            if (sObject instanceof GiftListBean) {
                // The image loads asynchronously; until the callback runs, the view rejects
                // touches with a toast. The same bitmap is the brush image for strokes and the
                // preview.
                ImageUtil.INSTANCE.loadImageBitmap(getActivity(), ((GiftListBean) sObject).getPic(), bitmap -> {
                    mRoomDoodleView.setBitmap(bitmap);
                    mGift.setImageBitmap(bitmap);
                    return Unit.INSTANCE;
                });
                mGiftName.setText(((GiftListBean) sObject).getName());
                mMaxNumber = ((GiftListBean) sObject).getPaint();
                // bean_need must be a numeric string, since parseDouble throws on anything else.
                mBeanData = Double.parseDouble(((GiftListBean) sObject).getBean_need());
                mGiftId = ((GiftListBean) sObject).getId();
                // Sets the labels to 0/max. If the gift's paint limit is 0, 0 >= 0 holds, so
                // drawing is disabled at once and the limit toast shows.
                setNumber(0);
            }
            mRoomid = getArguments().getLong("roomid", 0);
            mToUid = getArguments().getLong("to_uid", 0);
            mCreatedIn = getArguments().getString("created_in", "");
        }
        // Two callbacks arrive: a boolean for whether any committed stroke exists, and the current
        // point total.
        mRoomDoodleView.setOnDrawLinister(new RoomDoodleView.onDrawListener() {
            @Override
            public void onDraw(boolean can_back) {
                // setCompoundDrawables uses the drawable's own bounds, so bounds are set first;
                // otherwise the icon would have zero size. can_back selects hover icons and 80%
                // white, else plain icons and 50% white.
                Drawable backDrawable = getResources().getDrawable(can_back ? R.drawable.icon_tuya_chehui_hover : R.drawable.icon_tuya_chehui);
                backDrawable.setBounds(0, 0, backDrawable.getIntrinsicWidth(), backDrawable.getIntrinsicHeight());
                mBackDraw.setCompoundDrawables(null, backDrawable, null, null);
                mBackDraw.setTextColor(getResources().getColor(can_back ? R.color.white80 : R.color.white50));
                Drawable deleteDrawable = getResources().getDrawable(can_back ? R.drawable.icon_tuya_delete_hover : R.drawable.icon_tuya_delete);
                deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
                mDeleteDraw.setCompoundDrawables(null, deleteDrawable, null, null);
                mDeleteDraw.setTextColor(getResources().getColor(!can_back ? R.color.white50 : R.color.white80));
            }

            @Override
            public void onDraw(int number) {
                // The view calls this on every move event, so the labels follow the drawing live;
                // the tip shows only while the total is zero.
                setNumber(number);
//                显示提示
                mTips.setVisibility(number == 0 ? View.VISIBLE : View.GONE);
            }
        });
        return view;
    }

    /**
     * Example: max 100, price 2.0, number 30 gives ":30/100" and ":60.0". Drawing stops once
     * number reaches max. The toast repeats on every update at or above the limit, because moves
     * keep reporting the count.
     */
    private void setNumber(int number) {
        mNumber = number;
        mTextNumber.setText(getResources().getString(R.string.room_gift_number) + ":" + number + "/" + mMaxNumber);
        mTextBean.setText(getResources().getString(R.string.me_bean) + ":" + (mNumber * mBeanData));
        mRoomDoodleView.setCanDraw(number < mMaxNumber);
        if (number >= mMaxNumber) {
            ApiExtKt.toast(getContext(), String.format(getResources().getString(R.string.toast_max_doodle_gift), mMaxNumber), 0);
        }
    }

    @Override
    public void onStart() {
        // Makes the window full size, anchored to the bottom and dimmed to 0.3, with a translucent
        // status bar; this runs before super.onStart().
        Window window = getDialog().getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            Rect windowRect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(windowRect);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.dimAmount = 0.3f; //调节透明度
            window.setAttributes(params);
        }
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_gift_send:
                sendStoreGift();
                break;
            case R.id.dialog_back:
                mRoomDoodleView.back();
                break;
            case R.id.dialog_delete:
                mRoomDoodleView.reset();

                break;
        }
    }


    /**
     * Returns silently when an id, the gift, created_in or the activity is missing, or when
     * nothing is drawn.
     */
    private void sendStoreGift() {
        if (mRoomid == 0 || mToUid == 0 || mNumber == 0 || TextUtils.isEmpty(mGiftId) || TextUtils.isEmpty(mCreatedIn) || getActivity() == null) {
            return;
        }
        // Example: 7 points shows the minimum-10 toast and keeps the dialog open for more drawing.
        if (mNumber < 10) {
            ApiExtKt.toast(getContext(), String.format(getResources().getString(R.string.toast_least_doodle_gift), 10), 0);
            return;
        }
        // The activity is captured before dismiss(), because the response handler runs after the
        // fragment has gone and uses this reference to decode.
        Activity ac = OtherUtils.scanForActivity(getActivity());
        dismiss();

        // Every parameter starts with '&'. In either PK mode, when the receiver equals the PK
        // anchor id, room_id is that anchor's id; otherwise it is the current room. The plain PK
        // mode is checked before the rank PK mode.
        String postParams = "&gift_id=" + mGiftId + "&to_uid=" + mToUid + "&number=" + mNumber + "&created_in=" + mCreatedIn + "&created_in_id=" + mRoomid;
        if (RoomPkHelper.INSTANCE.isPKMode()) {
            postParams = postParams + "&created_in_event=pk";
            // The comparison is done as strings. Example: mToUid 5001 and anchor id "5001" give
            // room_id=5001.
            if (TextUtils.equals(String.valueOf(mToUid), RoomManager.INSTANCE.getPkAnchorId()))
                postParams = postParams + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
            else postParams = postParams + "&room_id=" + mRoomid;
        } else if (RoomRankPkHelper.INSTANCE.isPkMode()) {
            postParams = postParams + "&created_in_event=pk";
            if (TextUtils.equals(String.valueOf(mToUid), RoomManager.INSTANCE.getPkAnchorId()))
                postParams = postParams + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
            else postParams = postParams + "&room_id=" + mRoomid;
        } else {
            postParams = postParams + "&room_id=" + mRoomid;
        }

        final Map<String, String> params = new HashMap<>();
        // The stroke points are a JSON array of strokes, each a list of point maps; they go in the
        // body and are signed, but stay out of the URL.
        String gsonString = new Gson().toJson(mRoomDoodleView.getListPoint());
        params.put("doodle", gsonString);
        // the doodle goes into the signature and the body, but not into the url
        String signParams = postParams + "&doodle=" + gsonString;

        // The first element of the result goes to the URL builder, and the second becomes the
        // _sign body field.
        String[] encrypt = EncryptionHelper.INSTANCE.getPostApiCommon(signParams);
        params.put("_sign", encrypt[1]);
        String urlStr = ApiUtils.INSTANCE.getApiGiftLogCreate(encrypt[0], postParams);
        NormalPostRequest stringRequest = new NormalPostRequest(urlStr, response -> {
            try {
                // A null result from decodeJson means there is nothing to apply.
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(ac, response);
                if (jsonObject != null) {
                    // The msg field is parsed again into GiftData; a missing data object stops all
                    // further updates.
                    GiftData data = JSON.parseObject(jsonObject.getString("msg"), GiftData.class);
                    if (data == null || data.getData() == null) return;

                    if (data.getData().getUser() != null) {
                        String bean = data.getData().getUser().getBean();
                        MMKVUtils.INSTANCE.saveUserBean(bean);
                    }
                    // Rank-PK scores are applied only when score data is present. Otherwise, in
                    // plain PK mode the score object, possibly null, is posted through EventBus.
                    if (data.getData().getPk_score_data() != null && RoomRankPkHelper.INSTANCE.isPkMode()) {
                        RoomRankPkHelper.INSTANCE.updatePkScoreData(data.getData().getPk_score_data());
                    } else if (RoomPkHelper.INSTANCE.isPKMode()) {
                        EventBusUtils.INSTANCE.updatePkScoreInfo(data.getData().getPk_score_data());
                    }

                    // The effect and the progress update run only when the raw msg yields a gift
                    // model.
                    GiftChatEntity giftChatEntity = new GiftChatEntity(data.getRoom_id(), jsonObject.get("msg").toString());
                    if (giftChatEntity.getGiftModel() != null) {
                        if (giftChatEntity.getGiftModel() != null)
                            showLocalGiftEffect(giftChatEntity);
                        RoomGiftsManager.INSTANCE.updateUserProgress(giftChatEntity.getGiftModel(), mToUid);
                    }
                }
            } catch (Exception e) {
                // Any parsing or update failure is printed and dropped, so the user sees nothing.
                e.printStackTrace();
            }
        }, error -> {
            // The error toast needs a live, non-finishing activity; otherwise the failure stays
            // silent.
            if (getActivity() != null && !getActivity().isFinishing())
                ApiExtKt.toast(getActivity(), getResources().getString(R.string.server_error_tips), 0);
        }, params);

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(stringRequest);
    }

    /**
     * During an established audio/video chat, the gift goes to RoomGiftsManager's own-gift
     * display; otherwise RoomHelper plays the room effect. Failures are swallowed.
     */
    private void showLocalGiftEffect(GiftChatEntity entity) {
        try {
            if (AvChatViewController.Companion.get().isEstablish()) {
                if (entity != null) {
                    GiftLogData data = entity.getGiftModel();
                    if (data != null) {
                        RoomGiftsManager.INSTANCE.startMyGiftInfo(data);
                    }
                }
            } else {
                RoomHelper.INSTANCE.showLocalGiftEffect(entity);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
