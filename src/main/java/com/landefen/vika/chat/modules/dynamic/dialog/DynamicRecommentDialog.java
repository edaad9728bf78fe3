/*
 * Shows a post's comments page by page in a full-width dialog pinned to the bottom of the screen.
 * It offers pull-to-refresh, load-more, and an entry that opens the adapter's reply input.
 * onCreate sets up the window, builds the list and footer, wires the click targets and loads page
 * 1. onRefresh and onLoadMore set mPage and call initData. Its callbacks fill the adapter, roll
 * mPage back on empty or failed pages, and update the title through setRecommentTitle. The adapter
 * is handed this dialog together with the post id and the author uid.
 */
package com.landefen.vika.chat.modules.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.vika.R;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.Dynamic;
import com.landefen.vika.chat.modules.dynamic.adapter.DynamicRecommentAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.json.JSONObject;

public class DynamicRecommentDialog extends Dialog implements View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener {

    private LRecyclerView mRecommentRecyclerview;
    private DynamicRecommentAdapter mRecommentAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayout mRecyclerviewBootAnim;

    /**
     * Holds the most recently parsed response; it is replaced on every decoded response, including
     * empty pages.
     */
    private Dynamic mDynamic;
    private TextView mRecommentTitle;

    private Context mContext;

    private String mDynamicCreatedName;
    private long mDynamicUid;
    private int mDynamicId;
    /**
     * The 1-based page last requested. It is stepped back after an empty or failed load-more, so
     * it tracks the last page that returned comments.
     */
    private int mPage = 1;

    public DynamicRecommentDialog(Context context, String dynamic_name, long dynamic_uid, int id) {
        super(context, R.style.dialog);
        mContext = context;
        mDynamicId = id;
        mDynamicCreatedName = dynamic_name;
        mDynamicUid = dynamic_uid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // getWindow can return null, so each window change is guarded.
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.setContentView(R.layout.dialog_recomment);
        if (window != null) {
            window.setWindowAnimations(R.style.beautyDialogAnim);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Bottom gravity with match-parent width and wrap-content height pins the dialog along
            // the bottom edge across the full screen width.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
        }

        mRecommentTitle = (TextView) findViewById(R.id.dialog_recomment_title);

        mRecommentRecyclerview = (LRecyclerView) findViewById(R.id.dialog_recomment_list);
        // The adapter is created here with this dialog, the context, the post id and the author
        // uid, so it exists before initData appends to it.
        mRecommentAdapter = new DynamicRecommentAdapter(this, mContext, mDynamicId, mDynamicUid);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRecommentAdapter);
        mRecommentRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommentRecyclerview.setOnRefreshListener(this);
        mRecommentRecyclerview.setOnLoadMoreListener(this);
        mRecommentRecyclerview.setAdapter(mLRecyclerViewAdapter);

        // 关闭条目变更动画
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecommentRecyclerview.getItemAnimator();
        // Change animations are turned off and their duration set to 0, so updating rows does not
        // make them flicker.
        animator.setSupportsChangeAnimations(false);
        animator.setChangeDuration(0);
        mRecommentRecyclerview.setHasFixedSize(true);

        // The footer spinner is shown by initData only for pages after the first.
        View footerView = View.inflate(mContext, R.layout.layout_recyclerview_footer_loading, null);
        mRecyclerviewBootAnim = (LinearLayout) footerView.findViewById(R.id.loading_view);
        mLRecyclerViewAdapter.addFooterView(footerView);

        findViewById(R.id.dialog_recomment_close).setOnClickListener(this);
        findViewById(R.id.dialog_recomment_root).setOnClickListener(this);
        // Besides close and root, which dismiss the dialog, the edit row opens the reply input.
        findViewById(R.id.dialog_recomment_edit_layout).setOnClickListener(this);

        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_recomment_close:
            case R.id.dialog_recomment_root:
                dismiss();
                break;

            case R.id.dialog_recomment_edit_layout:
                // Opens the adapter's input dialog with the reply hint text and an empty second
                // argument.
                mRecommentAdapter.showInputDialog(mContext.getResources().getString(R.string.dynamic_reply), "");
                break;
        }
    }

    public void initData() {
        // A post id of 0 sends no request.
        if (mDynamicId == 0) {
            return;
        }
        if (mPage != 1) {
            mRecyclerviewBootAnim.setVisibility(View.VISIBLE);
        }
        // For example, post 42 on page 3 gives "&id=42&comment-page=3", which ApiUtils turns into
        // the request URL.
        String params = "&id=" + mDynamicId + "&comment-page=" + mPage;
        String url = ApiUtils.INSTANCE.getApiDynamicComment(params);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, response -> {
            try {
                JSONObject result_json = MySingleton.INSTANCE.decodeJson(mContext, response);
                if (result_json != null) {
                    mDynamic = JSON.parseObject(result_json.toString(), Dynamic.class);

                    // Page 1 clears the list before appending, so a refresh replaces the comments
                    // instead of duplicating them.
                    if (mPage == 1) {
                        mRecommentAdapter.clear();
                    }

                    // On an empty page mPage steps back. For example, a load-more to page 3 that
                    // returns nothing resets mPage to 2, so the next load-more asks for page 3
                    // again.
                    if (mDynamic == null || mDynamic.getComment_list() == null || mDynamic.getComment_list().size() == 0) {
                        if (mPage > 1) {
                            mPage--;
                        }
                    } else {
                        mRecommentAdapter.addAll(mDynamic.getComment_list());

                        // The title is only refreshed when a page added comments, so an empty page
                        // keeps the previous count.
                        setRecommentTitle();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs after the try/catch, so the refresh indicator and footer spinner stop even
            // when parsing throws.
            mRecommentRecyclerview.refreshComplete();
            mRecyclerviewBootAnim.setVisibility(View.GONE);
        }, error -> {
            // A failed request rolls the page back the same way an empty page does.
            if (mPage > 1) {
                mPage--;
            }
            mRecommentRecyclerview.refreshComplete();
            mRecyclerviewBootAnim.setVisibility(View.GONE);
        });

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonRequest);
    }

    public void setRecommentTitle() {
        // The adapter is null until onCreate runs, and then no title is set.
        if (mRecommentAdapter == null) {
            return;
        }
        // The count comes from the adapter after the page is appended, so it shows how many
        // comments are loaded so far; for example, two pages of 10 give 20.
        mRecommentTitle.setText(String.format(mContext.getResources().getString(R.string.homepage_dynamic_recomment_title), mRecommentAdapter.getItemCount()));
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, which clears the list when the response arrives.
        mPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // mPage advances before the request; initData undoes the step if no comments come back.
        mPage += 1;
        initData();
    }
}
