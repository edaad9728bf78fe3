/*
 * Renders a noble rank page, made of an icon and a two-column intro grid, for data requested from
 * the user-info API with level=3. initView takes a serialized NobleLevelData from the "data"
 * argument when one is given. Otherwise initData, called by lazyLoad or onFragmentRefresh, loads
 * it over the network. Both routes pass the level bean to setData, which resizes and shows the
 * icon, fills the grid, sets isPrepared and tells the hosting NobleActivity or
 * NobleFragmentDialog. mNobleData holds the newest model so getUrlAction can report its buy button
 * action.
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
 * viscount爵位
 */
public class NobleViscountFragment extends BaseLazyFragment {

    private ImageView mIcon;
    private RecyclerView mRecycleview;

    private NobleAdapter mAdapter;

    /**
     * Controls whether lazyLoad fetches. It turns true with no arguments, or after setData
     * receives a non-null bean, and stays false when the "data" argument or its bean is null.
     */
    private boolean isPrepared;

    /**
     * Latest model from either source; getUrlAction reads it.
     */
    private NobleLevelData mNobleData;

    @Override
    protected void lazyLoad() {
        // Fetch happens only if visible and prepared; isVisible belongs to BaseLazyFragment.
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
        // Without change animations, updated items are redrawn in place rather than cross-faded.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecycleview.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
            animator.setChangeDuration(0);
        }

        // RecyclerView can skip re-measuring itself because adapter changes are declared not to
        // affect its size.
        mRecycleview.setHasFixedSize(true);

        mRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecycleview.setAdapter(mAdapter);
        // The "data" argument fills the page immediately. A fragment with no arguments is just
        // marked prepared so lazyLoad performs the fetch.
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
        // Refreshing always starts a new fetch, bypassing the lazyLoad checks.
        initData();
    }

    public void initData() {
        RoomStateInfo roomInfo = RoomManager.INSTANCE.getRoomStateInfo();
        // Level 3 is requested. When RoomManager has a current room, its id is appended, e.g. id
        // 15 gives "noble_level_data&level=3&created_in=room&created_in_id=15".
        String action = "noble_level_data&level=3";
        if (roomInfo != null) {
            action = action + "&created_in=room&created_in_id=" + roomInfo.getId();
        }

        String path = ApiUtils.INSTANCE.getApiUserInfo(action);
        // Volley's JsonObjectRequest issues a GET because the body argument is null.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(path, null,
                response -> {
                    try {
                        JSONObject body = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                        // A null result from decodeJson skips every update.
                        if (body != null) {
                            // Assigning before the null check means a null parse result makes
                            // getUrlAction return null afterward.
                            mNobleData = JSON.parseObject(body.toString(), NobleLevelData.class);
                            if (mNobleData != null){
                                setData(mNobleData.getNoble_level_data());
                            }
                        }

                    } catch (Exception e) {
                        // Any exception in parsing or display is printed and otherwise ignored.
                        e.printStackTrace();
                    }

                },
                error -> {

                });


        // Errors reach an empty listener, so the page keeps its prior content. The retry policy is
        // set on the request before it joins the shared queue.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonRequest);
    }

    @Override
    public String getUrlAction() {
        // A null model, null bean, or null or empty action all give null.
        if (mNobleData != null && mNobleData.getNoble_level_data() != null && !TextUtils.isEmpty(mNobleData.getNoble_level_data().getBuy_button_action())){
            return  mNobleData.getNoble_level_data().getBuy_button_action();
        }else{
            return null;
        }
    }

    private void setData(NobleLevelData.NobleLevelDataBean data){
        // A null bean changes nothing, including isPrepared.
        if (data == null){
            return;
        }
        isPrepared = true;
        // Loading is asynchronous, and the Kotlin function callback must return Unit.
        ImageUtil.INSTANCE.loadImageBitmap(getActivity(), data.getIcon(), (bitmap -> {

            // Before showing the image, the view's layout width is matched to the bitmap's pixel
            // width while the height stays as laid out. For example, a 200-pixel-wide bitmap gives
            // a 200-pixel-wide view.
            ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
            layoutParams.width = bitmap.getWidth();
            mIcon.setLayoutParams(layoutParams);
            mIcon.setImageBitmap(bitmap);
            return Unit.INSTANCE;
        }));

        // The adapter receives the intro list on every call, refreshes included.
        mAdapter.addAll(data.getIntro_list());

        // A NobleActivity host gets the bean. In a BaseRoomActivity, only a NobleFragmentDialog
        // parent gets it, and no other host is told.
        if (getActivity() instanceof NobleActivity) {
            ((NobleActivity) getActivity()).updateData(data);
        } else if (getActivity() instanceof BaseRoomActivity) {
            if (getParentFragment() instanceof NobleFragmentDialog) {
                ((NobleFragmentDialog) getParentFragment()).updateData(data);
            }
        }
    }

}
