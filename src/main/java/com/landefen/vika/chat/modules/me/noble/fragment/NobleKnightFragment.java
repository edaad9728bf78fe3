/*
 * Shows one noble rank's page, a rank icon above a two-column grid of intro items, using data
 * requested from the user-info API with level=1. Data arrives in one of two ways: initView reads a
 * serialized NobleLevelData from the "data" argument, or initData, called from lazyLoad or
 * onFragmentRefresh, fetches it over the network. Both paths end in setData, which fills the icon
 * and grid, marks the fragment prepared and passes the level bean to the hosting NobleActivity or
 * NobleFragmentDialog. The latest model stays in mNobleData so that getUrlAction can return its
 * buy button action.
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
 * 骑士
 */
public class NobleKnightFragment extends BaseLazyFragment {

    private ImageView mIcon;
    private RecyclerView mRecycleview;

    private NobleAdapter mAdapter;

    /**
     * Gates lazyLoad. It becomes true when there are no arguments, or once setData receives a
     * non-null level bean, so a fragment whose argument or bean is missing stays unprepared.
     */
    private boolean isPrepared;

    /**
     * Last model received from the arguments or the network; getUrlAction reads it.
     */
    private NobleLevelData mNobleData;

    @Override
    protected void lazyLoad() {
        // Fetches only when both flags hold; isVisible is inherited from BaseLazyFragment.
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
        // With change animations off, item updates redraw in place instead of cross-fading old and
        // new item views.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecycleview.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
            animator.setChangeDuration(0);
        }

        // Lets RecyclerView skip re-measuring itself when the adapter contents change.
        mRecycleview.setHasFixedSize(true);

        mRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecycleview.setAdapter(mAdapter);
        // With a "data" argument, the page is filled at once from it. With no arguments at all,
        // the page is only marked prepared so that lazyLoad will fetch.
        if (getArguments() != null){
            NobleLevelData data = (NobleLevelData) getArguments().getSerializable("data");
            if (data != null){
                this.mNobleData = data;
                setData(data.getNoble_level_data());
            }
        }else{
            isPrepared = true;
        }
    }

    @Override
    public void onFragmentRefresh() {
        super.onFragmentRefresh();
        // A refresh always fetches again, without checking isVisible or isPrepared.
        initData();
    }

    public void initData() {

        RoomStateInfo roomInfo = RoomManager.INSTANCE.getRoomStateInfo();
        // When RoomManager reports a current room, its id is appended. For example, room id 42
        // gives "noble_level_data&level=1&created_in=room&created_in_id=42".
        String action = "noble_level_data&level=1";
        if (roomInfo != null) {
            action = action + "&created_in=room&created_in_id=" + roomInfo.getId();
        }
        String path = ApiUtils.INSTANCE.getApiUserInfo(action);
        // Volley's JsonObjectRequest sends a GET when the request body is null.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(path, null,
                response -> {
                    try {
                        JSONObject body = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                        // A null body from decodeJson leaves the model and views as they were.
                        if (body != null) {

                            // mNobleData is replaced before the null check, so a null parse result
                            // also makes getUrlAction return null.
                            mNobleData = JSON.parseObject(body.toString(), NobleLevelData.class);
                            if (mNobleData != null){
                                setData(mNobleData.getNoble_level_data());
                            }
                        }

                    } catch (Exception e) {
                        // Parse or display exceptions are printed and swallowed, so one bad
                        // response does not end the fragment.
                        e.printStackTrace();

                    }

                },
                error -> {

                });


        // The error listener is empty, so a failed request leaves the page showing its previous
        // contents. The retry policy is set before the request is added to the shared queue.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonRequest);
    }

    @Override
    public String getUrlAction() {
        // A missing bean, or an empty or null action, counts as no action and gives null.
        if (mNobleData != null && mNobleData.getNoble_level_data() != null && !TextUtils.isEmpty(mNobleData.getNoble_level_data().getBuy_button_action())){
            return  mNobleData.getNoble_level_data().getBuy_button_action();
        }else{
            return null;
        }
    }

    private void setData(NobleLevelData.NobleLevelDataBean data){
        // A null bean leaves the views, mNobleData's display and isPrepared untouched.
        if (data == null){
            return;
        }
        isPrepared = true;
        // The icon loads asynchronously. The callback returns Unit because ImageUtil takes a
        // Kotlin function.
        ImageUtil.INSTANCE.loadImageBitmap(getActivity(), data.getIcon(), (bitmap -> {
            mIcon.setImageBitmap(bitmap);
            return Unit.INSTANCE;
        }));
        // The intro list is handed to the adapter on every call, including after each refresh.
        mAdapter.addAll(data.getIntro_list());

        // The bean goes to a NobleActivity host directly. In a BaseRoomActivity it goes only to a
        // parent that is a NobleFragmentDialog. Any other host gets nothing.
        if (getActivity() instanceof NobleActivity) {
            ((NobleActivity) getActivity()).updateData(data);
        } else if (getActivity() instanceof BaseRoomActivity) {
            if (getParentFragment() instanceof NobleFragmentDialog) {
                ((NobleFragmentDialog) getParentFragment()).updateData(data);
            }
        }
    }


}
