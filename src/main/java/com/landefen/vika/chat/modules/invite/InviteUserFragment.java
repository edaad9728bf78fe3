/*
 * Shows a paged list of invited users in a pull-to-refresh list, fetching each page with a Volley
 * JSON request and adding its rows to the adapter. A shared page counter drives the flow: refresh
 * sets it to 1 and clears the old rows once a response decodes, load-more raises it, and a failed
 * or empty fetch of a later page lowers it again so the next attempt asks for the same page. A
 * footer view shows loading and end-of-list states, and the base class error view is told whether
 * any rows exist.
 */
package com.landefen.vika.chat.modules.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.model.InviterUserData;
import com.landefen.vika.chat.modules.invite.adapter.InviteUserAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InviteUserFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    private InviteUserAdapter mInviteUserAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayout ll_loading_view;
    private TextView loading_text;
    private TextView tv_loading_end;
    /**
     * One-based page number that onRefresh, onLoadMore and both response handlers change.
     */
    private int page = 1;

    public InviteUserFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.createView(R.layout.fragment_inviter_user, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        mLRecyclerView = rootView.findViewById(R.id.lrv_one_to_one_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLRecyclerView.setLayoutManager(layoutManager);
        mInviteUserAdapter = new InviteUserAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mInviteUserAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        ((SimpleItemAnimator) mLRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mLRecyclerView.setHasFixedSize(true);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setOnLoadMoreListener(this);
        // The footer holds both the loading spinner text and the end-of-list text, switched by
        // initData's response handler.
        View footView = View.inflate(getActivity(), R.layout.layout_recyclerview_footer_loading2, null);
        ll_loading_view = footView.findViewById(R.id.loading_view);
        loading_text = footView.findViewById(R.id.loading_text);
        tv_loading_end = footView.findViewById(R.id.tv_loading_end);
        mLRecyclerViewAdapter.addFooterView(footView);
        ll_loading_view.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        AppHelper.INSTANCE.initLocate(this, false);
        // The first request runs here, once the list and footer exist, because initData writes to
        // both.
        initData();
    }

    /**
     * The null check covers calls made before initView has built the adapter.
     */
    public void changeType() {
        if (mInviteUserAdapter != null) {
            mInviteUserAdapter.notifyType();
        }
    }

    /**
     * Returns null until initView has created the adapter.
     */
    public InviteUserAdapter.Type getType() {
        if (mInviteUserAdapter != null) {
            return mInviteUserAdapter.getType();
        } else {
            return null;
        }
    }

    private void initData() {
        // The first page uses the base class's loading view, while later pages only show the
        // footer spinner under the rows already loaded.
        if (page == 1) {
            showLoadingView();
        } else {
            ll_loading_view.setVisibility(View.VISIBLE);
        }
        // The page number is added to the field list as a query value, so page 3 ends with
        // "&page=3".
        String data = "inviter_number|inviter_user|share_link&page=" + page;
        final String url = ApiUtils.INSTANCE.getApiUserInfo(data);
        final JsonObjectRequest stringRequest = new JsonObjectRequest
                (url, null, rsp -> {
                    try {
                        // If decoding gives null, rows, page and footer are left as they are and
                        // only refreshComplete runs.
                        final JSONObject json = MySingleton.INSTANCE.decodeJson(getActivity(), rsp);
                        if (json != null) {
                            // Rows are cleared only after a response decodes, so a failed refresh
                            // keeps the old list on screen.
                            if (page == 1) {
                                mInviteUserAdapter.clear();
                            }
                            InviterUserData inviterUserData = JSON.parseObject(json.toString(), InviterUserData.class);
                            List<InviterUserData.InviterUserBean> inviterUserBeanList = new ArrayList<>();
                            if (inviterUserData != null && inviterUserData.getInviter_user() != null && inviterUserData.getInviter_user().size() > 0) {
                                inviterUserBeanList = inviterUserData.getInviter_user();
                                mInviteUserAdapter.addAll(inviterUserData.getInviter_user());
                            } else {
                                // An empty later page undoes the load-more step: page went from 2
                                // to 3, nothing came back, so page returns to 2 and the next
                                // load-more asks for 3 again.
                                if (page != 1) {
                                    page--;
                                }
                            }
                            // The retry callback reruns initData with whatever page value is
                            // current.
                            showErrorView(mInviteUserAdapter.getItemCount() > 0, getResources().getString(R.string.me_inviter_nodata), R.drawable.kongbai_wushuju, v -> initData());
                            // The end-of-list text shows when this response added nothing but
                            // earlier rows exist.
                            if (inviterUserBeanList.size() == 0 && mInviteUserAdapter.getItemCount() > 0) {
                                ll_loading_view.setVisibility(View.VISIBLE);
                                loading_text.setVisibility(View.GONE);
                                tv_loading_end.setVisibility(View.VISIBLE);
                            } else {
                                ll_loading_view.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after success and after a caught exception, so the refresh or load-more
                    // indicator always stops.
                    mLRecyclerView.refreshComplete();
                }, error -> {
                    // Same rollback as an empty page, so a failed load-more can be retried on the
                    // same page number.
                    if (page != 1) {
                        page--;
                    }
                    mLRecyclerView.refreshComplete();
                    ll_loading_view.setVisibility(View.GONE);
                    showErrorView(mInviteUserAdapter.getItemCount() > 0, v -> initData());
                });

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0F));

        MySingleton.INSTANCE.addToRequestQueue(stringRequest);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and the response handlers lower it again if that
        // page brings no rows.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response handler clear the old rows before adding the new ones.
        page = 1;
        initData();
    }

    /**
     * Loading does not start here; initView calls initData directly.
     */
    @Override
    protected void lazyLoad() {

    }
}
