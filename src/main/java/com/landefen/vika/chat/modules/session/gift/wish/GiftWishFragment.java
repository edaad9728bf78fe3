/*
 * Shows a pageable grid of gifts, eight per page in a four-column grid, lets the user pick one
 * gift and a quantity, and sends it through the parent GiftPickerDialogFragment's picker view. The
 * grid is built once from a list the parent supplies; the list stays shared with every page
 * adapter, and a single global index (mDefaultSelected) marks the selection across all pages. Each
 * selection change refreshes the page adapters, the page indicator, the quantity row and the gift
 * intro, end text and doodle state on the parent. A separate wish path fetches wish-bag data over
 * Volley, either on request or when an EventBus map event arrives, and pushes it into the first
 * page's adapter. Registration with EventBus runs from onCreate to onDestroy.
 */
package com.landefen.vika.chat.modules.session.gift.wish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.im.gift.ChatGiftDialog;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.customview.CommonGiftPickerView;
import com.landefen.vika.chat.customview.GiftEffectButton;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.faceunity.nama.impl.OnItemTouchListener;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.model.WishPlaceBag;
import com.landefen.vika.chat.model.WishPlaceBagData;
import com.landefen.vika.chat.modules.chatroom.fragment.GiftPickerDialogFragment;
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager;
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.modules.session.gift.GiftNumberAdapter;
import com.landefen.vika.chat.modules.session.gift.GiftPickerView;
import com.landefen.vika.chat.utils.ApiUtils;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 单个礼物面板
 */
