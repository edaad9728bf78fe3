/*
 * Shows the gifts a user has received, as a four-column LRecyclerView grid with pull to refresh.
 * initView builds the list and a footer, marks the fragment prepared and loads straight away.
 * lazyLoad and onRefresh load again. initData requests "gift_collect" for the "uid" argument and
 * swaps in the result when it is non-empty. It then chooses between content and the empty view by
 * item count, and ends the refresh indicator and footer.
 */
package com.landefen.vika.chat.modules.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.GiftCollectData;
import com.landefen.vika.chat.modules.homepage.adapter.GiftWallDialogAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.LuRecyclerViewUtils;

import org.json.JSONObject;

/**
 *
 * 收到的礼物collect=gift_collect
 *
 */

public class MeWallFragment extends BaseLazyFragment implements  OnRefreshListener{

	private LRecyclerViewAdapter mLRecyclerViewAdapter;
	private GiftWallDialogAdapter mGiftWallDialogAdapter;

	/**
	 * Set at the end of initView, so lazyLoad never calls initData before the adapter and views
	 * exist.
	 */
	private boolean isPrepared;
	private LinearLayout ll_loading_view;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return createView(R.layout.fragment_common, inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		super.initView();
		mLRecyclerView = (LRecyclerView) rootView.findViewById(R.id.lrv_one_to_one_list);
		mLRecyclerView.setOnRefreshListener(this);
		// The library's own footer is removed, and a custom loading footer is added below.
		LuRecyclerViewUtils.removeFooterView(mLRecyclerView);
		mLRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(mGiftWallDialogAdapter = new GiftWallDialogAdapter(getActivity()));
		mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
		((SimpleItemAnimator) mLRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		mLRecyclerView.setHasFixedSize(true);

		View footView = View.inflate(getActivity(), R.layout.layout_recyclerview_footer_loading, null);
		mLRecyclerViewAdapter.addFooterView(footView);
		ll_loading_view = footView.findViewById(R.id.loading_view);
		// The loading view inside the footer is full width and gets a 49dp bottom margin.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		params.setMargins(0,  0, 0, OtherUtils.dpToPx(49));
		ll_loading_view.setLayoutParams(params);

		isPrepared=true;
		initData();
	}

	@Override
	protected void lazyLoad() {
		// initView has already loaded once, so becoming visible fetches again; clearing before
		// addAll keeps the items from doubling.
		if (isVisible && isPrepared){
			initData();
		}
	}


	 public void initData(){
		 // The full-screen loading view appears only when the list is empty; during a refresh the
		 // current items stay visible.
		 if (mGiftWallDialogAdapter.getItemCount()==0){
			 showLoadingView();
		 }
		// Without arguments uid stays 0. With uid 42 the query becomes "gift_collect&uid=42".
		long uid=0;
		if (getArguments()!=null){
			uid= getArguments().getLong("uid", 0L);
		}
		 String s = "gift_collect" +
				 "&uid=" + uid;
		 String getApiUserInfo = ApiUtils.INSTANCE.getApiUserInfo(s);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(getApiUserInfo, null, response -> {
			try {
				hideLoadingView();
				JSONObject jObj = MySingleton.INSTANCE.decodeJson(getActivity(), response);

				if (jObj != null) {
					GiftCollectData mData = JSON.parseObject(jObj.toString(), GiftCollectData.class);
						// An empty or missing result does not clear the adapter, so gifts already
						// shown remain.
						if (mData != null && mData.getGift_collect()!=null && mData.getGift_collect().size()!=0){
						mGiftWallDialogAdapter.clear();
						mGiftWallDialogAdapter.addAll(mData.getGift_collect());
					}
				}

				// With no items this shows the empty-state text and image, whose retry reloads.
				showErrorView(mGiftWallDialogAdapter.getItemCount()>0,"\u8fd8\u6ca1\u6709\u6536\u5230\u8fc7\u793c\u7269\u54df", R.drawable.kongbai_wushuju, view -> initData());
				mLRecyclerView.refreshComplete();
				ll_loading_view.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}, error -> {
			hideLoadingView();
			mLRecyclerView.refreshComplete();
			ll_loading_view.setVisibility(View.GONE);
			showErrorView(mGiftWallDialogAdapter.getItemCount()>0, view -> initData());
		});

		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0F));
		MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);

	}

	@Override
	public void onRefresh() {
		initData();
	}

}
