/*
 * Shows the default background choices as a paged three-column grid, with the first fetch
 * deferred. initView only prepares the list and sets isPrepared. lazyLoad fetches page 1 when the
 * fragment is visible, prepared and has not loaded yet. isFirstLoad is cleared after a parsed
 * response or an error, so later lazyLoad calls do nothing; refresh and load-more drive any
 * further requests. Refresh resets page to 1, load-more increments it, and page is stepped back
 * after an empty later page or a failure.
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
import com.landefen.vika.chat.model.HomepageConverList;
import com.landefen.vika.chat.modules.homepage.adapter.HomepageConverAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.json.JSONObject;

public class HomepageConverFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private View mInflate;
    private LinearLayout ll_loading_view;
    /**
     * 1-based page number used by the next request.
     */
    private int page = 1;
    private HomepageConverAdapter adapter;
    /**
     * Set at the end of initView; until then lazyLoad does not fetch, because the adapter and
     * footer are not yet created.
     */
    private boolean isPrepared = false;
    /**
     * Stays true if decodeJson returns null or parsing throws, so a later lazyLoad call can still
     * start the first fetch.
     */
    private boolean isFirstLoad = true;

    public HomepageConverFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_common, inflater, container, savedInstanceState);
        // Marks the fragment as visible to the user through the framework hint while its view is
        // created.
        setUserVisibleHint(true);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        mLRecyclerView = (LRecyclerView) rootView.findViewById(R.id.lrv_one_to_one_list);
        adapter = new HomepageConverAdapter(getActivity());
        mItemAnimator = (SimpleItemAnimator) mLRecyclerView.getItemAnimator();
        // With change animations off, a rebound cell is redrawn in place without a cross-fade.
        mItemAnimator.setSupportsChangeAnimations(false);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        initLayoutManager();
        mLRecyclerView.setHasFixedSize(true);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        // Set last, after the adapter, footer and listeners are in place.
        isPrepared = true;
    }

    private boolean initLayoutManager() {
        // Setup runs only while no adapter is attached, so a repeated call cannot add a second
        // footer.
        if (mLRecyclerView.getAdapter() == null) {
            mLRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            // This cast requires the list's parent in fragment_common to be a RelativeLayout;
            // margins are 2dp on three sides and 0 at the bottom.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLRecyclerView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setMargins(OtherUtils.dpToPx(2), OtherUtils.dpToPx(2), OtherUtils.dpToPx(2), 0);
            mLRecyclerView.setLayoutParams(layoutParams);

            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

            mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recyclerview_footer_loading, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
            ll_loading_view = mInflate.findViewById(R.id.loading_view);
            mLRecyclerViewAdapter.addFooterView(mInflate);

        }
        // Returns true whether or not the setup ran.
        return true;
    }

    private void initData() {
        // The full loading view appears only while the grid is empty; later pages reveal the
        // footer spinner.
        if (adapter.getItemCount() == 0) {
            showLoadingView();
        }
        if (page != 1) {
            ll_loading_view.setVisibility(View.VISIBLE);

        }
        // For page 2 this is "default_background_list&page=2" before ApiUtils turns it into the
        // request URL.
        String defaultBackgroundListUrl = "default_background_list&page=" + page;
        defaultBackgroundListUrl = ApiUtils.INSTANCE.getApiUserInfo(defaultBackgroundListUrl);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                defaultBackgroundListUrl, null, response -> {
            try {
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(getActivity(), response);


                if (jsonObject != null) {
                    HomepageConverList homepageConverList = JSON.parseObject(jsonObject.toString(), HomepageConverList.class);
                    if (page == 1) {
                        adapter.clear();
                    }
                    if (response != null && homepageConverList.getDefault_background_list() != null && homepageConverList.getDefault_background_list().size() != 0) {
                        adapter.addAll(homepageConverList.getDefault_background_list());
                    } else {
                        // Undoes the load-more increment, e.g. 3 goes back to 2, so the next
                        // load-more retries page 3.
                        if (page != 1) {
                            page = page - 1;
                        }
                    }
                    showErrorView(adapter.getItemCount() > 0, v -> {
                        initData();
                    });
                    // Cleared only after a successfully parsed response, which ends the lazy first
                    // load.
                    isFirstLoad = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        }, error -> {
            hideLoadingView();
            // An error also ends the lazy first load; after that, only the error view's retry,
            // refresh or load-more request again.
            isFirstLoad = false;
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
        // All three flags are needed: a visible fragment, a built list, and no earlier response or
        // error.
        if (isVisible && isPrepared && isFirstLoad) {
            initData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh bypasses the lazy-load flags and always starts over from page 1.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }
}