public class GiftWishFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Page size used by the grid; the paging arithmetic below uses the literal 8, so the two must
     * stay equal.
     */
    public final static int GIFT_PER_PAGE = 8;

    /**
     * Cell edge in pixels: screen width minus 24dp of padding, split across four columns; for
     * example, on a 1080-px screen where dpToPx(24) gives 72, this is (1080 - 72) / 4 = 252.
     */
    public final static int GIFT_SIZE =
            (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4;

    private ConstraintLayout mGiftBottomLayout;

    private ImageView mTiShiYuView;

    private LinearLayout pageNumberLayout;

    private RecyclerView mGiftRecycler;     // 单个礼物数量选择

    /**
     * The same list object is passed to every GiftWishAdapter, so each page reads its gifts from
     * this one list at its own offset.
     */
    private List<GiftListBean> mGiftItemList = new ArrayList<>();
    private List<Integer> mGiftNumberList = new ArrayList<>();

    private GiftNumberAdapter mGiftAdapter; // 礼物数量selector

    private ViewPager mGiftViewPager;

    private TextView button_send;

    private GiftViewPaperAdapter mPagerAdapter;

    /**
     * One RecyclerView per page, reused by the pager adapter; an empty list means the grid has not
     * been built yet, and showGiftGridView checks exactly that.
     */
    private ArrayList<RecyclerView> mViewList = new ArrayList<>();

    private int pageCount;          //页数
    private int mSelectNumber;      //选择礼物数量

    /**
     * Gift id to select once the grid exists; 0 means none, and it is consumed and reset to 0 in
     * showGiftGridView.
     */
    private int firstGiftId = 0;    // 第一次显示哪个礼物

    /**
     * Global index into mGiftItemList across all pages, so the page is this value / 8 and the cell
     * is this value % 8.
     */
    private int mDefaultSelected = 0;       // 选择礼物

    /**
     * Page whose adapter currently shows the highlight; clickItem uses it to refresh the old page
     * after the selection moves to another page.
     */
    private int mLastSelectedPage = 0;

    /**
     * Lazy first display runs the same path as onStart.
     */
    @Override
    protected void lazyLoad() {
        show();
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy, so wish-refresh events arrive for
     * the whole fragment lifetime, not just while the view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a double registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stores the inflated view in rootView, which initView and the later lookups read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = this.createView(R.layout.fragment_gift_layout, inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Wires up the views, the quantity list and the pager; the grid pages themselves are added
     * later by showGiftGridView.
     */
    @Override
    protected void initView() {
        super.initView();

        // 默认选择
        if (getArguments() != null) {
            // "first_gift" is a starting index into the gift list, while "giftId" is a gift id
            // that is resolved to an index once the list is loaded.
            mDefaultSelected = getArguments().getInt("first_gift", 0);
            firstGiftId = getArguments().getInt("giftId", 0);
        }

        // 初始化 礼物列表
        mGiftBottomLayout = rootView.findViewById(R.id.gift_layout_bottom);
        button_send = rootView.findViewById(R.id.button_send_gift);
        pageNumberLayout = rootView.findViewById(R.id.layout_scr_bottom);
        mGiftRecycler = rootView.findViewById(R.id.gift_layout_recycler);

        // 初始化 礼物数量选择
        mGiftAdapter = new GiftNumberAdapter(getActivity(), mGiftNumberList, this);
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(getActivity());
        mLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGiftRecycler.setLayoutManager(mLayoutManger);
        mGiftRecycler.setAdapter(mGiftAdapter);

        mGiftViewPager = rootView.findViewById(R.id.gift_viewpager);
        ViewGroup.LayoutParams mLayoutParams = mGiftViewPager.getLayoutParams();
        // Two rows of square cells, matching the 4 x 2 layout of eight gifts per page.
        mLayoutParams.height = GIFT_SIZE * 2;
        mGiftViewPager.setLayoutParams(mLayoutParams);

        mPagerAdapter = new GiftViewPaperAdapter();

        button_send.setOnClickListener(this);

        // Swiping only changes the indicator and the intro text; the selection index stays as it
        // is until a cell is tapped.
        mGiftViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                setCurGiftPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Inside ChatGiftDialog the button selects a gift instead of sending one, so its label
        // changes to match.
        if (getParentFragment() instanceof ChatGiftDialog) {
            button_send.setText("选择礼物");
        }

        mGiftViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side alive, so adjacent pages are not torn down and re-inflated
        // on every swipe.
        mGiftViewPager.setOffscreenPageLimit(1);

        mTiShiYuView = rootView.findViewById(R.id.tishiyu);
    }


    /**
     * Each start re-runs show(); the built grid is kept, so this mostly refreshes the parent's
     * text for the current gift.
     */
    @Override
    public void onStart() {
        super.onStart();
        show();
    }

    public int getSelectNumber() {
        return mSelectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        mSelectNumber = selectNumber;
    }

    public int getDefaultSelected() {
        return mDefaultSelected;
    }

    /***
     *  显示
     */
    private void show() {

        // 当前显示并且父类是 GiftPickerDialogFragment
        if (isVisible && getParentFragment() instanceof GiftPickerDialogFragment) {
            button_send.setVisibility(View.VISIBLE);
            mTiShiYuView.setVisibility(View.GONE);
            // With a null list this either returns at once because the pages exist, or asks the
            // parent to load the gift list, which is expected to call back with real data.
            showGiftGridView(null);

            // May be null before the list arrives; setDoodleStatus is still called with that null.
            GiftListBean bean = getSelectedGift();
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getIntro())) {
                    setGiftIntro(bean.getIntro());
                } else {
                    setGiftIntro("");
                }

                if (!TextUtils.isEmpty(bean.getEnd_at_text())) {
                    setGiftEnd(bean.getEnd_at_text());
                } else {
                    setGiftEnd("");
                }
            }
            setDoodleStatus(bean);
        }
    }

    /**
     * 设置当前礼物个数
     */
    public void setGiftViewReset(List<Integer> mList) {
        // A null list leaves the quantity row unchanged, while an empty list hides the whole
        // bottom area.
        if (mList != null) {
            mGiftAdapter.setData(mList);
            mGiftAdapter.notifyDataSetChanged();
            mGiftBottomLayout.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 获取视图列表
     *
     * @return ArrayList<RecyclerView>
     */
    public ArrayList<RecyclerView> getViewList() {
        // Returns the live list itself, so callers see and affect the same pages the pager shows.
        return mViewList;
    }

    /**
     * 点击外面礼物 点击面板上 切换选择礼物
     *
     * @param id 选择那个 id
     */
    public void updateSelectGift(int id) {
        // 0 is treated as "no gift" and ignored.
        if (id == 0) {
            return;
        }

        // 面板加载了
        if (mGiftItemList.size() != 0) {
            // Matches the id by string against each gift; if none matches, the previous selection
            // is kept and the code below still runs.
            for (int i = 0; i < mGiftItemList.size(); i++) {
                GiftListBean gift = mGiftItemList.get(i);
                if (TextUtils.equals(gift.getId(), String.valueOf(id))) {
                    mDefaultSelected = i;
                    break;
                }
            }
        } else {
            // The grid is not built yet, so the id is kept and applied by showGiftGridView after
            // it loads.
            firstGiftId = id;
            return;
        }

        // 点击每一个个数
        clickItem();
        // Moves the pager to the selected page without animation after clickItem has refreshed the
        // highlight.
        resetGiftPager();
    }

    /**
     * 每次点击某个 重新设置值
     */
    private void clickItem() {
        // Selected index 19 falls on page 2 (19 / 8), and the same index is looked up in that
        // page's adapter.
        int page = mDefaultSelected / 8; // 当前切换页数
        // 刷新点击item view
        RecyclerView.Adapter mAdapter = mViewList.get(page).getAdapter();
        if (mAdapter instanceof GiftWishAdapter) {
            ((GiftWishAdapter) mAdapter).updateSelectItem();
        }

        // The old page's adapter is fully refreshed so its previous highlight is cleared; the
        // current page is refreshed above through updateSelectItem.
        if (mLastSelectedPage != page) {
            // 刷洗点击上一view
            mAdapter = mViewList.get(mLastSelectedPage).getAdapter();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mLastSelectedPage = page;
        }

        // Pushes the selected gift's quantity options, intro, end text and doodle state out to the
        // bottom row and the parent.
        GiftListBean giftBean = getSelectedGift();
        if (giftBean != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof ChatGiftDialog) {
                button_send.setText("选择礼物");
            } else {
                button_send.setText("赠送");
            }

            setGiftViewReset(giftBean.getSend_number());

            setGiftIntro(TextUtils.isEmpty(giftBean.getIntro()) ? "" : giftBean.getIntro());

            if (!TextUtils.isEmpty(giftBean.getEnd_at_text())) {
                setGiftEnd(giftBean.getEnd_at_text());
            } else {
                setGiftEnd("");
            }

            setDoodleStatus(giftBean);
        }
    }

    /**
     * 清楚数据
     */
    public void clear() {
        // Clearing mViewList makes the next showGiftGridView call rebuild the pages; mGiftItemList
        // and pageCount are left as they are.
        mGiftViewPager.removeAllViews();
        mViewList.clear();
        mLastSelectedPage = 0;
    }

    /**
     * 显示礼物界面
     *
     * @param giftItemList 所有存放礼物
     */
    public void showGiftGridView(List<GiftListBean> giftItemList) {
        // Needed for LayoutInflater and the adapters, so a detached fragment does nothing.
        if (getActivity() == null)
            return;

        // 已经加载
        if (!mViewList.isEmpty()) return;

        // A missing or empty list triggers a fetch through the parent instead of building an empty
        // grid.
        if (giftItemList == null || giftItemList.size() == 0) {
            if (getParentFragment() instanceof GiftPickerDialogFragment) {
                ((GiftPickerDialogFragment) getParentFragment()).getItemList();
            }

            return;
        }

        mGiftItemList = giftItemList;
        // Rounds up so a partly filled last page still exists; 17 gifts give ceil(2.125) = 3 pages
        // with offsets 0, 8 and 16.
        pageCount = (int) Math.ceil(giftItemList.size() / 8.0f); //设置礼物页面数

        for (int i = 0; i < pageCount; ++i) {
            RecyclerView view = (RecyclerView) LayoutInflater
                    .from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);
            // Each adapter shares the full list and starts at i * 8, so page 1 shows indexes 8 to
            // 15.
            GiftWishAdapter adapter = new GiftWishAdapter(this, getActivity(), mGiftItemList, i * 8);
            // Captures the page number for the click listener, since i inside the callback is the
            // cell position within the page.
            final int finalI = i;
            view.addOnItemTouchListener(new OnItemTouchListener(view) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
                    // 当前切换页数 选中item
                    mDefaultSelected = finalI * 8 + i;
                    // While the cell position is below 8, this page equals finalI; for example,
                    // page 2, cell 3 gives index 19 and page 2.
                    int page = mDefaultSelected / 8;
                    RecyclerView.Adapter mAdapter = mViewList.get(page).getAdapter();
                    if (mAdapter instanceof GiftWishAdapter) {
                        ((GiftWishAdapter) mAdapter).openWish(i);
                    }
                    clickItem();
                }

                @Override
                public void onLongItemClick(RecyclerView.ViewHolder viewHolder, int i) {

                }
            });

            // Four columns, matching the width used for GIFT_SIZE.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
            view.setLayoutManager(mGridLayoutManager);
            view.setAdapter(adapter);
            mViewList.add(view);
        }

        // getItemPosition returns POSITION_NONE, so this call makes the pager re-instantiate every
        // page from mViewList.
        mPagerAdapter.notifyDataSetChanged();

        // 显示默认礼物
        if (firstGiftId != 0) {
            // A pending id takes priority over the "first_gift" index and runs through the same
            // path as a tap from outside.
            updateSelectGift(firstGiftId);
            firstGiftId = 0;
        } else {
            resetGiftPager();
            GiftListBean giftBean = getSelectedGift();
            if (giftBean != null) {

                setGiftViewReset(giftBean.getSend_number());

                if (!TextUtils.isEmpty(giftBean.getIntro())) {
                    setGiftIntro(giftBean.getIntro());
                } else {
                    setGiftIntro("");
                }

                if (!TextUtils.isEmpty(giftBean.getEnd_at_text())) {
                    setGiftEnd(giftBean.getEnd_at_text());
                } else {
                    setGiftEnd("");
                }

                setDoodleStatus(giftBean);
            }
        }
    }

    /**
     * 处理涂鸦
     */
    public void setDoodleStatus(GiftListBean item) {
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setDoodleStatus(item);
            }
        }
    }

    /**
     * 此夹是否需要领奖
     *
     * @return 需要领奖时为 true
     */
    public boolean isNeedAward() {
        // Only the selected gift counts; an out-of-range or unloaded selection returns false, so
        // sending is not blocked.
        if (mDefaultSelected > -1 && mDefaultSelected < mGiftItemList.size()) {
            int page = mDefaultSelected / 8; // 当前切换页数

            RecyclerView.Adapter mAdapter = mViewList.get(page).getAdapter();
            if (mAdapter instanceof GiftWishAdapter) {
                List<WishPlaceBag> placeBags = ((GiftWishAdapter) mAdapter).getWishList();
                // The wish list is indexed with the global selection index, not the position
                // within the page.
                if (placeBags != null && mDefaultSelected < placeBags.size()) {
                    WishPlaceBag wishBag = placeBags.get(mDefaultSelected);
                    return !TextUtils.isEmpty(wishBag.getBag_pic());
                }
            }

        }

        return false;
    }

    /**
     * 获取当前选中礼物的 id
     */
    public String getSelectedGiftId() {
        if (mDefaultSelected > -1 && mDefaultSelected < mGiftItemList.size()) {
            GiftListBean bean = mGiftItemList.get(mDefaultSelected);
            if (bean != null) {
                return bean.getId();
            }
        }

        return null;
    }

    /**
     * 获取当前礼物
     */
    public GiftListBean getSelectedGift() {
        // Returns null while the list is empty or the index is out of range; callers check for
        // null before using the result.
        if (mDefaultSelected > -1 && mDefaultSelected < mGiftItemList.size()) {
            return mGiftItemList.get(mDefaultSelected);
        }

        return null;
    }

    /**
     * 重置到默认就行
     */
    private void resetGiftPager() {
        // Page from the global index; mLastSelectedPage falls back to 0 when the page is past the
        // last one, while the pager and indicator still get the raw page.
        int page = mDefaultSelected / 8; // 当前切换页数
        mLastSelectedPage = page < pageCount ? page : 0;
        // Updates the indicator and text right away, since setCurrentItem to the page already
        // shown may not fire onPageSelected.
        setCurGiftPage(page);
        mGiftViewPager.setCurrentItem(page, false);
    }

    /**
     * 设置礼物选中页
     */
    private void setCurGiftPage(int position) {
        // Text always follows the selected gift, not the page being shown, so swiping away keeps
        // the selected gift's intro.
        setCurPage(position, pageCount); //设置页面样式
        GiftListBean giftBean = getSelectedGift();
        if (giftBean != null) {

            if (!TextUtils.isEmpty(giftBean.getIntro())) {
                setGiftIntro(giftBean.getIntro());
            } else {
                setGiftIntro("");
            }

            if (!TextUtils.isEmpty(giftBean.getEnd_at_text())) {
                setGiftEnd(giftBean.getEnd_at_text());
            } else {
                setGiftEnd("");
            }
        }
    }

    /**
     * Reuses the existing indicator images, hides the ones beyond mCount and creates new ones when
     * there are not enough, so the layout always ends with at least mCount children.
     */
    private void setCurPage(int curPosition, int mCount) {
        int mChildCount = pageNumberLayout.getChildCount();
        ImageView mView;
        int max = Math.max(mChildCount, mCount);
        for (int i = 0; i < max; i++) {
            // Enough images already exist; with 2 pages and 5 children, children 0 and 1 are shown
            // and 2 to 4 are hidden.
            if (mCount <= mChildCount) {
                if (i >= mCount) {
                    pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                } else {
                    mView = (ImageView) pageNumberLayout.getChildAt(i);
                    mView.setId(i);
                    mView.setSelected(i == curPosition);
                    mView.setVisibility(View.VISIBLE);
                }
            } else {
                if (i < mChildCount) {
                    mView = (ImageView) pageNumberLayout.getChildAt(i);
                    mView.setId(i);
                    mView.setSelected(i == curPosition);
                    mView.setVisibility(View.VISIBLE);
                } else {
                    // Needs a new image; with 3 pages and 1 child, images 1 and 2 are created here
                    // at 10dp x 4dp.
                    mView = new ImageView(getActivity());
                    mView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.view_pager_indicator_selector));
                    mView.setId(i);
                    mView.setSelected(i == curPosition);
                    mView.setVisibility(View.VISIBLE);
                    pageNumberLayout.addView(mView, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4));
                }
            }
        }
    }

    /**
     * Only has an effect under GiftPickerDialogFragment with a picker view; a null or empty intro
     * is sent as "".
     */
    public void setGiftIntro(String intro) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) parentFragment).getGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setGiftIntro(TextUtils.isEmpty(intro) ? "" : intro);
            }
        }
    }

    /**
     * Unlike setGiftIntro, the end text is passed through without being turned into "".
     */
    public void setGiftEnd(String endtext) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) parentFragment).getGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setGiftEnd(endtext);
            }
        }
    }

    /**
     * Only the send button is wired to this listener; the quantity adapter also receives this
     * fragment as a listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_send_gift) { // 点击赠送
            sendGift();
        }
    }

    /**
     * 设置礼物操作选项
     */
    public void setGiftAction(int value) {
        // 1 and 4 start the parent's animator and then send, 2 does nothing, and 3 returns to the
        // plain send button; any other value is ignored.
        if (value == 1 || value == 4) {
            // 打开特效
            if (getParentFragment() instanceof GiftPickerDialogFragment) {
                ((GiftPickerDialogFragment) getParentFragment()).launchAnimator();
            }
            sendGift();
        } else if (value == 2) {

        } else if (value == 3) {
            // Protects against a call before initView has run.
            if (mTiShiYuView == null) return;
            mTiShiYuView.setVisibility(View.GONE);
            // 隐藏连击按钮
            if (getParentFragment() instanceof GiftPickerDialogFragment) {
                GiftEffectButton giftButton = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
                if (giftButton != null) {
                    giftButton.setVisibility(View.GONE);
                }
            }
            button_send.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Time of the last accepted non-combo send, in epoch milliseconds, used to drop taps that come
     * within one second.
     */
    private long clickGiftTime;

    /**
     * 发送礼物
     */
    private void sendGift() {
        // The checks run in order: award, room and wish state, effect button, current page, and
        // selected gift; any failing check stops the send.
        if (isNeedAward()) {
            ApiExtKt.toast(getResources().getString(R.string.toast_open_award_and_wish));
            return;
        }

        // No room state, or a wish still loading, blocks sending with a toast.
        RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (roomStateInfo == null || roomStateInfo.isWishLoad()) {
            ApiExtKt.toast(getResources().getString(R.string.toast_wish_coming));
            return;
        }

        CommonGiftPickerView mGiftView = null;
        GiftEffectButton mEffectsBtn = null;

        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            mGiftView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            mEffectsBtn = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
        }

        // The effect button only comes from a GiftPickerDialogFragment parent, so under any other
        // parent nothing is sent.
        if (mEffectsBtn == null)
            return;

        // If the user has swiped away from the selected gift's page, the first tap only scrolls
        // back, and a second tap is needed to send.
        if (mLastSelectedPage != mGiftViewPager.getCurrentItem() && mLastSelectedPage < pageCount) {
            mGiftViewPager.setCurrentItem(mLastSelectedPage);
            return;
        }

        // The quantity comes from the number adapter, not from mSelectNumber.
        final int sendNum = mGiftAdapter.getGiftNumber();

        if (mGiftView != null) {
            // 赠送礼物
            final GiftListBean giftObj = getSelectedGift();
            if (giftObj == null) {
                String tip = getResources().getString(R.string.send_gift_select_limit);
                ApiExtKt.toast(tip);
                return;
            }

            // Combo gifts turn the send button into the combo effect button and are not limited by
            // the one-second throttle below.
            if (giftObj.isCombo()) {
                if (mEffectsBtn.getVisibility() != View.VISIBLE) {
                    // 特效按钮在前台中 显示
                    button_send.setVisibility(View.INVISIBLE);
                    // The send button is made INVISIBLE rather than GONE, so the layout keeps its
                    // space while the effect button covers it.
                    mEffectsBtn.setVisibility(View.VISIBLE);
                    mEffectsBtn.startProgressAnimation();

                    // 是否显示提示语
                    if (MMKVUtils.INSTANCE.getSendGiftTips()) {
                        mTiShiYuView.setVisibility(View.VISIBLE);
                    }
                }

                // 点击赠送礼物 音效
                if (MMKVUtils.INSTANCE.getSendGiftSound()) {
                    // Plays only when the send-sound setting is on, at a volume of 0.6.
                    RoomSoundPool.INSTANCE
                            .startSound(getContext(), "send_gift_music", 0, R.raw.send_gift_music, 0.6f, null);
                }

                mEffectsBtn.setGiftImage(giftObj.getPic());

                if (getParentFragment() instanceof GiftPickerDialogFragment) {
                    ((GiftPickerDialogFragment) getParentFragment()).sendToHostAnimation(giftObj.getPic(), sendNum);
                    ((GiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
                }
            } else { // 展示给别人看
                // roomStateInfo is non-null here because of the earlier check.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Without a locked gift view the picker closes after a normal send; with a
                    // lock it stays open and shows the effect button as a combo does.
                    if (!roomStateInfo.isLock_gift_view()) {
                        mGiftView.hideGiftPickerView();
                    } else {
                        if (mEffectsBtn.getVisibility() != View.VISIBLE) {
                            // 特效按钮在前台中 显示
                            button_send.setVisibility(View.INVISIBLE);
                            mEffectsBtn.setVisibility(View.VISIBLE);
                            mEffectsBtn.startProgressAnimation();

                            // 是否显示提示语
                            if (MMKVUtils.INSTANCE.getSendGiftTips()) {
                                mTiShiYuView.setVisibility(View.VISIBLE);
                            }
                        }
                        mEffectsBtn.setGiftImage(giftObj.getPic());
                    }
                }

                // 防止 频繁刷新
                if ((System.currentTimeMillis() - clickGiftTime) < 1000) {
                    // Taps at 0 ms and 600 ms: the second is dropped; a tap at 1200 ms is accepted
                    // because the clock only moves forward on accepted sends.
                    return;
                }

                clickGiftTime = System.currentTimeMillis();
            }

            final GiftEffectButton finalGiftEffectButton = mEffectsBtn;
            // The callback updates the combo count only while the effect button is visible and the
            // result is a GiftChatEntity.
            mGiftView.sendStoreGift(sendNum, getSelectedGiftId(), data -> { // 发送礼物
                if (finalGiftEffectButton.getVisibility() == View.VISIBLE && data instanceof GiftChatEntity) {
                    finalGiftEffectButton.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(((GiftChatEntity) data).getGiftModel()));
                }
            });

        }
    }

    /* Start 处理精灵提示 */
    public void initWish() {
        // Full refresh with no place, so no wish id is added and no sound plays.
        initWish(0, null);
    }

    /**
     * 跟新精灵提示
     *
     * @param place 当前位置
     */
    public void initWish(long place, String wishId) {
        // Fetches the wish-bag list and applies it to the first page; when place and wishId are
        // both given, the request is scoped to that wish and the matching bag's sound can play.
        String url;
        // Both a positive place and a non-empty id are needed for the scoped query; otherwise the
        // plain endpoint is used.
        if (place > 0 && !TextUtils.isEmpty(wishId)) {
            url = "wish_place_bag&wish_id=" + wishId;
        } else {
            url = "wish_place_bag";
        }

        // 这里没有 缓存 直接弄跟新数据
        url = ApiUtils.INSTANCE.getApiUserInfo(url);
        // Any failure is ignored: the error listener is empty and parse errors are only printed.
        JsonObjectRequest mRequest = new JsonObjectRequest(
                url,
                null,
                response -> {
                    try {
                        // Decoding goes through MySingleton; a null result skips the update.
                        JSONObject result = MySingleton.INSTANCE.decodeJson(getContext(), response);
                        if (result != null) {
                            WishPlaceBagData wishData = new Gson().fromJson(result.toString(), WishPlaceBagData.class);
                            // Data is applied only when non-empty and when page 0 exists with a
                            // GiftWishAdapter, so a response that arrives before the grid is built
                            // is dropped.
                            if (wishData != null && wishData.getWish_place_bag() != null &&
                                    wishData.getWish_place_bag().size() != 0 && mViewList.size() != 0 && mViewList.get(0).getAdapter() instanceof GiftWishAdapter) {
                                ((GiftWishAdapter) mViewList.get(0).getAdapter()).updateWish(wishData.getWish_place_bag());
                                // A sound needs a positive place and the tips setting on; only the
                                // first bag whose place matches plays, and only when it has audio.
                                if (place > 0) {
                                    if (MMKVUtils.INSTANCE.getSettingTipsSwitch()) {
                                        for (WishPlaceBag wishPlaceBag : wishData.getWish_place_bag()) {
                                            // 触发音效
                                            if (wishPlaceBag.getPlace() == place) {
                                                if (wishPlaceBag.getBag_audio() != null && !TextUtils.isEmpty(wishPlaceBag.getBag_audio())) {
                                                    RoomSoundPool.INSTANCE.startSound(requireActivity(), wishPlaceBag.getBag_audio(), 0);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                },
                error -> {

                }
        );

        mRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1));
        // Sent through the shared Volley queue and handled asynchronously, so the fragment may be
        // in a different state when the response arrives.
        MySingleton.INSTANCE.getRequestQueue().add(mRequest);
    }

    /**
     * 开启精灵
     *
     * @param wishId 精灵 id
     */
    public void openWish(String wishId, int index, int position) {
        // Only works under GiftPickerDialogFragment; index goes to the picker, and position is
        // used only in the callback to mark the opened wish on page 0.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) parentFragment).getGiftPickerView();
            if (giftPickerView != null) {
                // The callback refreshes the first page only, since wish data is held only by that
                // page's adapter.
                giftPickerView.openWish(wishId, index, data -> {
                    if (mViewList != null && mViewList.size() != 0) {
                        RecyclerView.Adapter mAdapter = mViewList.get(0).getAdapter();
                        if (mAdapter instanceof GiftWishAdapter) {
                            ((GiftWishAdapter) mAdapter).updateClickWish(position);
                        }
                    }
                });
            }
        }
    }

    /**
     * 跟新精灵列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Subscribes to every event type and filters by shape, so any other posted event is
        // ignored.
        if (event == null)
            return;

        try {
            // Needs a HashMap with type "update_refresh_wish", a Long "result" and a String
            // "wish_id"; for example, an Integer result is ignored.
            if (event instanceof HashMap) {
                Object eventType = ((HashMap) event).get("type");
                if (eventType instanceof String && TextUtils.equals("update_refresh_wish", (String) eventType)) {
                    Object eventResult = ((HashMap) event).get("result");
                    Object eventWishId = ((HashMap) event).get("wish_id");
                    // The Long result is used as the place in the scoped initWish call.
                    if (eventResult instanceof Long && eventWishId instanceof String) {
                        initWish((long) eventResult, (String) eventWishId);
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Unregisters only if registered, matching the guarded registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /* End 处理精灵提示 */

    private class GiftViewPaperAdapter extends PagerAdapter {
        /**
         * Reports one page before the grid is built, so the pager is not empty; that page has no
         * view.
         */
        @Override
        public int getCount() {
            return pageCount == 0 ? 1 : pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged drop and re-add every page, which showGiftGridView relies
            // on after building mViewList.
            return POSITION_NONE; // 要实现数据更新加上这句
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Showing any page also reveals the indicator row.
            pageNumberLayout.setVisibility(View.VISIBLE);
            // Positions without a built RecyclerView, such as the single page before data loads,
            // return null instead of a view.
            if (mViewList.size() > position) {
                // Removes the RecyclerView from any previous parent first, since a view can belong
                // to only one parent.
                ViewGroup viewGroup = (ViewGroup) mViewList.get(position).getParent();
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                RecyclerView view = mViewList.get(position);
                container.addView(mViewList.get(position));
                return view;
            } else {
                return null;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
