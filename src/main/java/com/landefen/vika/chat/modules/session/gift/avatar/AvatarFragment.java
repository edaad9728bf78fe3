/*
 * Shows a paged grid of avatar dress-up items inside one of three parent dialogs and sends or buys
 * the selected item through that parent's picker view. show() picks the item source: a dress-up
 * dialog parent supplies its list, while the room and AV chat parents are asked through
 * getItemList(). showGiftGridView then builds one four-column RecyclerView per eight items, and
 * the ViewPager adapter hands those views out by page. mDefaultSelected is an absolute index
 * across all pages. It drives the highlight in every GiftAvatarAdapter, the day-number bar at the
 * bottom, the intro text and which page the pager jumps to. Sending goes through the parent's
 * CommonGiftPickerView.
 */
package com.landefen.vika.chat.modules.session.gift.avatar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.utils.model.BeanNeedListBean;
import com.landefen.utils.model.DressUpStoreData;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;
import com.landefen.vika.chat.customview.CommonGiftPickerView;
import com.faceunity.nama.impl.OnItemTouchListener;
import com.landefen.vika.chat.modules.avchat.fragment.AVChatGiftPickerDialogFragment;
import com.landefen.vika.chat.modules.avchat.widgets.AVChatGiftPickerView;
import com.landefen.vika.chat.modules.chatroom.fragment.GiftPickerDialogFragment;
import com.landefen.vika.chat.modules.dressup.GiftDressUpDialog;
import com.landefen.vika.chat.modules.dressup.GiftDressUpView;
import com.landefen.vika.chat.modules.session.gift.GiftPickerView;
import com.landefen.vika.chat.modules.session.gift.GiftSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AvatarFragment extends BaseLazyFragment implements View.OnClickListener, GiftSelectedListener {
    /**
     * Cell width is a quarter of the screen width after 24dp is taken off; for example, on a
     * 1080px screen where 24dp is 72px, this gives (1080 - 72) / 4 = 252px.
     */
    public static final int GIFT_SIZE = (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4;
    /**
     * Cell height is the cell width plus 10dp, so the 252px cell from the example above becomes
     * 282px tall when 10dp is 30px.
     */
    public static final int GIFT_SIZE_HEIGHT = (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4 + OtherUtils.dpToPx(10);

    /**
     * 礼物的个数无论数目，每页最多8个
     */
    public static final int GIFT_PER_PAGE = 8;

    /**
     * 列表集合
     */
    private List<DressUpStoreData> mGiftItemList = new ArrayList<>();

    private ImageView mTiShiYuView;

    // Bottom bar
    private ConstraintLayout mGiftBottomLayout;
    private RecyclerView mGiftRecycler;
    private GiftDayNumberAdapter mGiftAdapter;
    private Button button_send;

    // Middle content
    private ViewPager mGiftViewPager;
    private GiftViewPaperAdapter mPagerAdapter;
    private LinearLayout pageNumberLayout;
    /**
     * Number of grid pages built from the current item list; it stays 0 until showGiftGridView has
     * items to lay out.
     */
    private int pageCount;

    //包含不同礼物的格子
    private ArrayList<RecyclerView> mViewList = new ArrayList<>();

    /**
     * Absolute index into mGiftItemList, not a position within a page; it is read back by every
     * GiftAvatarAdapter to decide which cell is highlighted.
     */
    private int mDefaultSelected = 0;

    /**
     * Page that held the selected item on the last click, so that page can be redrawn when the
     * selection moves elsewhere, and so sendGift can scroll back to it.
     */
    private int mLastSelectedPage = 0;
    public AvatarFragment() {

    }

    /**
     * Both the lazy-load hook and onStart call show(), so the grid is refreshed each time the
     * fragment becomes visible or restarts.
     */
    @Override
    protected void lazyLoad() {
        show();
    }

    @Override
    public void onStart() {
        super.onStart();
        show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_avatar_layout,inflater,container,savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();

        // The "first_gift" argument sets which item starts selected; without arguments the first
        // item is selected.
        if (getArguments() != null){
            mDefaultSelected = getArguments().getInt("first_gift", 0);
        }

        mGiftBottomLayout = rootView.findViewById(R.id.gift_layout_bottom);
        button_send = rootView.findViewById(R.id.button_send_gift);
        pageNumberLayout = rootView.findViewById(R.id.layout_scr_bottom);

        //初始化天数选择列表
        mGiftRecycler = rootView.findViewById(R.id.gift_layout_recycler);
        mGiftAdapter = new GiftDayNumberAdapter(getActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mGiftRecycler.setLayoutManager(linearLayoutManager);
        mGiftRecycler.setAdapter(mGiftAdapter);

        // 设置控件属性
        mGiftViewPager = rootView.findViewById(R.id.gift_viewpager);
        ViewGroup.LayoutParams params = mGiftViewPager.getLayoutParams();
        // Eight items per page in four columns make two rows, so the pager is set to exactly two
        // cell heights.
        params.height = GIFT_SIZE_HEIGHT * 2;
        mGiftViewPager.setLayoutParams(params);
        mPagerAdapter = new GiftViewPaperAdapter();
        button_send.setOnClickListener(this);
        // Keeps the page-indicator dots in step when the user swipes between pages.
        mGiftViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurGiftPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mGiftViewPager.setAdapter(mPagerAdapter);
        mGiftViewPager.setOffscreenPageLimit(1);

        mTiShiYuView = rootView.findViewById(R.id.tishiyu);
        rootView.findViewById(R.id.button_buy_gift).setOnClickListener(this);
    }

    /**
     * Feeds the selected item's day options into the bottom bar and hides the whole bar when that
     * option list is empty.
     */
    public void setGiftViewReset(BeanNeedListBean bean_need_list) {
        if (bean_need_list != null) {
            mGiftAdapter.setData(bean_need_list);
            mGiftAdapter.notifyDataSetChanged();
            mGiftBottomLayout.setVisibility(bean_need_list.getList().size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public int getDefaultSelected() {
        return mDefaultSelected;
    }

    /**
     * Returns early unless the base class's isVisible flag is set. The three branches differ only
     * in where the items come from and which parent receives the intro.
     */
    private void show() {
        if (!isVisible) {
            return;
        }

        if (getParentFragment() instanceof GiftPickerDialogFragment) { // Room

            button_send.setVisibility(View.VISIBLE);
            mTiShiYuView.setVisibility(View.GONE);
            // Passing null makes showGiftGridView ask the parent for its items instead of building
            // the grid.
            showGiftGridView(null);
            DressUpStoreData selectedGift = getSelectedGift();
            if (selectedGift != null) {
                setGiftIntro(selectedGift.getIntro());
            }

        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {// AVChat

            button_send.setVisibility(View.VISIBLE);
            mTiShiYuView.setVisibility(View.GONE);
            showGiftGridView(null);
            DressUpStoreData selectedGift = getSelectedGift();
            if (selectedGift != null) {
                setGiftIntro(selectedGift.getIntro());
            }
        } else if (getParentFragment() instanceof GiftDressUpDialog) {
            button_send.setVisibility(View.VISIBLE);
            mTiShiYuView.setVisibility(View.GONE);
            // The dress-up dialog hands over its item list directly, so the grid can be built
            // right away.
            List<DressUpStoreData> giftData = ((GiftDressUpDialog) getParentFragment()).getGiftList();
            showGiftGridView(giftData);
            DressUpStoreData selectedGift = getSelectedGift();
            if (selectedGift != null) {
                setGiftIntro(selectedGift.getIntro());
            }
        }
    }

    public ArrayList<RecyclerView> getViewList() {
        return mViewList;
    }

    /**
     * Empties both the pager and the page list, which lets the next showGiftGridView call rebuild
     * the pages from scratch.
     */
    public void clear() {
        mGiftViewPager.removeAllViews();
        mViewList.clear();
    }

    /**
     * Builds the pages only while mViewList is empty, so repeated show() calls do nothing once the
     * grid exists until clear() is called.
     */
    public void showGiftGridView(List<DressUpStoreData> giftItemList) {
        if (getActivity() == null) {
            return;
        }

        if (mViewList.isEmpty()) {
            if (giftItemList == null || giftItemList.size() == 0) {
                // With no items, it calls getItemList() on a room or AV chat parent; the return
                // value is not used here.
                if (getParentFragment() instanceof GiftPickerDialogFragment) {
                    ((GiftPickerDialogFragment) getParentFragment()).getItemList();
                } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                    ((AVChatGiftPickerDialogFragment) getParentFragment()).getItemList();
                }
            } else {
                mGiftItemList = giftItemList;
                // Rounds up so a partial last page still gets its own grid; for example, 17 items
                // / 8 = 2.125, which becomes 3 pages.
                pageCount = (int) Math.ceil(giftItemList.size() / (GIFT_PER_PAGE * 1.0f));
                for (int i = 0; i < pageCount; i++) {
                    RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);
                    // Every page adapter shares the same full list and is given only its start
                    // offset: 0, 8, 16 and so on.
                    final GiftAvatarAdapter giftAdapter = new GiftAvatarAdapter(this, getActivity(), mGiftItemList, i * GIFT_PER_PAGE);
                    final int pageIndex = i;
                    recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                            // Turns the in-page position into an absolute index; for example,
                            // position 3 on page 1 gives 1 * 8 + 3 = 11, and 11 / 8 puts it on
                            // page 1.
                            mDefaultSelected = pageIndex * GIFT_PER_PAGE + position;
                            int page = mDefaultSelected / GIFT_PER_PAGE;
                            // 通知当前page更新
                            RecyclerView.Adapter adapter = mViewList.get(page).getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // 通知上一次选中的page更新
                            if (mLastSelectedPage != page) {
                                adapter = mViewList.get(mLastSelectedPage).getAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                mLastSelectedPage = page;
                            }

                            DressUpStoreData itemPosition = getSelectedGift();

                            // Passes the selected item's getFirst() value to the first
                            // GiftAvatarAdapter page, then stops the loop.
                            for (RecyclerView recyclerView : mViewList) {
                                RecyclerView.Adapter mAdapter = recyclerView.getAdapter();

                                if (mAdapter instanceof GiftAvatarAdapter) {
                                    BeanNeedListBean mListBean = itemPosition.getBean_need_list();
                                    if (mListBean != null) {
                                        ((GiftAvatarAdapter) mAdapter).setmDefaultSelectedBean(mListBean.getFirst());
                                        break;
                                    }
                                }
                            }

                            if (itemPosition != null) {
                                // The bottom bar's day choices depend on which item is selected,
                                // so they are reloaded after every click.
                                setGiftViewReset(itemPosition.getBean_need_list());//重新设置日期数
                                setGiftIntro(TextUtils.isEmpty(itemPosition.getIntro()) ? "" : itemPosition.getIntro());
                            }
                        }

                        @Override
                        public void onLongItemClick(RecyclerView.ViewHolder vh, int position) {
                        }
                    });

                    // Four columns with at most eight items gives the two-row layout that the
                    // pager height was sized for.
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    recyclerView.setAdapter(giftAdapter);
                    mViewList.add(recyclerView);
                }
                // The pager is notified before resetGiftPager so the new pages exist when
                // setCurrentItem jumps to the selected item's page.
                mPagerAdapter.notifyDataSetChanged();
                resetGiftPager();

                DressUpStoreData itemPosition = getSelectedGift();

                if (!mViewList.isEmpty()) {
                    for (RecyclerView recyclerView : mViewList) {
                        RecyclerView.Adapter mAdapter = recyclerView.getAdapter();

                        if (mAdapter != null && mAdapter instanceof GiftAvatarAdapter && itemPosition != null) {
                            BeanNeedListBean mListBean = itemPosition.getBean_need_list();
                            if (mListBean != null) {
                                ((GiftAvatarAdapter) mAdapter).setmDefaultSelectedBean(mListBean.getFirst());
                                break;
                            }
                        }
                    }
                }

                if (itemPosition != null) {
                    setGiftViewReset(itemPosition.getBean_need_list());
                }
            }
        }
    }

    public void updateSelectBean(int select) {
        for (RecyclerView recyclerView : mViewList) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof GiftAvatarAdapter) {
                ((GiftAvatarAdapter) adapter).setmDefaultSelectedBean(select);
            }
        }
    }

    public DressUpStoreData getSelectedGift() {
        // Returns null when the index is past the end, which includes an empty or not yet loaded
        // list; callers check for null before using the result.
        if (mDefaultSelected < mGiftItemList.size()) {
            return mGiftItemList.get(mDefaultSelected);
        }
        return null;
    }

    /**
     * Jumps straight to the page holding mDefaultSelected; for example, index 10 gives page 1. If
     * that page is beyond pageCount, only mLastSelectedPage falls back to 0.
     */
    private void resetGiftPager() {
        int page = mDefaultSelected / GIFT_PER_PAGE;
        mLastSelectedPage = page < pageCount ? page : 0;
        setCurGiftPage(page);
        mGiftViewPager.setCurrentItem(page, false);
    }

    private void setCurGiftPage(final int curPage) {
        setCurPage(curPage, pageCount);
    }

    /**
     * Reuses the dot views already in pageNumberLayout. Dots past totalPage are hidden, and new
     * dots are added only when there are more pages than existing children; for example, going
     * from 3 pages to 2 hides the third dot.
     */
    private void setCurPage(final int curPage, final int totalPage) {
        int lastPageCount = pageNumberLayout.getChildCount();
        int maxCount = Math.max(lastPageCount, totalPage);

        for (int i = 0; i < maxCount; i++) {
            ImageView appDesc;
            if (totalPage <= lastPageCount) {
                if (i >= totalPage) {
                    pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                } else {
                    appDesc = (ImageView) pageNumberLayout.getChildAt(i);
                }
            } else {
                if (i < lastPageCount) {
                    appDesc = (ImageView) pageNumberLayout.getChildAt(i);
                } else {
                    appDesc = new ImageView(getActivity());
                    appDesc.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.view_pager_indicator_selector));
                    // Each new indicator dot is 10dp wide and 4dp tall; its selected state picks
                    // the image from the selector drawable.
                    pageNumberLayout.addView(appDesc, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4));
                }
            }

            appDesc.setId(i);
            appDesc.setSelected(i == curPage);
            appDesc.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends the intro text to whichever picker view the parent dialog exposes, and replaces an
     * empty or null intro with an empty string.
     */
    public void setGiftIntro(String intro) {
        if (getParentFragment() instanceof GiftPickerDialogFragment) { // Room
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setGiftIntro(TextUtils.isEmpty(intro) ? "" : intro);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {// AVChat
            AVChatGiftPickerView aVChatGiftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            if (aVChatGiftPickerView != null) {
                aVChatGiftPickerView.setGiftIntro(TextUtils.isEmpty(intro) ? "" : intro);
            }
        } else if (getParentFragment() instanceof GiftDressUpDialog) {
            GiftDressUpView giftDressUpView = ((GiftDressUpDialog) getParentFragment()).getGiftDressUpView();
            if (giftDressUpView != null) {
                giftDressUpView.setGiftIntro(TextUtils.isEmpty(intro) ? "" : intro);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_send_gift) {
            sendGift(false);
        } else if (id == R.id.button_buy_gift) {
            sendGift(true);
        }
    }

    /**
     * isGift is true for the buy button and false for the send button. The item and the day count
     * come from the current selection and the bottom bar.
     */
    private void sendGift(boolean isGift) {
        CommonGiftPickerView giftPickerView = null;

        if (getParentFragment() instanceof GiftPickerDialogFragment) { // Room
            giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {// AVChat
            giftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
        } else if (getParentFragment() instanceof GiftDressUpDialog) {
            giftPickerView = ((GiftDressUpDialog) getParentFragment()).getGiftDressUpView();
        }


        // If the user has swiped away from the selected item's page, the first press only scrolls
        // back to that page and returns; a second press actually sends.
        if (mLastSelectedPage != mGiftViewPager.getCurrentItem() && mLastSelectedPage < pageCount) {
            mGiftViewPager.setCurrentItem(mLastSelectedPage);
            return;
        }

        if (giftPickerView != null && mGiftAdapter != null) {
            // When isAllMicSelected() returns true, only the toast is shown and nothing is sent.
            boolean isSelectNoAll = giftPickerView.isAllMicSelected();
            DressUpStoreData itemPosition = getSelectedGift();
                        if (isSelectNoAll) {
                            ApiExtKt.toast(getResources().getString(R.string.send_gift_select_no_all));
                        } else if (itemPosition == null) {
                            ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
                            return;
                        } else {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                giftPickerView.hideGiftPickerView();
                            }

                            // The callback does nothing. The picker view is hidden just before
                            // this call, and only while the activity is not finishing.
                            giftPickerView.sendAvatarGift(mGiftAdapter.getDay(), itemPosition.getId(), isGift, entity -> {
                            });
                        }
        }

    }

    @Override
    public void onGiftSelected(int position, String intro, String name) {
        // Updates the intro only when the reported position is on the visible page; for example,
        // position 9 is on page 1.
        if (position / GIFT_PER_PAGE == mGiftViewPager.getCurrentItem()) {
            setGiftIntro(intro);
        }
    }

    /**
     * PageView Adapter
     */
    private class GiftViewPaperAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports one page even before any grid is built, so the pager always has a slot to
            // lay out.
            return pageCount == 0 ? 1 : pageCount;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            pageNumberLayout.setVisibility(View.VISIBLE);
            // A page with no matching grid yet produces no view.
            if (mViewList.size() <= position) {
                return null;
            }

            ViewGroup parent = (ViewGroup) mViewList.get(position).getParent();

            // A grid can still be attached to an earlier container after pages are rebuilt, so its
            // old parent is emptied before the grid is added again.
            if (parent != null) {
                parent.removeAllViews();
            }

            RecyclerView layout = mViewList.get(position);
            container.addView(mViewList.get(position));
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged recreate every page, so rebuilt
            // grids replace the old ones.
            return POSITION_NONE;
        }
    }


}
