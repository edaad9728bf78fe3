/*
 * Shows a paged feed of Dynamic items loaded from the "params" argument, and auto-plays the video
 * in a list row that is fully in view. Scroll callbacks record the first and last visible
 * positions, and both the scroll-idle handler and onBackPressDynamic read them. Refresh sets page
 * to 1, and the list is cleared when that response arrives. Load-more increments page and rolls it
 * back when the page comes back empty or the request fails. Videos are released when the fragment
 * pauses, becomes invisible or refreshes.
 */
package com.landefen.vika.chat.modules.index;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.Jzvd;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.Dynamic;
import com.landefen.vika.chat.modules.dynamic.MyVideo;
import com.landefen.vika.chat.modules.dynamic.adapter.IndexDynamicAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import org.json.JSONObject;

public class IndexDynamicItemFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Used twice: as the URL prefix that the page number is appended to, and as the JSON key under
     * which the response holds the item list.
     */
    private String mParams;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private IndexDynamicAdapter mIndexDynamicAdapter;
    private int page = 1;
    private int mDynamicId;
    /**
     * Adapter positions written by onScrolled. Both start at 0, so before any scroll the "only the
     * first row is visible" checks pass.
     */
    private int firstVisibleItem, lastVisibleItem;
    private LinearLayout ll_loading_view;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        stopVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVideo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(R.layout.fragment_common, inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getActivity() == null) {
            return;
        }
        if (getArguments() != null) {
            mParams = getArguments().getString("params");
        }
        mLRecyclerView = rootView.findViewById(R.id.lrv_one_to_one_list);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIndexDynamicAdapter = new IndexDynamicAdapter(getActivity(), this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mIndexDynamicAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (null != recyclerView) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        firstVisibleItem = lm.findFirstVisibleItemPosition();
                        lastVisibleItem = lm.findLastVisibleItemPosition();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动
                    autoPlayVideo(recyclerView);
                }
            }
        });
        RecyclerView.ItemAnimator animator = mLRecyclerView.getItemAnimator();
        // Turning off change animations stops rows that are updated in place from cross-fading.
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mLRecyclerView.setHasFixedSize(true);
        View loadingView = View.inflate(getActivity(), R.layout.layout_recyclerview_footer_loading, null);
        ll_loading_view = (LinearLayout) loadingView.findViewById(R.id.loading_view);
        mLRecyclerViewAdapter.addFooterView(loadingView);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // loading
        loadingParams.setMargins(0, 0, 0, OtherUtils.dpToPx(49));
        ll_loading_view.setLayoutParams(loadingParams);
        initData();
    }

    public void stopVideo() {
        Jzvd.releaseAllVideos();
    }

    /**
     * When only position 0 is visible, the video in the first child is started if it is idle or
     * paused. Children 0..lastVisibleItem are then scanned in order. The first video with at most
     * 100 px of its top cut off and its bottom fully shown is started, and the scan stops. Every
     * row passed before it, with or without a video, releases all videos. For example, a 600 px
     * video with visible rect 80..600 plays, while 150..600 releases all videos and the scan
     * continues. The scan ends at the first missing child.
     */
    private void autoPlayVideo(RecyclerView view) {
        if (view == null) {
            return;
        }
        if (firstVisibleItem == 0 && lastVisibleItem == 0) {//只判断第一个
            MyVideo myVideo = null;
            if (view.getChildAt(0) != null) {
                myVideo = view.getChildAt(0).findViewById(R.id.jz_video);
            }
            if (myVideo != null && (myVideo.state == Jzvd.STATE_NORMAL || myVideo.state == Jzvd.STATE_PAUSE)) {
                myVideo.startVideo();
            }
        }
        for (int i = 0; i <= lastVisibleItem; i++) {
            //找到列表最后一个时，超出后自动将当前播放的视频停止。
            if (view.getChildAt(i) == null) {
                return;
            }
            MyVideo myVideo = view.getChildAt(i).findViewById(R.id.jz_video);
            //判断是否是jz控件
            if (myVideo != null) {
                Rect rect = new Rect();
                myVideo.getLocalVisibleRect(rect);
                int videoheight = myVideo.getHeight();
                if (rect.top <= 100 && rect.bottom >= videoheight) {
                    //开始播放
                    if (myVideo.state == Jzvd.STATE_NORMAL || myVideo.state == Jzvd.STATE_PAUSE) {
                        myVideo.startVideo();
                    }
                    return;
                } else {
                    //停止播放
                    stopVideo();
                }
            } else {
                //停止播放
                stopVideo();
            }
        }
    }


    /**
     * Does nothing until mParams is set. The full-page loading view is shown only when the list is
     * empty, and the footer spinner only for pages after the first. The success path ends with
     * refreshComplete and hides the footer, even when decoding returns null or parsing throws. The
     * error path does the same.
     */
    public void initData() {
        if (TextUtils.isEmpty(mParams)) {
            return;
        }
        if (mIndexDynamicAdapter.getItemCount() == 0) {
            showLoadingView();
        }
        if (page == 1) {
            mDynamicId = 0;
        } else {
            ll_loading_view.setVisibility(View.VISIBLE);
        }
        String url = mParams + "&page=" + page;

        url = ApiUtils.INSTANCE.getApiUserInfo(url);
        JsonObjectRequest request = new JsonObjectRequest(url, null, response -> {
            try {
                JSONObject obj = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                if (obj != null) {
                    List<Dynamic> items = JSON.parseArray(obj.getString(mParams), Dynamic.class);
                    // The list is cleared only once page 1's response arrives, so the old rows
                    // stay on screen while a refresh is in flight.
                    if (page == 1) {
                        mIndexDynamicAdapter.clear();
                    }
                    if (items != null && items.size() > 0) {
                        mIndexDynamicAdapter.addAll(items);
                    } else {
                        // An empty later page undoes the increment from onLoadMore. For example,
                        // if page 3 returns nothing, page goes back to 2, so the next load-more
                        // asks for page 3 again.
                        if (page != 1) {
                            page--;
                        }
                    }
                    // The first argument tells whether any rows exist. The retry action calls
                    // initData again with the current page.
                    showErrorView(mIndexDynamicAdapter.getItemCount() > 0, null, R.drawable.kongbai_wugushi, v -> initData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        }, error -> {
            // A failed request rolls page back the same way an empty page does; page 1 is never
            // decremented.
            if (page != 1) {
                page--;
            }
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
            showErrorView(mIndexDynamicAdapter.getItemCount() > 0, null, R.drawable.kongbai_wugushi, v -> initData());
        });
        // 设置超时和失败访问次数
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(request);
    }

    /**
     * Returns true only if MyVideo.backPress() reports that it handled the press. backPress is
     * called on the class, so the child scan only decides whether it runs at all. It runs when the
     * first child (if only position 0 is visible), or the first child among 0..lastVisibleItem,
     * holds a jz_video. A missing child or no video gives false.
     */
    public boolean onBackPressDynamic() {
        if (mLRecyclerView == null) {
            return false;
        }
        if (firstVisibleItem == 0 && lastVisibleItem == 0) {//只判断第一个
            MyVideo myVideo = null;
            if (mLRecyclerView.getChildAt(firstVisibleItem) != null) {
                myVideo = mLRecyclerView.getChildAt(firstVisibleItem).findViewById(R.id.jz_video);
            }
            if (myVideo == null) {
                return false;
            }
            return MyVideo.backPress();

        } else {
            for (int i = 0; i <= lastVisibleItem; i++) {
                //找到列表最后一个时，超出后自动将当前播放的视频停止。
                if (mLRecyclerView.getChildAt(i) == null) {
                    return false;
                }
                MyVideo myVideo = mLRecyclerView.getChildAt(i).findViewById(R.id.jz_video);
                //判断是否是jz控件
                if (myVideo != null) {
                    return MyVideo.backPress();
                }
            }
            return false;
        }
    }

    public void notifyDataSetChangedAdapter() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Releases videos before the list is reloaded, so no player keeps running for a row that
        // is about to be cleared.
        stopVideo();
        initData();
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }

    @Override
    public void onFragmentRefresh() {
        onRefresh();
        // Scrolls to the top only when the adapter has rows. The refresh request is still in
        // flight at this point.
        if (mLRecyclerView != null && mLRecyclerView.getAdapter() != null && mLRecyclerView.getAdapter().getItemCount() > 0) {
            mLRecyclerView.scrollToPosition(0);
        }
    }

    public void setNewData(String params) {
        // Empty params are ignored and the current feed stays. Otherwise the new params replace
        // the old ones and page 1 is reloaded.
        if (!TextUtils.isEmpty(params)) {
            mParams = params;
            onRefresh();
        }
    }
}
