/*
 * Displays a noble rank page, an icon plus a two-column intro grid, whose data is requested from
 * the user-info API with level=5. initView fills the page at once from a serialized NobleLevelData
 * in the "data" argument. Otherwise initData, triggered by lazyLoad or onFragmentRefresh, fetches
 * it. Either source reaches setData, which sizes and sets the icon, fills the grid, sets
 * isPrepared and forwards the level bean to the NobleActivity or NobleFragmentDialog hosting the
 * page. mNobleData keeps the newest model for getUrlAction.
 */
package com.landefen.vika.chat.modules.me.noble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.NobleLevelData;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.modules.me.noble.NobleActivity;
import com.landefen.vika.chat.modules.me.noble.adapter.NobleAdapter;
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * marquis爵位
 */
public class NobleMarquisFragment extends BaseLazyFragment {

    private ImageView mIcon;
    private RecyclerView mRecycleview;

    private NobleAdapter mAdapter;

    /**
     * Must be true for lazyLoad to fetch. It is set when no arguments exist or when setData gets a
     * non-null bean, and it stays false if the argument or its bean is null.
     */
    private boolean isPrepared;

    /**
     * Newest model from arguments or network; source of getUrlAction's result.
     */
    private NobleLevelData mNobleData;

    @Override
    protected void lazyLoad() {
        // Both conditions are required; isVisible is a BaseLazyFragment field.
        if (isVisible && isPrepared) {
            initData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_noble_view, inflater, container, savedInstanceState);
        return rootView;

    }

    @Override
    protected void initView() {
        super.initView();
        mIcon = (ImageView) rootView.findViewById(R.id.noble_image);
        mRecycleview = (RecyclerView) rootView.findViewById(R.id.noble_recycleview);

        mAdapter = new NobleAdapter(getActivity());
        // Disabling change animations makes adapter updates redraw items in place without a
        // cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecycleview.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
            animator.setChangeDuration(0);
        }

        // Tells RecyclerView that content changes do not alter its own size, so it need not
        // re-measure itself.
        mRecycleview.setHasFixedSize(true);

        mRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecycleview.setAdapter(mAdapter);
        // An argument bundle with "data" fills the page right away. No arguments at all only marks
        // the fragment prepared, leaving the fetch to lazyLoad.
        if (getArguments() != null) {
            NobleLevelData data = (NobleLevelData) getArguments().getSerializable("data");
            if (data != null) {
                this.mNobleData = data;
                setData(data.getNoble_level_data());
            }
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onFragmentRefresh() {
        super.onFragmentRefresh();
        // Refresh fetches again regardless of visibility or preparation.
        initData();
    }

    public void initData() {
        RoomStateInfo roomInfo = RoomManager.INSTANCE.getRoomStateInfo();
        // Level 5 is requested. Inside a room, the room id is added, e.g. id 7 yields
        // "noble_level_data&level=5&created_in=room&created_in_id=7".
        String action = "noble_level_data&level=5";
        if (roomInfo != null) {
            action = action + "&created_in=room&created_in_id=" + roomInfo.getId();
        }

        String path = ApiUtils.INSTANCE.getApiUserInfo(action);

        // A null request body makes this Volley request a GET.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(path, null,
                response -> {
                    try {
                        JSONObject body = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                        // If decodeJson yields null, nothing changes.
                        if (body != null) {
                            // The field is overwritten before its null check, so a null parse
                            // result leaves getUrlAction returning null.
                            mNobleData = JSON.parseObject(body.toString(), NobleLevelData.class);
                            if (mNobleData != null){
                                setData(mNobleData.getNoble_level_data());
                            }
                        }

                    } catch (Exception e) {
                        // Exceptions while parsing or updating views are only printed.
                        e.printStackTrace();
                    }

                },
                error -> {

                });

        // Failures go to an empty error listener and the previous display remains. The retry
        // policy is attached before queuing on the shared queue.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonRequest);
    }

    @Override
    public String getUrlAction() {
        // Gives null unless the bean exists and its buy action is non-empty.
        if (mNobleData != null && mNobleData.getNoble_level_data() != null && !TextUtils.isEmpty(mNobleData.getNoble_level_data().getBuy_button_action())){
            return  mNobleData.getNoble_level_data().getBuy_button_action();
        }else{
            return null;
        }
    }

    private void setData(NobleLevelData.NobleLevelDataBean data){

        // Nothing is updated for a null bean, and isPrepared keeps its value.
        if (data == null){
            return;
        }
        isPrepared = true;
        // The bitmap arrives later through a Kotlin function callback, hence the Unit return.
        ImageUtil.INSTANCE.loadImageBitmap(getActivity(), data.getIcon(), (bitmap -> {
            // The view's layout width is set to the bitmap's pixel width before the image is
            // shown, while the height keeps its layout value. For example, a 240-pixel-wide icon
            // gives a 240-pixel-wide view.
            ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
            layoutParams.width = bitmap.getWidth();
            mIcon.setLayoutParams(layoutParams);
            mIcon.setImageBitmap(bitmap);
            return Unit.INSTANCE;
        }));
        // Each call, including each refresh, passes the intro list to the adapter.
        mAdapter.addAll(data.getIntro_list());
        // A NobleActivity host receives the bean directly. Within a BaseRoomActivity, only a
        // parent NobleFragmentDialog receives it, and other hosts receive nothing.
        if (getActivity() instanceof NobleActivity) {
            ((NobleActivity) getActivity()).updateData(data);
        } else if (getActivity() instanceof BaseRoomActivity) {
            if (getParentFragment() instanceof NobleFragmentDialog) {
                ((NobleFragmentDialog) getParentFragment()).updateData(data);
            }
        }
    }

}
