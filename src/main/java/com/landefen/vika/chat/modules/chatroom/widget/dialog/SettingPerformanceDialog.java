/*
 * Shows a bottom dialog where the user types a short performance text and picks one gift from a
 * paged grid, then submits both to the server. On creation it wires the views, focuses the text
 * field and raises the keyboard, and starts two requests: one for the gift list and one for the
 * recommended texts. The gift response builds one 4-column RecyclerView per 8 gifts in mViewList,
 * which the ViewPager adapter serves and the dot row under it tracks. Taps on any page write one
 * global index into mDefaultSelected, and setfinish reads that index to choose the gift_id it
 * sends.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landefen.utils.CommonUtil;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.http.NormalPostRequest;
import com.faceunity.nama.impl.OnItemTouchListener;
import com.landefen.vika.chat.model.DefaultSkillListData;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomRecommendAdapter;
import com.landefen.vika.chat.modules.chatroom.widget.adapter.SettingPerformanceAdapter;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置表演弹窗
 */
public class SettingPerformanceDialog extends AppCompatDialogFragment implements View.OnClickListener, RoomRecommendAdapter.PreformRecommendClick {
    /**
     * Text sent as "content"; RecommendClick fills it, setfinish reads and trims it.
     */
    private EditText mEditText;
    private ConstraintLayout click_layout;
    private LinearLayout recycle_layout;
    private RecyclerView recommend_recycleview;
    private LinearLayout preform_recommend_layout;
    private ImageView perform_iv;

    /**
     * Created in onCreateDialog; every view lookup in that method goes through it.
     */
    private Dialog dialog;

    /**
     * Null until the gift request succeeds; setData and setfinish do nothing while it is null.
     */
    private List<GiftListBean> mList;

