/*
 * Shows one noble level's icon and intro items in a two-column grid, filled from a NobleLevelData
 * in the "data" argument or from a level=4 user-info request. initView sets up the list and
 * decides, through isPrepared, whether lazyLoad may fetch. initData requests and parses the data.
 * setData draws the icon and list and forwards the level bean to the hosting NobleActivity or
 * NobleFragmentDialog. getUrlAction exposes the buy action stored in mNobleData.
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

public class NobleCountFragment extends BaseLazyFragment{

    private NobleLevelData mNobleData;
    private NobleAdapter mAdapter;
    private ImageView mIcon;
    private RecyclerView mRecycleview;
    /**
     * Becomes true without arguments, or when setData receives a non-null bean, and only then can
     * lazyLoad fetch.
     */
    private boolean isPrepared;

    @Override
    protected void lazyLoad() {
        // Fetching needs the fragment visible and initView finished. Arguments without a usable
        // bean keep isPrepared false and block it.
        if (isVisible && isPrepared) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_noble_view,inflater,container,savedInstanceState);

        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();

        mIcon=rootView.findViewById(R.id.noble_image);
        mRecycleview=rootView.findViewById(R.id.noble_recycleview);
        mAdapter=new NobleAdapter(getActivity());
        // Disabling change animations stops items flashing when rebound. The null check handles a
        // list with no animator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecycleview.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
            itemAnimator.setChangeDuration(0);
        }
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecycleview.setAdapter(mAdapter);

        // Preloaded data renders immediately, and setData marks the fragment prepared, so the
        // first visible lazyLoad still requests fresh data.
        if(getArguments()!=null){
            NobleLevelData data= (NobleLevelData) getArguments().getSerializable("data");
            if(data!=null){
                mNobleData=data;
                setData(data.getNoble_level_data());
            }
        }else{
            isPrepared=true;
        }
    }

    @Override
    public void onFragmentRefresh() {
        super.onFragmentRefresh();
        // A refresh always sends a new request, whatever isPrepared says.
        initData();
    }

    public void initData() {
        RoomStateInfo info = RoomManager.INSTANCE.getRoomStateInfo();
        // The room id is added when a room is active. For example, id 7 gives
        // "noble_level_data&level=4&created_in=room&created_in_id=7"; otherwise only the level is
        // sent.
        String stringUrl = info != null ? "noble_level_data&level=4&created_in=room&created_in_id=" + info.getId() : "noble_level_data&level=4";
        String url= ApiUtils.INSTANCE.getApiUserInfo(stringUrl);

        JsonObjectRequest request=new JsonObjectRequest(url, null, jsonObject -> {
            try{
                // The response is decoded first. A null result leaves mNobleData and the view as
                // they were.
                JSONObject jsonObject2 = MySingleton.INSTANCE.decodeJson(getActivity(),jsonObject);
                if (jsonObject2!=null){
                    mNobleData= JSON.parseObject(jsonObject2.toString(),NobleLevelData.class);
                    if(mNobleData!=null){
                        setData(mNobleData.getNoble_level_data());
                    }
                }


            }catch (Exception e){
                // Exceptions are only logged, and the empty error listener below also ignores
                // request failures.
                e.printStackTrace();
            }
        },error -> {
        });
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1f));
        MySingleton.INSTANCE.getRequestQueue().add(request);
    }

    public  String getUrlAction() {
        // Returns null when the data, its bean, or a non-empty buy action is missing.
        if(mNobleData!= null &&mNobleData.getNoble_level_data()!=null&&!TextUtils.isEmpty(mNobleData.getNoble_level_data().getBuy_button_action())){
            return mNobleData.getNoble_level_data().getBuy_button_action();
        }
        return null;
    }

    private void setData(NobleLevelData.NobleLevelDataBean noble_level_data) {
        // Without a bean nothing is rendered and isPrepared is left unchanged.
        if(noble_level_data==null)
            return;
        isPrepared=true;
        // The bitmap arrives asynchronously, and the ImageView is then resized to its width in
        // pixels, so 200 pixels wide gives a 200-pixel view.
        ImageUtil.INSTANCE.loadImageBitmap(getActivity(), noble_level_data.getIcon(), bitmap -> {
            ViewGroup.LayoutParams  layoutParams =mIcon.getLayoutParams();
            layoutParams.width = bitmap.getWidth();
            mIcon.setLayoutParams(layoutParams);
            mIcon.setImageBitmap(bitmap);
            return Unit.INSTANCE;
        });
        // The intro list goes to the adapter on every setData call, from arguments or a response.
        mAdapter.addAll(noble_level_data.getIntro_list());
        // NobleActivity hosts get the bean directly. Room activities pass it on only when the
        // parent fragment is a NobleFragmentDialog.
        if(getActivity() instanceof NobleActivity){
            ((NobleActivity) getActivity()).updateData(noble_level_data);
        }else if(getActivity() instanceof BaseRoomActivity){
            if(getParentFragment() instanceof NobleFragmentDialog){
                ((NobleFragmentDialog) getParentFragment()).updateData(noble_level_data);
            }
        }

    }

}
