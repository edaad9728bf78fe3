/*
 * Shows paged search results for a keyword taken from the fragment arguments, in a list that loads
 * more when scrolled to the end. initView builds the list with a loading footer, sends the first
 * request and starts location lookup; each load-more raises page and calls initData again.
 * initData builds a query from the encoded keyword, the page number and, when known, the
 * coordinates, and queues it on the shared request queue. The response handler replaces the list
 * on page 1 and appends on later pages. When a later page returns nothing or fails, page is
 * stepped back, and the empty or error view follows whether any items remain.
 */
package com.landefen.vika.chat.modules.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.BaiduLoc.LocateHelper;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.model.NearData;
import com.landefen.vika.chat.modules.search.adapter.SearchResultAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.json.JSONObject;

public class SearchResultFragment extends BaseLazyFragment implements OnLoadMoreListener {

    /**
     * Argument key under which newInstance stores the keyword and onCreate reads it back.
     */
    private final static String SEARCH_KEY = "search_key";

    // Containers UI
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SearchResultAdapter adapter;
    private Activity mActivity;
    private LinearLayout recyclerview_footer_anim;

    /**
     * 1-based number of the page last requested; response handlers step it back after an empty or
     * failed later page, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Search keyword, empty until onCreate copies it from the arguments.
     */
    private String key = "";

    /**
     * The keyword goes into the arguments bundle so it is restored if the system recreates the
     * fragment.
     */
    public static SearchResultFragment newInstance(String searchKey) {
        SearchResultFragment fragment = new SearchResultFragment();

        Bundle args = new Bundle();
        args.putString(SEARCH_KEY, searchKey);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so initView can tell whether the host is a SearchActivity.
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            key = bundle.getString(SEARCH_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_common, inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Nothing happens here because loading is started from initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        super.initView();

        mLRecyclerView = rootView.findViewById(R.id.lrv_one_to_one_list);
        mItemAnimator = (SimpleItemAnimator) mLRecyclerView.getItemAnimator();
        // Turning off change animations stops rows from flashing when they are rebound.
        mItemAnimator.setSupportsChangeAnimations(false);
        initLayoutManager();
        mLRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is off; paging happens only through onLoadMore.
        mLRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerView.setOnLoadMoreListener(this);
        initData();

        AppHelper.INSTANCE.initLocate(this, false);

        if(mActivity instanceof SearchActivity){
            ((SearchActivity)mActivity).hideView();
        }
    }

    /**
     * init layout manager
     */
    private void initLayoutManager() {
        // Setup runs only while no adapter is attached, so the layout manager, wrapper adapter and
        // footer are not built twice.
        if (mLRecyclerView != null && mLRecyclerView.getAdapter() == null) {
            mLRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(getAdapter());

            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
            // The footer is inflated against the content view only to get layout params (attach is
            // false); its loading_view is the spinner initData shows for pages after the first.
            View loadFooter = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recyclerview_footer_loading, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
            recyclerview_footer_anim = (LinearLayout) loadFooter.findViewById(R.id.loading_view);
            mLRecyclerViewAdapter.addFooterView(loadFooter);
        }
    }

    /**
     * get SearchResultAdapter
     *
     * @return SearchResultAdapter
     */
    private SearchResultAdapter getAdapter() {
        // Created on first use and cached; this returns null while the fragment has no context.
        if ((adapter == null) && (getContext() != null)) {
            adapter = new SearchResultAdapter(getContext());
        }
        return adapter;
    }

    private void initData() {
        // Skipped while the fragment is not attached, because the request and its callbacks need
        // the activity and resources.
        if(!isAdded()){
            return ;
        }

        // The full loading view appears only while the list is empty; later pages use the footer
        // spinner instead.
        if (getAdapter().getItemCount() == 0)
            showLoadingView();

        if (page != 1) {
            recyclerview_footer_anim.setVisibility(View.VISIBLE);
        }

        // '%' is swapped for the full-width '％' before URI encoding, so key "50%" on page 2 gives
        // "near&search=50%EF%BC%85&page=2".
        String sRequest = "near&search=" + android.net.Uri.encode(key.replace('%', '％')) + "&page=" + page;

        // Coordinates are added only when one of them is positive; LATITUDE is sent as x and
        // LONGITUDE as y.
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0)
            sRequest = sRequest + "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE;

        String url = ApiUtils.INSTANCE.getApiUserInfo(sRequest);

        com.android.volley.toolbox.JsonObjectRequest jsonObjectRequest = new com.android.volley.toolbox.JsonObjectRequest(url, null,
                response -> {
                    try {

                        // A null result means the response gave no usable data; the else branch
                        // hides the loading view and steps the page back.
                        JSONObject reponseJsonObject = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                        if (reponseJsonObject != null) {
                            NearData getData = JSON.parseObject(reponseJsonObject.toString(), NearData.class);
                            // Page 1 replaces the list contents; later pages append to it.
                            if (page == 1)
                                getAdapter().clear();
                            if (getData != null) {
                                // An empty later page steps page back, so the next load-more
                                // requests that page again rather than skipping past it.
                                if (getData.getNear() == null || getData.getNear().size() == 0) {
                                    if (page > 1)
                                        page--;
                                } else {
                                    getAdapter().addAll(getData.getNear());
                                }
                            }
                        } else {
                            hideLoadingView();
                            if (page > 1)
                                page--;
                        }
                        // The fragment may have been detached while the request was pending, and
                        // getResources needs it attached.
                        if(!isAdded()){
                            return;
                        }
                        // The first argument says whether items exist; the no-result text and
                        // image appear only when the list is empty.
                        showErrorView(getAdapter().getItemCount() > 0, getResources().getString(R.string.no_search_result), R.drawable.kongbai_sousuo, null);

                        mLRecyclerView.refreshComplete();
                        recyclerview_footer_anim.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // The rollback keeps page on the last page that loaded, so a retry asks for
                    // the failed page again.
                    if (page > 1)
                        page--;
                    mLRecyclerView.refreshComplete();
                    recyclerview_footer_anim.setVisibility(View.GONE);
                    if(!isAdded()){
                        return;
                    }
                    // The retry click calls initData again with the rolled-back page.
                    showErrorView(getAdapter().getItemCount() > 0, null, R.drawable.kongbai_sousuo, view -> initData());
                }
        );

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                3,
                1.0f));

        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request is sent, and the response handlers read this new
        // value.
        page = page + 1;
        initData();
    }

}