    private RoomRecommendAdapter preformRecommendAdapter;
    private LinearLayout pageNumberLayout;
    private ViewPager mViewPager;
    public static final int GIFT_PER_PAGE = 8;
    /**
     * One RecyclerView per page, where list index equals page number; onItemClick and
     * instantiateItem both index into it by page.
     */
    private ArrayList<RecyclerView> mViewList = new ArrayList<>();
    private SettingPerformanceDialog.GiftViewPaperAdapter mPagerAdapter;
    /**
     * Set only by setData; stays 0 before data arrives, which getCount turns into a single page.
     */
    private int pageCount;//页数
    /**
     * Index into mList across all pages, not within one page; starts at 0, so the first gift
     * counts as chosen until the user taps another.
     */
    private int mDefaultSelected = 0;
    /**
     * Page holding the previous selection, so its highlight can be refreshed when the selection
     * moves to another page.
     */
    private int mLastSelectedPage = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Height MATCH_PARENT makes the dialog cover the screen, so taps outside the input area
        // land on R.id.root and close it.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_setting_performance);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.giftDialogAnim);
            // Delayed by 100 ms on the decor view so the focus and keyboard request run after the
            // dialog has been set up, not inside onCreateDialog.
            window.getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInputMethod();
                }
            },100);
        }
        click_layout = (ConstraintLayout) dialog.findViewById(R.id.click_layout);
        recycle_layout = (LinearLayout) dialog.findViewById(R.id.recycle_layout);
        recommend_recycleview = (RecyclerView) dialog.findViewById(R.id.recommend_recycleview);
        preform_recommend_layout = (LinearLayout) dialog.findViewById(R.id.preform_recommend_layout);
        perform_iv = (ImageView) dialog.findViewById(R.id.perform_iv);

        pageNumberLayout = (LinearLayout) dialog.findViewById(R.id.layout_scr_bottom);
        mViewPager = (ViewPager) dialog.findViewById(R.id.gift_viewpager);

        mEditText = (EditText) dialog.findViewById(R.id.dialog_editext);
        preform_recommend_layout.setOnClickListener(this);
        dialog.findViewById(R.id.root).setOnClickListener(this);
        click_layout.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        // Limits input with the filter that CommonUtil builds for the value 8.
        mEditText.setFilters(new InputFilter[]{CommonUtil.INSTANCE.maxInputFilterEmoji(8)});

        dialog.findViewById(R.id.dialog_finish).setOnClickListener(this);
        // Created and attached before initGiftData, because the async gift callback ends in
        // setData, which calls mPagerAdapter.notifyDataSetChanged.
        mPagerAdapter = new SettingPerformanceDialog.GiftViewPaperAdapter();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side of the current page attached to the pager.
        mViewPager.setOffscreenPageLimit(1);
        initGiftData();
        recommend_recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Built before initData, whose response callback adds items to this adapter.
        preformRecommendAdapter = new RoomRecommendAdapter(getActivity());
        preformRecommendAdapter.setmPreformRecommendClick(this);
        recommend_recycleview.setAdapter(preformRecommendAdapter);
        initData();

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Tapping the field or click_layout only collapses the recommend list; the header toggles
        // it; the root closes the dialog; finish submits.
        switch (v.getId()) {
            case R.id.dialog_editext:
            case R.id.click_layout:
                if (recycle_layout.getVisibility() == View.VISIBLE) {
                    recycle_layout.setVisibility(View.GONE);
                    // The arrow icon changes together with visibility so it always matches whether
                    // the list is open.
                    perform_iv.setImageResource(R.drawable.icon_jiantou_red_xia);
                }
                break;
            case R.id.preform_recommend_layout:
                if (recycle_layout.getVisibility() == View.VISIBLE) {
                    recycle_layout.setVisibility(View.GONE);
                    perform_iv.setImageResource(R.drawable.icon_jiantou_red_xia);
                } else {
                    recycle_layout.setVisibility(View.VISIBLE);
                    perform_iv.setImageResource(R.drawable.icon_jiantou_red_shang);
                }
                break;
            case R.id.root:
                hideInputMethod();
                dismiss();
                break;
            case R.id.dialog_finish:
                setfinish();
                break;
        }
    }


    private void showInputMethod(){
        if(mEditText != null){
            mEditText.requestFocus();
            // Uses getActivity() without a null check, so this runs only while the fragment is
            // attached.
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mEditText, 0);
            }
        }
    }

    public void hideInputMethod(){
        if(mEditText != null){
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Needs the field's window token; clearing focus afterwards keeps it from raising
                // the keyboard again on its own.
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
            mEditText.clearFocus();
        }
    }

    /**
     * Returns the global gift index, e.g. 19 for the fourth gift on the third page.
     */
    public int getDefaultSelected() {
        return mDefaultSelected;
    }


    /**
     * Rejects blank or whitespace-only text with a toast; when gifts are not loaded or the index
     * is out of range, it returns silently.
     */
    private void setfinish() {
        if (mEditText.getText().toString().trim().isEmpty()) {
            ApiExtKt.toast(getActivity(),getResources().getString(R.string.setting_performance_edit), Toast.LENGTH_SHORT);
            return;
        }
        if (mList!=null && mDefaultSelected < mList.size()){
            hideInputMethod();
            // The same content and gift_id go both into the POST form map and into the query
            // string passed to getApiUserCreateSkill.
            Map map = new HashMap<>();
            map.put("content", mEditText.getText().toString().trim());
            map.put("gift_id", mList.get(mDefaultSelected).getId());
            String setting = "&content=" + mEditText.getText().toString().trim() + "&gift_id=" + mList.get(mDefaultSelected).getId();
            String url = ApiUtils.INSTANCE.getApiUserCreateSkill(setting);
            NormalPostRequest request = new NormalPostRequest(url, object -> {
                try {
                    // Closes the dialog with a success toast only when decodeJson returns a
                    // result; when it returns null, the dialog stays open for another try.
                    JSONObject result =  MySingleton.INSTANCE.decodeJson(getActivity(), object);
                    if (result != null){
                        ApiExtKt.toast(getActivity(),getResources().getString(R.string.toast_set_success), Toast.LENGTH_SHORT);
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, error -> error.printStackTrace(), map);
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1));
            MySingleton.INSTANCE.getRequestQueue().add(request);
        }
    }

    /**
     * Reads the "skill_gift_list" array from the decoded response; parse failures and network
     * errors are swallowed, leaving mList null and the placeholder page in place.
     */
    private void initGiftData() {
        String url = ApiUtils.INSTANCE.getApiUserInfo("skill_gift_list");
        JsonObjectRequest request = new JsonObjectRequest(url, null, object -> {
            try {
                JSONObject result = MySingleton.INSTANCE.decodeJson(getActivity(), object);
                if (result != null){
                    List<GiftListBean> list = JSON.parseArray(result.getString("skill_gift_list"), GiftListBean.class);
                    if (list != null) {
                        mList = list;
                        setData();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
        });

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1));
        MySingleton.INSTANCE.getRequestQueue().add(request);
    }
    /**
     * Runs once per successful gift response and appends pages to mViewList, so page indexes
     * follow the order the views are added.
     */
    public void setData(){
        if (mList == null || mList.size() == 0)
            return;
        // Float division rounds a partial page up: 19 gifts give ceil(2.375) = 3 pages, starting
        // at offsets 0, 8 and 16.
        pageCount = (int) Math.ceil(mList.size() / (float) GIFT_PER_PAGE);
        for (int i = 0; i < pageCount; i++) {
            final SettingPerformanceAdapter adapter;
            final RecyclerView view = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);
            // Each page adapter gets the full list plus its start offset, and this fragment,
            // instead of a sublist.
            adapter = new SettingPerformanceAdapter(this,getActivity(),mList,i * GIFT_PER_PAGE);
            final int finalI = i;
            view.addOnItemTouchListener(new OnItemTouchListener(view) {

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    // Turns a page-local position into the global index: tapping position 3 on
                    // page 2 gives 2*8+3 = 19.
                    mDefaultSelected = finalI * GIFT_PER_PAGE + position;
                    // 19 / 8 = 2 by integer division, so this is always the page that was tapped.
                    final int currentSelectPage = mDefaultSelected / GIFT_PER_PAGE;
                    RecyclerView.Adapter Adapter = mViewList.get(currentSelectPage).getAdapter();
                    if (Adapter != null)
                        Adapter.notifyDataSetChanged();
                    // When the selection moves from page 0 to page 2, both adapters are refreshed
                    // so the old highlight clears; on the same page, one refresh is enough.
                    if (mLastSelectedPage != currentSelectPage) {
                        Adapter = mViewList.get(mLastSelectedPage).getAdapter();
                        if (Adapter != null)
                            Adapter.notifyDataSetChanged();
                        mLastSelectedPage = currentSelectPage;
                    }
                }

                @Override
                public void onLongItemClick(RecyclerView.ViewHolder holder, int position) {
                }
            });
            view.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            view.setAdapter(adapter);
            mViewList.add(view);
        }
        // Because of POSITION_NONE in getItemPosition, this replaces the empty placeholder page
        // with the new page views.
        mPagerAdapter.notifyDataSetChanged();
        setCurPage(0);
    }

    /**
     * Reuses the indicator children already in pageNumberLayout, hides any beyond pageCount, and
     * adds 10x4 dp ImageViews when there are too few; e.g. 2 children and 3 pages add one.
     */
    private void setCurPage(int index) {
        final int childCount = pageNumberLayout.getChildCount();
        final int currentPageCount = pageCount;
        final int pageMax = Math.max(childCount, currentPageCount);
        ImageView child;
        for (int i = 0; i < pageMax; i++) {
            if (currentPageCount <= childCount) {
                if (i >= currentPageCount) {
                    pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                }
                child = (ImageView) pageNumberLayout.getChildAt(i);
            } else {
                if (i < childCount) {
                    child = (ImageView) pageNumberLayout.getChildAt(i);
                } else {
                    child = new ImageView(getActivity());
                    child.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.view_pager_indicator_black_selector));
                    pageNumberLayout.addView(child, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4));
                }
            }
            // Each indicator's id is set to its page number and only the dot at index is selected;
            // the selector drawable shows that state.
            child.setId(i);
            child.setSelected(i == index);
            child.setVisibility(View.VISIBLE);
        }
    }

    private class GiftViewPaperAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports one page while no gift data exists, so the pager has something to show
            // before the response arrives.
            return pageCount == 0 ? 1 : pageCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Showing the dot row happens for every page created, including the placeholder.
            pageNumberLayout.setVisibility(View.VISIBLE);
            View view = null;
            if (mViewList.size() > position) {
                // A page view may still be attached to an earlier container; it is detached there
                // first, because a view with a parent cannot be added again.
                final ViewParent parent = mViewList.get(position).getParent();
                ViewGroup vg;
                if (parent != null) {
                    vg = (ViewGroup) parent;
                    vg.removeAllViews();
                }
                view = (View) mViewList.get(position);
                container.addView(mViewList.get(position));
            }
            // Returns null when the page for this position has not been built yet, as with the
            // placeholder page.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as changed so notifyDataSetChanged rebuilds all pages from
            // mViewList.
            return POSITION_NONE;
        }
    }

    /**
     * Skips the request when the fragment is detached; the callback maps the whole decoded
     * response onto DefaultSkillListData and adds items only when the list is non-empty.
     */
    private void initData(){
        if (getActivity() == null) return;
        String url = ApiUtils.INSTANCE.getApiUserInfo("default_skill_list");
        JsonObjectRequest request = new JsonObjectRequest(url, null, object -> {
            try {
                JSONObject response = MySingleton.INSTANCE.decodeJson(getActivity(), object);
                if (response != null) {
                    DefaultSkillListData data = JSON.parseObject(response.toString(), DefaultSkillListData.class);
                    if (data != null && data.getDefault_skill_list()!=null && data.getDefault_skill_list().size() != 0) {
                        preformRecommendAdapter.addAll(data.getDefault_skill_list());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, error -> {
        });

        // Same retry settings as the other two requests in this dialog.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1));
        MySingleton.INSTANCE.getRequestQueue().add(request);
    }

    /**
     * Called by RoomRecommendAdapter when a suggestion is tapped: it replaces the typed text and
     * collapses the list, resetting the arrow icon.
     */
    @Override
    public void RecommendClick(String recommend) {
        mEditText.setText(recommend);
        recycle_layout.setVisibility(View.GONE);
        perform_iv.setImageResource(R.drawable.icon_jiantou_red_xia);
    }
}
