/*
 * Shows a two-column grid of IndexUserData rows, with an optional announcement row from
 * "ann_list", loaded page by page from the "params" argument. Pages are requested by onRefresh
 * (pull, which also reports refresh statistics), by onRefreshByNoScroll (tab refresh, screen
 * unlock or new params) and by onLoadMore. The scroll listener triggers onLoadMore early, guarded
 * by isLoading. Each request ends the refresh and hides the footer, and on failure or an empty
 * later page it steps page back. The announcement view starts on resume and stops on pause.
 */
package com.landefen.vika.chat.modules.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.BaiduLoc.LocateHelper;
import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.IndexUserData;
import com.landefen.vika.chat.model.LiveBannerData;
import com.landefen.vika.chat.modules.index.adapter.IndexLiveChildAdapter;
import com.landefen.vika.chat.modules.index.widget.IndexAnnView;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import org.json.JSONObject;

public class IndexLiveZoneFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    private IndexLiveChildAdapter mLiveAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayout ll_loading_view;
    private boolean isPrepared;
    /**
     * Keeps the scroll preload to one request at a time. It is cleared on failure, on a null
     * decode, on a parse error and when a page returns items. It is not cleared when a page comes
     * back empty, so after an empty page the scroll preload stays off until a later request
     * returns items or fails.
     */
    private boolean isLoading;
    /**
     * Time in ms from which the next pull refresh measures its interval. mRefreshCount counts pull
     * refreshes since setup or the last setNewData.
     */
    private long mRefreshInterval;
    private int mRefreshCount;
    private BroadcastReceiver mScreenReceiver;

    @Override
    public void onFragmentRefresh() {
        onRefreshByNoScroll();
        if (mLRecyclerView != null && mLRecyclerView.getAdapter() != null && mLRecyclerView.getAdapter().getItemCount() > 0) {
            mLRecyclerView.scrollToPosition(0);
        }
    }


    @Override
    protected void lazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(R.layout.live_zone_fragment, inflater, container, savedInstanceState);
    }

    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            mParams = args.getString("params");
        }
        mLRecyclerView = rootView.findViewById(R.id.lrv_one_to_one_list);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        mLRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm == null) {
                    return;
                }
                // Preloading starts on a downward scroll once the last visible position is within
                // MAX_PRELOAD_NUMBER of the end. For example, with 20 items, position 16 satisfies
                // 16 >= 20 - 1 - 3 and requests the next page.
                if (dy > 0 && lm.findLastVisibleItemPosition() >= mLiveAdapter.getItemCount() - 1 - MAX_PRELOAD_NUMBER) {
                    if (!isLoading) {
                        isLoading = true;
                        //指定地点最后一个item显示时，发送请求
                        onLoadMore();
                    }
                }
            }
        });
        setScrollTop();
        mLRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mLiveAdapter = new IndexLiveChildAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mLiveAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //解决刷新闪动问题
        RecyclerView.ItemAnimator animator = mLRecyclerView.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            animator.setChangeDuration(0);
        }
        mLRecyclerView.setHasFixedSize(true);
        View loadingView = View.inflate(getActivity(), R.layout.layout_recyclerview_footer_loading, null);
        ll_loading_view = (LinearLayout) loadingView.findViewById(R.id.loading_view);
        mLRecyclerViewAdapter.addFooterView(loadingView);
        isPrepared = true;
        //间隔距离
        mLRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Each cell gets 4 dp on its left and right and none above or below, so cells in
            // adjacent columns end up 8 dp apart.
            int padding = OtherUtils.dpToPx(4);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(padding, 0, padding, 0);
            }
        });
        addScreenBroadcast();
        // Starts the interval clock, so the first pull refresh reports the seconds since the view
        // was set up.
        mRefreshInterval = System.currentTimeMillis();
        initData(false);
    }

    private void addScreenBroadcast() {
        IntentFilter iFilter = new IntentFilter();
        //屏幕解锁
        iFilter.addAction(Intent.ACTION_USER_PRESENT);
        mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    // On unlock, page 1 is reloaded only when this fragment sits in an
                    // IndexLiveFragment inside an IndexFragment whose isLiveItem() is true.
                    // Otherwise the broadcast is ignored.
                    if (getParentFragment() instanceof IndexLiveFragment
                            && (getParentFragment().getParentFragment() instanceof IndexFragment)
                            && ((IndexFragment) getParentFragment().getParentFragment()).isLiveItem()) {
                        onRefreshByNoScroll();
                    }
                }
            }
        };
        if (getActivity() != null) {
            getActivity().registerReceiver(mScreenReceiver, iFilter);
        }
    }

    /**
     * Used both as the URL prefix and as the response key for the item list. While it is empty,
     * initData returns without sending a request.
     */
    private String mParams = "";

    //更新子分类数据
    public void setNewData(String params) {
        if (!TextUtils.isEmpty(params)) {
            mParams = params;
            // New params restart the refresh statistics: the count goes back to 0 and the interval
            // is measured from now.
            mRefreshInterval = System.currentTimeMillis();
            mRefreshCount = 0;
            onRefreshByNoScroll();
        }
    }

    /**
     * Does nothing if the fragment is detached or has no params. isScroll is true only for pull
     * refreshes. The retry actions reuse it, so retrying a failed pull refresh counts as another
     * refresh.
     */
    public void initData(boolean isScroll) {
        if (!isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(mParams)) {
            return;
        }
        if (mLiveAdapter.getItemCount() == 0) {
            showLoadingView();
        }
        if (page != 1) {
            ll_loading_view.setVisibility(View.VISIBLE);
        }
        String url;
        // On page 1, "|ann_list" is joined to the params, as in "p|ann_list&page=1", and setData
        // then reads an optional "ann_list" key. Later pages send only "p&page=2".
        url = mParams + (page == 1 ? "|ann_list" : "") + "&page=" + page;
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            url = url + "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE;
        }
        if (isScroll) {
            mRefreshCount++;
            // refresh_interval is in whole seconds by integer division: 95,400 ms since the last
            // reset gives 95. The clock is reset after the URL is built, so the next interval is
            // measured from this refresh.
            url = url + "&refresh_count=" + mRefreshCount + "&refresh_interval=" + (System.currentTimeMillis() - mRefreshInterval) / 1000 + "&created_by_action=refresh";
            mRefreshInterval = System.currentTimeMillis();
        }

        url = ApiUtils.INSTANCE.getApiUserInfo(url);
        JsonObjectRequest request = new JsonObjectRequest(url, null, response -> {
            hideLoadingView();
            JSONObject obj = MySingleton.INSTANCE.decodeJson(getActivity(), response);
            if (obj == null) {
                // A null decode ends the refresh and rolls back the page like a failed request.
                isLoading = false;
                if (page != 1) {
                    page--;
                }
                mLRecyclerView.refreshComplete();
                ll_loading_view.setVisibility(View.GONE);
                return;
            }
            setData(obj, isScroll);
        }, error -> {
            isLoading = false;
            if (page != 1) {
                page--;
            }
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
            // When an announcement row exists, one item is that row alone, so more than one item
            // is needed to count as having data; without the row, any item counts. For example, if
            // only the announcement is present, the count is 1 and false is passed, as for an
            // empty list.
            showErrorView(mLiveAdapter.getAnnViewPosition() != -1 ? mLiveAdapter.getItemCount() > 1 : mLiveAdapter.getItemCount() > 0, null, R.drawable.kongbai_wushuju, v -> initData(isScroll));
        });
        // 设置超时和失败访问次数
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(request);
    }

    private void setData(JSONObject obj, boolean isScroll) {
        try {
            // Any parse failure is caught below, which ends the refresh and rolls back the page.
            List<IndexUserData> items = JSON.parseArray(obj.getString(mParams), IndexUserData.class);
            List<LiveBannerData.AnnListBean> annList = null;
            if (obj.has("ann_list")) {
                annList = JSON.parseArray(obj.getString("ann_list"), LiveBannerData.AnnListBean.class);
            }
            if (page == 1) {
                mLiveAdapter.clear();
            }
            if (items == null || items.size() == 0) {
                // An empty first page still shows its announcements through addEmptyListAnn. An
                // empty later page rolls page back, so the next load-more asks for the same page
                // again.
                if (page == 1) {
                    mLiveAdapter.addEmptyListAnn(annList);
                }
                if (page != 1) {
                    page--;
                }
            } else {
                isLoading = false;
                mLiveAdapter.addAll(items, annList);
            }
            if (page == 1 && annList != null) {
                // When page 1 brings announcements, the wrapper adapter is told which position the
                // announcement row holds in the two-column grid.
                mLRecyclerViewAdapter.setIsNeedSingleLinePosition(mLiveAdapter.getAnnViewPosition());
            }
            showErrorView(mLiveAdapter.getAnnViewPosition() != -1 ? mLiveAdapter.getItemCount() > 1 : mLiveAdapter.getItemCount() > 0, null, R.drawable.kongbai_wushuju, v -> initData(isScroll));
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            isLoading = false;
            if (page != 1) {
                page--;
            }
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        IndexAnnView annView = getAnnView();
        if (annView != null) {
            annView.startAnn();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        IndexAnnView annView = getAnnView();
        if (annView != null) {
            annView.stopAnn();
        }
    }

    /**
     * Returns the announcement view only when the adapter has an announcement row and its holder
     * is currently laid out. findViewHolderForAdapterPosition returns null otherwise, so resume
     * and pause then skip it.
     */
    private IndexAnnView getAnnView() {
        int annViewPosition = mLiveAdapter.getAnnViewPosition();
        if (annViewPosition != -1) {
            RecyclerView.ViewHolder viewHolder = mLRecyclerView.findViewHolderForAdapterPosition(annViewPosition);
            if (viewHolder instanceof IndexLiveChildAdapter.AnnViewHolder) {
                return viewHolder.itemView.findViewById(R.id.annview);
            }
        }
        return null;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // isLoading is set before the request, so the scroll preload cannot start a load-more
        // while page 1 is loading.
        isLoading = true;
        initData(true);
    }

    /**
     * Same reset as onRefresh, but with isScroll false, so the refresh count is not incremented
     * and no refresh statistics are sent.
     */
    private void onRefreshByNoScroll() {
        page = 1;
        isLoading = true;
        initData(false);
    }


    @Override
    public void onLoadMore() {
        // Called both by the list's load-more callback and by the scroll preload. A failed or
        // empty page rolls this increment back.
        page++;
        initData(false);
    }

    public void setPage(int page) {
        this.page = page;
    }

    // 距列表末尾还剩几项时开始预加载下一页
    private static final int MAX_PRELOAD_NUMBER = 3;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && mScreenReceiver != null) {
            getActivity().unregisterReceiver(mScreenReceiver);
        }
    }
}
