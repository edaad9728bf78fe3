/*
 * Loads pages of default backgrounds from the server into a three-column grid with pull-to-refresh
 * and load-more. initView reads the hosting ChatBackgroundActivity's type to choose the list key.
 * initData then routes to one of two loaders that differ mainly in the response model they parse.
 * The shared page counter is reset by refresh, raised by load-more and lowered again when a later
 * page is empty or fails, so the next load-more asks for the same page. The first load runs from
 * lazyLoad once the view is prepared.
 */
package com.landefen.vika.chat.im.ui;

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
import com.landefen.vika.chat.im.adapters.ChatBackgroundAdapter;
import com.landefen.vika.chat.model.ChatBackgroundList;
import com.landefen.vika.chat.model.RoomBackgroundList;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.json.JSONObject;

public class ChatBackgroundFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Query keys for the two lists. The matching key is chosen in initView and also decides which
     * loader runs.
     */
    private static final String SELECT_CHAT_TYPE_PRIVAT_REQUIRE_URL = "default_chat_background_list";
    private static final String SELECT_CHAT_TYPE_SPEEK_REQUIRE_URL = "default_room_background_list";
    private String mRequireUrl;

    /**
     * Current page, counting from 1. Page 1 replaces the list, and higher pages append to it.
     */
    private int page = 1;
    private View mInflate;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayout ll_loading_view;
    private boolean isPrepared = false;
    /**
     * Stays true until a response is decoded or an error arrives, so lazyLoad can repeat the first
     * load until then.
     */
    private boolean isFirstLoad = true; // 第一次加载
    private ChatBackgroundAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_common,inflater,container,savedInstanceState);
        setUserVisibleHint(true);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        mLRecyclerView = rootView.findViewById(R.id.lrv_one_to_one_list);
        // The adapter gets the activity as its context so that its click handler can finish
        // ChatBackgroundActivity.
        adapter = new ChatBackgroundAdapter(getActivity());
        mItemAnimator = (SimpleItemAnimator) mLRecyclerView.getItemAnimator();
        mItemAnimator.setSupportsChangeAnimations(false);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        initLayoutManager();
        mLRecyclerView.setHasFixedSize(true);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        isPrepared = true;
        // The cast requires this fragment to be hosted by ChatBackgroundActivity with its type
        // already set.
        if (((ChatBackgroundActivity)getActivity()).getType().equals(ChatBackgroundActivity.SELECT_CHAT_TYPE_PRIVATE_URL)) {
            mRequireUrl = SELECT_CHAT_TYPE_PRIVAT_REQUIRE_URL;
        }else if (((ChatBackgroundActivity)getActivity()).getType().equals(ChatBackgroundActivity.SELECT_CHAT_TYPE_SPEEK_URL)) {
            mRequireUrl = SELECT_CHAT_TYPE_SPEEK_REQUIRE_URL;
        }
    }

    private boolean initLayoutManager() {
        // Setup runs only while no adapter is attached, so calling this again adds no second
        // footer and keeps the layout.
        if (mLRecyclerView.getAdapter() == null) {
            mLRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLRecyclerView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Leaves a 2 dp margin on the left, top and right, and none at the bottom.
            lp.setMargins(OtherUtils.dpToPx(2), OtherUtils.dpToPx(2), OtherUtils.dpToPx(2), 0);
            mLRecyclerView.setLayoutParams(lp);
            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
            // Inflated against the content view only for its layout params, without attaching it;
            // the wrapper adapter then adds it as a footer.
            mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recyclerview_footer_loading, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
            ll_loading_view = mInflate.findViewById(R.id.loading_view);
            mLRecyclerViewAdapter.addFooterView(mInflate);
        }
        return true;
    }
    private void initData() {
        if (mRequireUrl.equals(SELECT_CHAT_TYPE_PRIVAT_REQUIRE_URL)) {
            initDataPrivateChat();
        }else if (mRequireUrl.equals(SELECT_CHAT_TYPE_SPEEK_REQUIRE_URL)) {
            initDataSpeekChat();
        }
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold, so the first load waits for both visibility and
        // initView.
        if (isVisible && isPrepared && isFirstLoad) {
            initData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1, which makes the loader clear the grid before adding the
        // reply.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; the loader lowers it again if the page comes back empty or
        // fails.
        page++;
        initData();
    }

    private void initDataPrivateChat() {
        // The full loading view is shown only while the grid is empty; later pages show the footer
        // instead.
        if (adapter.getItemCount() == 0) {
            showLoadingView();
        }
        if (page !=1) {
            ll_loading_view.setVisibility(View.VISIBLE);
        }

        // For example, the second load-more of the chat list sends
        // "default_chat_background_list&page=3".
        String param = mRequireUrl + "&page=" + page;
        String url = ApiUtils.INSTANCE.getApiUserInfo(param);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, response -> {

            try {
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                if (jsonObject != null) {
                    ChatBackgroundList datas = JSON.parseObject(jsonObject.toString(), ChatBackgroundList.class);
                    // Clearing happens only after a successful decode, so a failed refresh keeps
                    // the old items.
                    if (page == 1) {
                        adapter.clear();
                    }

                    // Step back on empty: if page 3 returns no items, page becomes 2 and the next
                    // load-more requests 3 again. Page 1 is never lowered.
                    if (datas != null && datas.getDefault_chat_background_list() != null && datas.getDefault_chat_background_list().size() != 0) {
                        adapter.addAll(datas.getDefault_chat_background_list());
                    } else {
                        if (page != 1) {
                            page--;
                        }
                    }

                    // Passes whether any items are present, with a retry that reruns initData for
                    // the current page.
                    showErrorView(adapter.getItemCount() > 0, view -> initData());
                    isFirstLoad = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stops the refresh indicator and hides the footer whether or not parsing succeeded.
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        }, error -> {
            // An error also ends the first-load phase and undoes a load-more increment.
            isFirstLoad = false;
            if (page != 1) {
                page--;
            }
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
            showErrorView(adapter.getItemCount() > 0, view -> initData());
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }

    private void initDataSpeekChat() {
        if (adapter.getItemCount() == 0) {
            showLoadingView();
        }
        if (page !=1) {
            ll_loading_view.setVisibility(View.VISIBLE);
        }

        String param = mRequireUrl + "&page=" + page;
        String url = ApiUtils.INSTANCE.getApiUserInfo(param);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, response -> {

            try {
                JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(getActivity(), response);
                if (jsonObject != null) {
                    // Same flow as the chat loader, but parsed as RoomBackgroundList.
                    RoomBackgroundList bean = JSON.parseObject(jsonObject.toString(), RoomBackgroundList.class);
                    if (page == 1) {
                        adapter.clear();
                    }

                    if (bean != null && bean.getDefault_room_background_list() != null && bean.getDefault_room_background_list().size() != 0) {
                        adapter.addAll(bean.getDefault_room_background_list());
                    } else {
                        if (page != 1) {
                            page--;
                        }
                    }

                    showErrorView(adapter.getItemCount() > 0, view -> initData());
                    isFirstLoad = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
        }, error -> {
            // Unlike the chat loader, this error path also hides the full loading view.
            hideLoadingView();
            isFirstLoad = false;
            if (page != 1) {
                page--;
            }
            mLRecyclerView.refreshComplete();
            ll_loading_view.setVisibility(View.GONE);
            showErrorView(adapter.getItemCount() > 0, view -> initData());
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }

}
