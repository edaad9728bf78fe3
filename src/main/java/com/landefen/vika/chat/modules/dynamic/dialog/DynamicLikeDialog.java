/*
 * Shows the likes on one post as a paged list in a dialog, with pull-to-refresh and load-more.
 * onCreate builds the list, the footer and the close handlers, then loads the first page.
 * onRefresh resets mPage to 1 and onLoadMore advances it, and both go through initData, which
 * reads mPage to decide whether to clear the list, set the title or roll the page back. Both
 * response callbacks end by stopping the refresh indicator and hiding the footer spinner.
 */
package com.landefen.vika.chat.modules.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.vika.R;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.Dynamic;
import com.landefen.vika.chat.modules.dynamic.adapter.DynamicLikeAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.json.JSONObject;

public class DynamicLikeDialog extends Dialog implements View.OnClickListener, OnRefreshListener,
        OnLoadMoreListener {

    private LRecyclerView mLikeRecyclerview;
    private DynamicLikeAdapter mLikeAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayout mRecyclerviewBootAnim;

    private TextView mLikeTitle;

    private Context mContext;

    private int mDynamicId;
    /**
     * The 1-based page last requested. After an empty or failed load-more it is stepped back, so
     * it tracks the last page that returned likes.
     */
    private int mPage = 1;

    public DynamicLikeDialog(Context context, int dynamic_id) {
        super(context, R.style.dialog);
        mContext = context;
        mDynamicId = dynamic_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.setContentView(R.layout.dialog_fav);
        getWindow().setWindowAnimations(R.style.beautyDialogAnim);

        mLikeTitle = (TextView) findViewById(R.id.dialog_fav_title);

        mLikeRecyclerview = (LRecyclerView) findViewById(R.id.dialog_fav_list);
        mLikeAdapter = new DynamicLikeAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mLikeAdapter);
        mLikeRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mLikeRecyclerview.setOnRefreshListener(this);
        mLikeRecyclerview.setOnLoadMoreListener(this);
        mLikeRecyclerview.setAdapter(mLRecyclerViewAdapter);

        // 关闭条目变更动画
        SimpleItemAnimator animator = (SimpleItemAnimator) mLikeRecyclerview.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        animator.setChangeDuration(0);
        mLikeRecyclerview.setHasFixedSize(true);

        // The footer holds the spinner that initData shows only for pages after the first.
        View footerView = View.inflate(mContext, R.layout.layout_recyclerview_footer_loading, null);
        mRecyclerviewBootAnim = (LinearLayout) footerView.findViewById(R.id.loading_view);
        mLRecyclerViewAdapter.addFooterView(footerView);

        findViewById(R.id.dialog_fav_close).setOnClickListener(this);
        // A tap on either the close button or the root view dismisses the dialog.
        findViewById(R.id.dialog_fav_root).setOnClickListener(this);

        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_fav_close:
            case R.id.dialog_fav_root:
                dismiss();
                break;
        }
    }

    public void initData() {
        // A post id of 0 sends no request.
        if (mDynamicId == 0) {
            return;
        }
        // Page 1 relies on the pull-to-refresh indicator, so the footer spinner appears only for
        // load-more.
        if (mPage != 1) {
            mRecyclerviewBootAnim.setVisibility(View.VISIBLE);
        }
        // For example, post 42 on page 2 gives "&id=42&like-page=2", which ApiUtils turns into the
        // request URL.
        String params = "&id=" + mDynamicId + "&like-page=" + mPage;
        String url = ApiUtils.INSTANCE.getApiDynamicLikes(params);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, response -> {
            try {
                JSONObject result_json = MySingleton.INSTANCE.decodeJson(mContext, response);

                if (result_json != null) {
                    Dynamic mDynamic = JSON.parseObject(result_json.toString(), Dynamic.class);

                    // Only the first page replaces the list and sets the title from the response's
                    // like count; later pages append.
                    if (mPage == 1) {
                        mLikeAdapter.clear();
                        mLikeTitle.setText(String.format(mContext.getResources().getString(R.string.homepage_dynamic_like_title), mDynamic.getLike_count()));
                    }

                    // On an empty page mPage steps back. For example, a load-more to page 3 that
                    // returns nothing resets mPage to 2, so the next load-more asks for page 3
                    // again. Page 1 stays at 1.
                    if (mDynamic == null || mDynamic.getLikes() == null || mDynamic.getLikes().size() == 0) {
                        if (mPage > 1) {
                            mPage--;
                        }
                    } else {
                        mLikeAdapter.addAll(mDynamic.getLikes());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs after the try/catch, so the indicator and spinner stop even when parsing
            // throws.
            mLikeRecyclerview.refreshComplete();
            mRecyclerviewBootAnim.setVisibility(View.GONE);
        }, error -> {
            // A failed request rolls the page back the same way an empty page does.
            if (mPage > 1) {
                mPage--;
            }
            mLikeRecyclerview.refreshComplete();
            mRecyclerviewBootAnim.setVisibility(View.GONE);
        });

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonRequest);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, which clears the list when the response
        // arrives.
        mPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // mPage advances before the request; initData undoes the step if nothing comes back.
        mPage += 1;
        initData();
    }
}
