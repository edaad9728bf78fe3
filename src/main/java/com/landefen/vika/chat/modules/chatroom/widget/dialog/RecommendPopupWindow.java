/*
 * Shows a two-column grid of recommended skill names in a full-width popup placed just below an
 * anchor view, and fills the grid when a server request returns. The caller's listener receives
 * the tapped item, and the popup then closes. onDismiss is called whenever the popup closes, by a
 * tap, an outside touch or dismiss(). Each showRecommendPop call builds a new PopupWindow and
 * adapter and overwrites the fields, so dismiss() affects only the latest popup.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.DefaultSkillListData;
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomRecommendAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class RecommendPopupWindow {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private RoomRecommendAdapter preformRecommendAdapter;
    private onClickListener mListener;

    public void showRecommendPop(Context context, View view, onClickListener listener) {
        if (null == context) {
            return;
        }
        mContext = context;
        mListener = listener;
        View parent = LayoutInflater.from(context).inflate(R.layout.pop_recommend, null, false);
        // The last argument makes the popup focusable. Together with the non-null background and
        // outside-touchable, this lets a touch outside close it, which also fires onDismiss.
        mPopupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.anim.bottom_in);
        mPopupWindow.setOutsideTouchable(true);
        mRecyclerView = parent.findViewById(R.id.recommend_recycleview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        preformRecommendAdapter = new RoomRecommendAdapter(context);
        // Forwards the tapped item and then dismisses. Because dismissing fires the dismiss
        // listener, the caller sees onClick followed by onDismiss.
        preformRecommendAdapter.setmPreformRecommendClick(item -> {
            if (null != mListener) {
                mListener.onClick(item);
            }
            if (null != mPopupWindow) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(() -> {
            if (null != mListener) {
                mListener.onDismiss();
            }

        });
        mRecyclerView.setAdapter(preformRecommendAdapter);
        // The request is queued before the popup is shown, so the grid starts empty and fills when
        // the response arrives.
        initData();
        parent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        parent.findViewById(R.id.root).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Sets x to 0 and y to the anchor's screen top plus its height, so the popup's top edge
        // meets the anchor's bottom edge. For example, an anchor at y = 200 with a height of 120
        // places the popup at 320.
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
    }


    private void initData() {
        if (null == mContext) {
            return;
        }
        // This key selects what the user-info endpoint returns, and the response is parsed as
        // DefaultSkillListData.
        String key = "default_skill_list";
        String api = ApiUtils.INSTANCE.getApiUserInfo(key);
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(api,
                null,
                response -> {
                    try {
                        JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(mContext, response);
                        if (null != jsonObject) {
                            DefaultSkillListData data = JSON.parseObject(jsonObject.toString(), DefaultSkillListData.class);
                            if (null == data) {
                                return;
                            }
                            // A missing or empty list leaves the grid empty; parse failures are
                            // only printed and network errors are ignored.
                            if (null != data.getDefault_skill_list() && data.getDefault_skill_list().size() != 0) {
                                preformRecommendAdapter.addAll(data.getDefault_skill_list());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                });
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(mJsonObjectRequest);
    }

    public interface onClickListener {
        void onClick(String item);

        void onDismiss();
    }

    /**
     * Does nothing when showRecommendPop has never created a popup.
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
