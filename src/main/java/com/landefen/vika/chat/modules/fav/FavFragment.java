/*
 * Shows a paged favourites list with a banner header and a loading/end footer, all fetched through
 * one user-info API request per page. initView builds the list and calls initData at once.
 * Pull-to-refresh resets page to 1, and load-more increments it; both then call initData again.
 * Each response clears the adapter on page 1 and appends the page's items. After an empty later
 * page or a failed request, page is stepped back, so the next load-more asks for the same number
 * again. The banner's rotation follows onResume and onPause.
 */
package com.landefen.vika.chat.modules.fav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BannerView;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.model.FavListData;
import com.landefen.vika.chat.modules.fav.pl.IScrollTopable;
import com.landefen.vika.chat.modules.index.adapter.IndexFavAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


public class FavFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, IScrollTopable {

    private TextView loading_text;
    private TextView tv_loading_end;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 1-based page number sent with the next request; changed by onRefresh, onLoadMore, setPage
     * and the step-back in the response handlers.
     */
    private int page = 1;
    private IndexFavAdapter adapter;
    /**
     * Footer row holding loading_text and tv_loading_end; shown while a later page loads, or to
     * mark the end of the list.
     */
    private LinearLayout mLl_recyclerview_anim;
    private BannerView mBannerView;
    private LinearLayoutManager mLayout;


    public FavFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(R.layout.fragment_common, inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // mLRecyclerView and mItemAnimator are inherited fields; the header and footer are
        // attached to the LRecyclerViewAdapter wrapper, while IndexFavAdapter is given only the
        // fetched favourites.
        mLRecyclerView = (LRecyclerView) rootView.findViewById(R.id.lrv_one_to_one_list);
        mLayout = new LinearLayoutManager(getActivity());
        mLRecyclerView.setLayoutManager(mLayout);
        adapter = new IndexFavAdapter(getActivity());
        mItemAnimator = (SimpleItemAnimator) mLRecyclerView.getItemAnimator();
        // With change animations off, an updated row is redrawn in place instead of cross-fading.
        mItemAnimator.setSupportsChangeAnimations(false);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setHasFixedSize(true);
        mBannerView = (BannerView) LayoutInflater.from(getContext()).inflate(R.layout.head_fragment_fav,mLRecyclerView,false);
        mLRecyclerViewAdapter.addHeaderView(mBannerView);
        // The activity's content view is passed only to supply layout params; with attachToRoot
        // false the footer stays detached until addFooterView.
        View mFootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recyclerview_footer_loading2, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        mLl_recyclerview_anim = mFootView.findViewById(R.id.loading_view);
        loading_text = mFootView.findViewById(R.id.loading_text);
        tv_loading_end = mFootView.findViewById(R.id.tv_loading_end);
        mLRecyclerViewAdapter.addFooterView(mFootView);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        AppHelper.INSTANCE.initLocate(this,false);
        // Page 1 is requested right away because lazyLoad below does nothing.
        initData();
    }


    @Override
    protected void lazyLoad() {
    }

    protected void initData() {
        if (!isAdded()) {
            return;
        }
        // Page 1 uses the full loading view; later pages only reveal the footer spinner so
        // existing rows stay on screen.
        if (page == 1) {
            showLoadingView();
        } else {
            mLl_recyclerview_anim.setVisibility(View.VISIBLE);
        }
        // Asks for the count, the list and the banner ads in one call; for page 2 this is
        // "fav_count|fav_list|fav_ad&page=2" before ApiUtils builds the URL.
        String request = "fav_count|fav_list|fav_ad&page=" + page;
        String favListUrl2 = ApiUtils.INSTANCE.getApiUserInfo(request);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                favListUrl2, null, response -> {
            try {
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                // When decodeJson yields null, nothing changes except the refresh header being
                // released below.
                if (jsonObject != null) {
                    FavListData favListData = JSON.parseObject(jsonObject.toString(), FavListData.class);
                    // The banner is rebuilt or hidden only with page 1, so load-more leaves it as
                    // it is.
                    if (page == 1) {
                        adapter.clear();
                        if (favListData!=null&&favListData.getFav_ad() != null && favListData.getFav_ad().size() != 0) {
                            mBannerView.initView(favListData.getFav_ad());
                        } else {
                            mBannerView.setVisibility(View.GONE);
                        }
                    }
                    List<FavListData.FavListBean> fav_list = new ArrayList<>();
                    if (favListData != null && favListData.getFav_list() != null && favListData.getFav_list().size() != 0) {
                        adapter.addAll(favListData.getFav_list());
                        fav_list = favListData.getFav_list();
                    } else {
                        // Empty later page: load-more had moved page from 3 to 4, nothing came
                        // back, so page returns to 3 and the next load-more asks for 4 again; page
                        // 1 stays 1.
                        if (page > 1) page = page - 1;
                    }

                    // getResources below needs an attached fragment; the adapter has already been
                    // updated either way.
                    if (!isAdded()) {
                        return;
                    }
                    // The first argument tells showErrorView whether any rows exist; the retry
                    // callback reloads the current page.
                    showErrorView(adapter.getItemCount() > 0, getResources().getString(R.string.no_fav_title),
                            R.drawable.kongbai_wushuju, v -> {

                                initData();
                            });
                    // The end text replaces the loading text only when this page added nothing but
                    // earlier rows exist; otherwise the footer is hidden.
                    if (fav_list.size() == 0 && adapter.getItemCount() > 0) {
                        mLl_recyclerview_anim.setVisibility(View.VISIBLE);
                        loading_text.setVisibility(View.GONE);
                        tv_loading_end.setVisibility(View.VISIBLE);
                    } else {
                        mLl_recyclerview_anim.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Also reached after a null decode or a caught exception; only the detached early
            // return above skips it.
            mLRecyclerView.refreshComplete();
        }, error -> {
            // A failed request steps page back like an empty later page; the views are reset
            // before the isAdded check, so this runs even when detached.
            if (page != 1) page = page - 1;
            mLRecyclerView.refreshComplete();
            mLl_recyclerview_anim.setVisibility(View.GONE);
            if (!isAdded()) {
                return;
            }
            showErrorView(adapter.getItemCount() > 0, getResources().getString(R.string.no_fav_title),
                    R.drawable.kongbai_wushuju, v -> {

                        initData();
                    });
        });
        // The custom retry policy is set before the request joins the shared queue, which delivers
        // one of the two callbacks above.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0F));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);

    }

    public void changeType() {
        // Does nothing before initView has created the adapter.
        if (adapter != null) {
            adapter.notifyType();
        }
    }

    public IndexFavAdapter.Type getType() {
        // Returns null before initView has created the adapter.
        if (adapter != null) {
            return adapter.getType();
        }
        return null;
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request; the handlers undo it if the page is empty or fails.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    public void setPage(int page) {
        // Takes effect at the next initData call; it does not start a request itself.
        this.page = page;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void needScrollTop() {
        // Does nothing before initView has set the list.
        if (mLRecyclerView != null) {
            mLRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner rotates only while the fragment is resumed; the null check covers a resume
        // before initView.
        if (mBannerView != null) {
            mBannerView.startBanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerView != null) {
            mBannerView.stopBanner();
        }
    }
}
