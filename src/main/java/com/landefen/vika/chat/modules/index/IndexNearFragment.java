/*
 * Shows a paged list of nearby entries fetched from the server using the device's coordinates.
 * initView connects the list's pull-to-refresh and load-more events to this fragment. lazyLoad
 * then waits until the view is built and the fragment is visible. If LocateHelper already holds
 * coordinates, data is fetched at once. Otherwise initLocation asks for location permission and
 * settings, starts locating and fetches once a fix arrives. The shared page counter is moved by
 * onRefresh and onLoadMore before each initData call, and is rolled back when a later page fails
 * or comes back empty.
 */
package com.landefen.vika.chat.modules.index;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.BaiduLoc.LocateHelper;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.PermissionUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.init.MyApplication;
import com.landefen.vika.chat.model.NearData;
import com.landefen.vika.chat.modules.index.adapter.IndexNearAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import kotlin.Unit;

import org.json.JSONObject;

public class IndexNearFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Set only at the end of initView, so lazyLoad cannot run against list views that have not
     * been built yet.
     */
    private boolean isPrepared;
    /**
     * Counts from 1; page 1 replaces the list, higher pages append to it.
     */
    private int page = 1; //页码ID
    private IndexNearAdapter indexNearAdapter; //适配器
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayout ll_loading_view;
    /**
     * Optional query fragment read from the "params" argument and appended after "&" exactly as
     * given.
     */
    private String mType;
    /**
     * Sent as online_in with every request and never changed in this class.
     */
    private int mTime = 900;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(R.layout.fragment_index_near, inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mLRecyclerView = (LRecyclerView) rootView.findViewById(R.id.lrv_list);


        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter exists only if the fragment is attached; initData and the error paths use
        // indexNearAdapter directly and rely on it being created here.
        if (getActivity() != null) {
            indexNearAdapter = new IndexNearAdapter(getActivity());
        }
        // The wrapper lets header and footer views sit around the adapter's own rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(indexNearAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

        setScrollTop();
        if (getArguments() != null) {
            mType = getArguments().getString("params");
        }
        ((SimpleItemAnimator) mLRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLRecyclerView.setHasFixedSize(true); //固定大小
        // Footer spinner that initData shows only while a page after the first is loading.
        View footView = View.inflate(getActivity(), R.layout.layout_recyclerview_footer_loading, null);
        mLRecyclerViewAdapter.addFooterView(footView);
        ll_loading_view = footView.findViewById(R.id.loading_view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutParams.setMargins(0, 0, 0, OtherUtils.dpToPx(49));
        ll_loading_view.setLayoutParams(layoutParams);
        // Must be set before the lazyLoad call below, which returns early otherwise.
        isPrepared = true;

        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; both flags must be true before any location or data
        // work starts.
        if (!isVisible || !isPrepared) {
            return;
        }

        /**如果本地有经度或纬度，那么直接进行定位成功时的操作*/
        if (LocateHelper.LONGITUDE > 0D || LocateHelper.LATITUDE > 0D)
            initData();
        else
            initLocation();
    }

    /**
     * Every failure path shows an error view whose click runs this method again.
     */
    private void initLocation() {
        PermissionUtils.INSTANCE.requestPermissionLocateSetting(this, isSuccess -> {
            if (isSuccess) {
                AppHelper.INSTANCE.initLocate(this, false);
                // Each call replaces any earlier callback on the shared helper, so only the latest
                // request reacts to the fix.
                LocateHelper locateHelper = MyApplication.Companion.getInstance().getLocateHelper();
                if (locateHelper != null) {
                    locateHelper.setLocCallBack(new LocateHelper.LocCallBack() {
                        @Override
                        public void locComplete() {
                            initData();
                        }

                        @Override
                        public void locFailed(int code) {
                            // 62：定位服务不可用，跳转系统定位设置
                            if (code == 62) {
                                // The request code 0x1F5 is not checked in onActivityResult.
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x1F5);
                            }

                            showErrorView(indexNearAdapter.getItemCount() > 0, getActivity().getResources().getString(R.string.no_location),
                                    R.drawable.kongbai_wushuju, view -> initLocation());
                        }
                    });
                }
            } else {
                showErrorView(indexNearAdapter.getItemCount() > 0, getActivity().getResources().getString(R.string.no_location),
                        R.drawable.kongbai_wushuju, view -> initLocation());
            }
            // A Kotlin function type called from Java must return Unit, so the lambda ends with
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /**
     * 接口的获取数据
     */
    public void initData() {
        // The full-screen loading view appears only over an empty list, so refreshing keeps
        // existing rows visible.
        if (indexNearAdapter.getItemCount() == 0) { //无数据时
            showLoadingView();
        }
        if (page != 1) {
            ll_loading_view.setVisibility(View.VISIBLE);
        }
        // Latitude goes in x and longitude in y. For page 2 with no params the path is
        // "near&x=<lat>&y=<lon>&page=2&online_in=900" before ApiUtils builds the full URL.
        String url = "near&x=" + LocateHelper.LATITUDE
                + "&y=" + LocateHelper.LONGITUDE + "&page=" + page
                + "&online_in=" + mTime;
        if (!TextUtils.isEmpty(mType)) url += "&" + mType;
        url = ApiUtils.INSTANCE.getApiUserInfo(url);
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                url,
                null,
                response -> {
                    try {
                        hideLoadingView();
                        JSONObject object = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                        // When decodeJson yields null, the rows are left untouched and only the
                        // error view and loading state are updated.
                        if (object != null) {
                            NearData data = JSON.parseObject(object.toString(), NearData.class);
                            // The list is cleared only after a successful decode, so a failed
                            // refresh keeps the old rows.
                            if (page == 1) {
                                indexNearAdapter.clear();
                            }
                            if (data != null && data.getNear() != null && data.getNear().size() != 0) {
                                indexNearAdapter.addAll(data.getNear());
                            } else if (page != 1) {
                                page--;
                            }
                        }

                        // Runs after every handled response; the boolean says whether rows exist,
                        // and the retry reloads the current page.
                        showErrorView(indexNearAdapter.getItemCount() > 0,
                                getResources().getString(R.string.no_data_click), R.drawable.kongbai_guanzhu, view -> initData());

                        mLRecyclerView.refreshComplete();
                        ll_loading_view.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
            {
                hideLoadingView();
                // Same rollback as an empty result, so the next load-more retries the failed page.
                if (page != 1) {
                    page--;
                }
                mLRecyclerView.refreshComplete();
                ll_loading_view.setVisibility(View.GONE);

                showErrorView(indexNearAdapter.getItemCount() > 0, view -> initData());
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request; the response and error handlers reverse it for
        // empty or failed pages.
        page++;
        initData();
    }

    @Override
    public void onFragmentRefresh() {
        onRefresh();
        if (mLRecyclerView != null && mLRecyclerView.getAdapter() != null &&
                mLRecyclerView.getAdapter().getItemCount() > 0) {
            mLRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code; location is retried only if the GPS provider is on when the
        // user comes back.
        if (getActivity() != null) {
            final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                initLocation();
            }
        }
    }
}
