/*
 * Shows the default avatar choices as a paged three-column grid loaded from the user-info API.
 * initView builds the adapter and the grid, then loads page 1 at once. Refresh resets page to 1,
 * and load-more increments it before calling initData again. The response handler clears the
 * adapter on page 1 and appends the returned avatars. After an empty later page or an error, page
 * is stepped back, so the next load-more retries the same number.
 */
package com.landefen.vika.chat.modules.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.HomePageAvatarList;
import com.landefen.vika.chat.modules.homepage.adapter.HomePageAvatarAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.json.JSONObject;

public class HomePageAvatarFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Footer spinner shown while a later page loads; it exists only once initLayoutManager has
     * run.
     */
    private LinearLayout ll_loading_view;
    /**
     * 1-based page number used by the next request.
     */
    private int page = 1;
    private HomePageAvatarAdapter adapter;

    public HomePageAvatarFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in the inherited rootView, which initView reads to find the list.
        rootView = createView(R.layout.fragment_common, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        mLRecyclerView = (LRecyclerView) rootView.findViewById(R.id.lrv_one_to_one_list);

        adapter = new HomePageAvatarAdapter(getActivity());
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mLRecyclerView.getItemAnimator();
        // getItemAnimator may return null, hence the check; with change animations off and a zero
        // duration, a rebound cell does not flash.
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
            itemAnimator.setChangeDuration(0);
        }
        // The wrapper must exist before initLayoutManager, which attaches it to the list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        initLayoutManager();
        mLRecyclerView.setHasFixedSize(true);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        initData();
    }


    private void initLayoutManager() {
        // Setup runs only while no adapter is attached, so a repeated call cannot add a second
        // footer.
        if (mLRecyclerView.getAdapter() == null) {
            mLRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            // This cast requires the list's parent in fragment_common to be a RelativeLayout;
            // margins are 2dp left, top and right, and 0 at the bottom.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLRecyclerView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setMargins(OtherUtils.dpToPx(2), OtherUtils.dpToPx(2), OtherUtils.dpToPx(2), 0);
            mLRecyclerView.setLayoutParams(layoutParams);

            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

            View mFootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recyclerview_footer_loading, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
            ll_loading_view = mFootView.findViewById(R.id.loading_view);
            mLRecyclerViewAdapter.addFooterView(mFootView);
        }
    }

    private void initData() {
        // The full loading view appears only while the grid is empty, so a refresh over existing
        // rows keeps them visible.
        if (adapter.getItemCount() == 0) {
            showLoadingView();
        }
        if (page != 1) {
            ll_loading_view.setVisibility(View.VISIBLE);

        }

        // For page 3 this is "default_avatar_list&page=3" before ApiUtils turns it into the
        // request URL.
        String defaultBackgroundListUrl = "default_avatar_list&page=" + page;
        defaultBackgroundListUrl = ApiUtils.INSTANCE.getApiUserInfo(defaultBackgroundListUrl);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                defaultBackgroundListUrl, null, response -> {
            try {
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                if (jsonObject != null) {
                    HomePageAvatarList homePageAvatarList = JSON.parseObject(jsonObject.toString(), HomePageAvatarList.class);
                    // Page 1 replaces the grid's contents; later pages append.
                    if (page == 1) {
                        adapter.clear();
                    }
                    if (response != null && homePageAvatarList.getDefault_avatar_list() != null && homePageAvatarList.getDefault_avatar_list().size() != 0) {
                        adapter.addAll(homePageAvatarList.getDefault_avatar_list());
                    } else {
                        // Undoes the load-more increment, e.g. 4 goes back to 3, so the next
                        // load-more asks for 4 again.
                        if (page != 1) {
                            page = page - 1;
                        }
                    }
                    // The first argument tells showErrorView whether rows exist; the retry
                    // callback reloads the current page.
                    showErrorView(adapter.getItemCount() > 0, v -> {

                        initData();
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Also reached after a null decode or a caught exception, so the refresh header and
            // footer spinner are reset.
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        }, error -> {
            // The error path hides the loading view itself, steps page back, resets the list
            // views, and then lets showErrorView act on the row count.
            hideLoadingView();
            if (page != 1) page = page - 1;
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);

            showErrorView(adapter.getItemCount() > 0, v -> {

                initData();
            });
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0F));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);


    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }
}
