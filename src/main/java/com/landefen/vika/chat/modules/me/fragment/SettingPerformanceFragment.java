/*
 * A fragment where the user types a short performance description and picks one gift from a paged
 * grid, then posts both to the server. initView wires the views and the pager, then requests the
 * gift list. The reply fills mList, measureViewPager sizes a page, and setData builds one
 * four-column RecyclerView per page into mViewList, which GiftViewPaperAdapter serves to the
 * ViewPager. Tapping a grid item stores an absolute list index in mDefaultSelected, and setFinish
 * later reads it. setCurPage keeps the row of page dots in pageNumberLayout in step with the
 * pager.
 */
package com.landefen.vika.chat.modules.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.http.NormalPostRequest;
import com.faceunity.nama.impl.OnItemTouchListener;
import com.landefen.vika.chat.model.GiftList;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.modules.chatroom.widget.adapter.SettingPerformanceAdapter;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RecommendPopupWindow;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SettingPerformanceFragment extends BaseLazyFragment implements View.OnClickListener,OnRefreshListener, OnLoadMoreListener {

    /**
     * Number of pager pages, set by setData as the gift count divided by mGiftPage, rounded up; it
     * stays 0 until gifts arrive.
     */
    private int pageCount;
    /**
     * Gifts parsed from the server reply; null until the first successful load, and each page's
     * adapter receives this whole list.
     */
    private List<GiftListBean> mList;
    /**
     * One grid per page, where the list index equals the page index; the pager adapter and the
     * click listener both look pages up here.
     */
    private ArrayList<RecyclerView> mViewList = new ArrayList<>();
    private GiftViewPaperAdapter mPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Absolute index into mList of the chosen gift, not a position within a page; it starts at 0.
     */
    private int mDefaultSelected = 0;
    /**
     * Page that held the previous selection, so its grid can be redrawn when the selection moves
     * to another page.
     */
    private int mLastSelectedPage = 0;
    private EditText mEditText;
    /**
     * Non-null only while the recommend popup is showing; onClick uses that to decide between
     * showing and dismissing it.
     */
    private RecommendPopupWindow mRecommendPopupWindow;
    /**
     * Gifts per page, always a multiple of 4; it stays 0 until measureViewPager runs after the
     * gift list loads.
     */
    private int mGiftPage;
    private LinearLayout pageNumberLayout,preform_recommend_layout;
    private ImageView perform_iv;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(R.layout.fragment_setting_performance,inflater,container,savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        super.initView();
        preform_recommend_layout=(LinearLayout)rootView.findViewById(R.id.preform_recommend_layout);
        perform_iv=(ImageView)rootView.findViewById(R.id.perform_iv);
        this.pageNumberLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_scr_bottom);
        this.mViewPager = (ViewPager) this.rootView.findViewById(R.id.gift_viewpager);
        this.mEditText = (EditText) this.rootView.findViewById(R.id.dialog_editext);
        preform_recommend_layout.setOnClickListener(this);
        this.mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        SettingPerformanceFragment.this.mPagerAdapter = new GiftViewPaperAdapter();
        // Each page swipe moves the selected dot through setCurPage.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                SettingPerformanceFragment.this.setCurPage(position);
            }
        });
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side of the current one attached.
        this.mViewPager.setOffscreenPageLimit(1);
        this.initGiftData();
        this.rootView.findViewById(R.id.dialog_finish).setOnClickListener(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SettingPerformanceFragment.this.showInputMethod();
            }
        }, 100);
    }

    /**
     * A non-zero mGiftPage is never recomputed. If the pager has no height yet (not laid out), the
     * fallback of 16 is stored, and that value then sticks even after the pager gets a real
     * height.
     */
    private void measureViewPager() {
        if (this.mViewPager.getHeight() != 0) {
            if (this.mGiftPage == 0) {
                int itemHeight = ((ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4) + OtherUtils.dpToPx(10);
                // Only whole rows count, and each row holds 4 gifts. An 850px pager gives 850 /
                // 282 = 3 rows, so 12 gifts per page. A pager shorter than one row still counts
                // as one row, so 4 gifts per page.
                this.mGiftPage = Math.max(1, this.mViewPager.getHeight() / itemHeight) * 4;
            }
        } else {
            this.mGiftPage = 16;
        }
    }

    public int getmGiftPage() {
        return this.mGiftPage;
    }

    public void onRefresh() {

    }

    public void onLoadMore() {

    }

    /**
     * Handles the finish button and the recommend toggle; other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_finish:
                setFinish();
                return;
            case R.id.preform_recommend_layout:
                // First tap shows the popup and flips the arrow icon. A second tap dismisses it,
                // and the onDismiss callback below restores the arrow and clears the field so the
                // next tap shows the popup again.
                if(mRecommendPopupWindow==null){
                    perform_iv.setImageResource(R.drawable.icon_jiantou_red_shang);
                    mRecommendPopupWindow = new RecommendPopupWindow();
                    mRecommendPopupWindow.showRecommendPop(getActivity(), preform_recommend_layout, new RecommendPopupWindow.onClickListener() {
                        @Override
                        public void onClick(String text) {
                            // A picked recommendation replaces the whole text, and the caret is
                            // moved to its end.
                            mEditText.setText(text);
                            mEditText.setSelection(mEditText.getText().length());
                        }

                        @Override
                        public void onDismiss() {
                            perform_iv.setImageResource(R.drawable.icon_jiantou_red_xia);
                            mRecommendPopupWindow = null;
                        }
                    });
                }else {
                    mRecommendPopupWindow.dismiss();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Focus is requested first because showSoftInput acts on the view given; the manager may be
     * null, so it is checked.
     */
    private void showInputMethod() {
        if (this.mEditText != null) {
            this.mEditText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(this.mEditText, 0);
            }
        }
    }

    public int getDefaultSelected() {
        return this.mDefaultSelected;
    }

    /**
     * An empty or whitespace-only text shows a hint toast. If the gift list is missing or the
     * index is out of range, nothing is sent and the user gets no message.
     */
    private void setFinish() {
        String desc = this.mEditText.getText().toString().trim();
        if (desc.isEmpty()) {
            ApiExtKt.toast(getResources().getString(R.string.setting_performance_edit));
        } else if (this.mList != null && this.mDefaultSelected < this.mList.size()) {
            Map<String, String> params = new HashMap<>();
            params.put("content", this.mEditText.getText().toString().trim());
            params.put("gift_id", this.mList.get(this.mDefaultSelected).getId());
            // The content and gift_id also go into the signature as well as the POST params. The
            // selected gift comes from mDefaultSelected, which starts at 0, so the first gift is
            // sent if the user never taps one.
            NormalPostRequest myRequest = new NormalPostRequest(ApiUtils.INSTANCE.getApiUserCreateSkill("&content=" + this.mEditText.getText().toString().trim() + "&gift_id=" + this.mList.get(this.mDefaultSelected).getId()), new com.android.volley.Response.Listener<JSONObject>() {
                // decodeJson returns null for a reply it rejects; in that case no toast is shown
                // and the activity stays open.
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject json = MySingleton.INSTANCE.decodeJson(SettingPerformanceFragment.this.getActivity(), response);
                        if (json != null) {
                            ApiExtKt.toast(SettingPerformanceFragment.this.getActivity(), SettingPerformanceFragment.this.getResources().getString(R.string.toast_set_success), Toast.LENGTH_SHORT);
                            if (SettingPerformanceFragment.this.getActivity() != null) {
                                // RESULT_OK is set only after decodeJson returns a body, and
                                // only if the fragment is still attached.
                                SettingPerformanceFragment.this.getActivity().setResult(Activity.RESULT_OK);
                                SettingPerformanceFragment.this.getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }, params);
            myRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
            MySingleton.INSTANCE.getRequestQueue().add(myRequest);
        }
    }

    private void initGiftData() {
        // GET request for the gift list, tagged with created_from=skill; the gifts are read from
        // the skill_gift_list field of the decoded reply.
        JsonObjectRequest jsonObject = new JsonObjectRequest(ApiUtils.INSTANCE.getApiUserInfo(GiftList.REQUEST_CODE + "&created_from=skill"), (JSONObject) null, new com.android.volley.Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                try {
                    JSONObject json = MySingleton.INSTANCE.decodeJson(SettingPerformanceFragment.this.getActivity(), response);
                    if (json != null) {
                        List<GiftListBean> mItemList = JSON.parseArray(json.getString("skill_gift_list"), GiftListBean.class);
                        // A null parse leaves the previous mList and pages untouched.
                        if (mItemList != null) {
                            SettingPerformanceFragment.this.mList = mItemList;
                            // measureViewPager must run before setData, which divides by
                            // mGiftPage.
                            SettingPerformanceFragment.this.measureViewPager();
                            SettingPerformanceFragment.this.setData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        jsonObject.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObject);
    }

    /**
     * Example: 25 gifts at 12 per page gives ceil(25 / 12.0) = 3 pages, starting at offsets 0, 12
     * and 24. Each page's adapter gets the full list and its start offset, not a sub-list. An
     * empty or null list builds nothing.
     */
    public void setData() {
        if (this.mList != null && this.mList.size() != 0) {
            this.pageCount = (int) Math.ceil((double) (((float) this.mList.size()) / ((float) this.mGiftPage)));
            for (int i = 0; i < this.pageCount; i++) {
                final SettingPerformanceAdapter giftAdapter = new SettingPerformanceAdapter(this, getActivity(), this.mList, this.mGiftPage * i);
                final RecyclerView gridView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);
                // Copy of the loop index that the listener can capture, so each grid knows its own
                // page.
                final int finalI = i;
                gridView.addOnItemTouchListener(new OnItemTouchListener(gridView) {
                    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                        // Example: at 12 per page, position 5 on page 1 gives index 17, and 17 /
                        // 12 gives page 1 back.
                        SettingPerformanceFragment.this.mDefaultSelected = (finalI * SettingPerformanceFragment.this.mGiftPage) + position;
                        int page = SettingPerformanceFragment.this.mDefaultSelected / SettingPerformanceFragment.this.mGiftPage;
                        RecyclerView.Adapter currentAdapter = SettingPerformanceFragment.this.mViewList.get(page).getAdapter();
                        if (currentAdapter != null) {
                            currentAdapter.notifyDataSetChanged();
                        }
                        // When the selection crosses pages, the old page is redrawn too and
                        // becomes the new last page.
                        if (SettingPerformanceFragment.this.mLastSelectedPage != page) {
                            RecyclerView.Adapter lastAdapter = SettingPerformanceFragment.this.mViewList.get(SettingPerformanceFragment.this.mLastSelectedPage).getAdapter();
                            if (lastAdapter != null) {
                                lastAdapter.notifyDataSetChanged();
                            }
                            SettingPerformanceFragment.this.mLastSelectedPage = page;
                        }
                    }

                    public void onLongItemClick(RecyclerView.ViewHolder vh, int position) {
                    }
                });
                // Adds a 10 dp gap under every grid cell and no other offsets.
                gridView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    int padding = ScreenUtil.dip2px(10.0f);

                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.set(0, 0, 0, this.padding);
                    }
                });
                gridView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                gridView.setAdapter(giftAdapter);
                this.mViewList.add(gridView);
            }
            // Pages are rebuilt by the adapter, and the dots are reset to the first page.
            this.mPagerAdapter.notifyDataSetChanged();
            setCurPage(0);
        }
    }

    private class GiftViewPaperAdapter extends PagerAdapter {
        private GiftViewPaperAdapter() {
        }

        public int getCount() {
            // Reports at least one page so the pager has something before data loads; that page
            // gets a null item from instantiateItem while mViewList is still empty.
            return SettingPerformanceFragment.this.pageCount == 0 ? 1 : SettingPerformanceFragment.this.pageCount;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public int getItemPosition(Object object) {
            // Every page is rebuilt on notifyDataSetChanged, so pages added in setData appear.
            return PagerAdapter.POSITION_NONE;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup parent;
            // The dot row is made visible on every page request, even one that returns null.
            SettingPerformanceFragment.this.pageNumberLayout.setVisibility(View.VISIBLE);
            if (SettingPerformanceFragment.this.mViewList.size() <= position) {
                return null;
            }
            RecyclerView gridView = (RecyclerView) SettingPerformanceFragment.this.mViewList.get(position);
            // A grid kept in mViewList may still sit in an old container from an earlier rebuild.
            // A view can have only one parent, so addView would throw unless it is detached first.
            parent = (ViewGroup) ((View) SettingPerformanceFragment.this.mViewList.get(position)).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView((View) SettingPerformanceFragment.this.mViewList.get(position));
            return gridView;
        }
    }

    /**
     * Reuses existing dot views, hides those past pageCount, and creates new 10x4 dp dots when too
     * few exist. Example: with 2 dots and pageCount 3, dots 0 and 1 are reused and a third is
     * added; with 4 dots and pageCount 2, dots 2 and 3 are set to GONE.
     */
    private void setCurPage(int curPos) {
        ImageView tab;
        int childCount = this.pageNumberLayout.getChildCount();
        int max = Math.max(childCount, this.pageCount);
        for (int i = 0; i < max; i++) {
            if (this.pageCount <= childCount) {
                if (i >= this.pageCount) {
                    this.pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                } else {
                    tab = (ImageView) this.pageNumberLayout.getChildAt(i);
                }
            } else if (i < childCount) {
                tab = (ImageView) this.pageNumberLayout.getChildAt(i);
            } else {
                tab = new ImageView(getActivity());
                tab.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.view_pager_indicator_black_selector));
                this.pageNumberLayout.addView(tab, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4));
            }
            // Each dot is marked selected only when its index matches curPos; dots hidden earlier
            // are shown again.
            tab.setId(i);
            tab.setSelected(i == curPos);
            tab.setVisibility(View.VISIBLE);
        }
    }
}
