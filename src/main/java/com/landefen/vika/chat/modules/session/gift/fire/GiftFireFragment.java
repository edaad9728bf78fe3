/*
 * Shows gifts as pages of four-column grids in a ViewPager, tracks which gifts the user has
 * picked, and sends them through the parent dialog's picker view. Page building, selection and the
 * page dots all depend on a parent fragment of type GiftPickerDialogFragment or
 * AVChatGiftPickerDialogFragment, which loads the gift list, shows the intro and end text, and
 * owns the combo button. Control runs from show(), to the parent loading items, to
 * showGiftGridView(list) building pages, to taps that update selectList. The send button,
 * setGiftAction or the combo flow then call sendGift(), which reads that same selectList.
 */
package com.landefen.vika.chat.modules.session.gift.fire;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.faceunity.nama.impl.OnItemTouchListener;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.modules.avchat.fragment.AVChatGiftPickerDialogFragment;
import com.landefen.vika.chat.modules.avchat.widgets.AVChatGiftPickerView;
import com.landefen.vika.chat.modules.chatroom.fragment.GiftPickerDialogFragment;
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager;
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.PackGiftEntity;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.modules.session.gift.GiftNumberAdapter;
import com.landefen.vika.chat.modules.session.gift.GiftPickerView;
import com.landefen.vika.chat.modules.session.gift.GiftSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class GiftFireFragment extends BaseLazyFragment implements View.OnClickListener, GiftSelectedListener {
    @Override
    protected void lazyLoad() {
        // Runs the same refresh as onStart, so the grid is requested whichever callback first
        // finds the fragment visible.
        show();
    }

    /**
     * Four grid columns times two rows give the eight cells that each page holds.
     */
    public static final int GIFT_PER_PAGE = 8;

    /**
     * Cell edge in pixels: screen width less 24dp of padding, split across four columns; e.g. a
     * 1080px screen where 24dp is 72px gives (1080 - 72) / 4 = 252.
     */
    public static final int GIFT_SIZE = (ScreenUtil.getDisplayWidth()
            - OtherUtils.dpToPx(24)) / 4;

    private ConstraintLayout mGiftBottomLayout;

    //gallery
    private ViewPager mGiftViewPager;
    //礼物列表
    private List<GiftListBean> mGiftItemList = new ArrayList<>();

    //礼物数量选择
    private RecyclerView mGiftRecycler;
    /**
     * Quantity choices for the selected gift; sendGift reads the chosen count from this adapter.
     */
    private GiftNumberAdapter mGiftAdapter;
    private List<Integer> mGiftNumberList = new ArrayList<>();

    private TextView button_send;
    private LinearLayout pageNumberLayout;

    private GiftViewPaperAdapter mPagerAdapter;
    private int pageCount;
    /**
     * One RecyclerView per page, in page order; while it is non-empty, showGiftGridView treats the
     * pages as built and returns at once.
     */
    private ArrayList<RecyclerView> mViewList = new ArrayList<>();
    /**
     * Page that last received a tap, kept so its highlight can be redrawn when the selection moves
     * to another page.
     */
    private int mLastSelectedPage = 0;// 上次选中的页
    /**
     * True lets several gifts stay selected at once; false keeps selectList to at most one entry.
     */
    private boolean isCanMutableSelect;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_gift_layout, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            // An argument "select" equal to 1 turns on multi-select; any other value or a missing
            // key keeps single select.
            isCanMutableSelect = getArguments().getInt("select", 0) == 1;
        }
        mGiftBottomLayout = rootView.findViewById(R.id.gift_layout_bottom);
        button_send = rootView.findViewById(R.id.button_send_gift);
        pageNumberLayout = rootView.findViewById(R.id.layout_scr_bottom);
        mGiftRecycler = rootView.findViewById(R.id.gift_layout_recycler);
        mGiftAdapter = new GiftNumberAdapter(getActivity(), mGiftNumberList, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGiftRecycler.setLayoutManager(manager);
        mGiftRecycler.setAdapter(mGiftAdapter);
        //gift gallery
        mGiftViewPager = rootView.findViewById(R.id.gift_viewpager);
        ViewGroup.LayoutParams layoutParams = mGiftViewPager.getLayoutParams();
        // Pager height fits exactly two rows of cells, matching eight gifts in four columns.
        layoutParams.height = GIFT_SIZE * 2;
        mGiftViewPager.setLayoutParams(layoutParams);
        mPagerAdapter = new GiftViewPaperAdapter();
        button_send.setOnClickListener(this);

        mGiftViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Moves the page dots and refreshes the intro and end text for the selected gift.
                setCurGiftPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        if (getParentFragment() instanceof ChatGiftDialog) {
            // Under a ChatGiftDialog the button is relabelled for picking instead of sending; a
            // later tap on a gift sets it to the send label.
            button_send.setText("选择礼物");
        }
        mGiftViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side alive, so adjacent RecyclerViews are not torn down during
        // swipes.
        mGiftViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the refresh each time the fragment restarts; showGiftGridView returns early once
        // pages exist, so nothing is rebuilt twice.
        show();
    }

    private int mSelectNumber;

    public int getSelectNumber() {
        return mSelectNumber;
    }

    public void setSelectNumber(int mSelectNumber) {
        this.mSelectNumber = mSelectNumber;
    }

    /**
     * Stores the chosen quantity and redraws the quantity list so its highlight follows; safe to
     * call before initView, since the adapter is null-checked.
     */
    public void refreshSelectedNumber(int selectNumber) {
        mSelectNumber = selectNumber;
        if (mGiftAdapter != null) {
            mGiftAdapter.notifyDataSetChanged();
        }
    }

    public List<Integer> getSelectList() {
        // Returns the live list, not a copy, so changes made by the caller alter the selection
        // used by sendGift.
        return selectList;
    }

    /**
     * Time of the last non-combo send in milliseconds, used to drop a second send within one
     * second.
     */
    private long clickGiftTime;

    private void show() {
        // Does nothing until the lazy-load base class marks the fragment visible, and nothing
        // under any other kind of parent.
        if (isVisible) {
            if (getParentFragment() instanceof GiftPickerDialogFragment) {
                button_send.setVisibility(View.VISIBLE);
                // With no list passed, this only asks the parent to load the items when no pages
                // exist yet.
                showGiftGridView(null);
                //设置介绍和截止时间
                GiftListBean giftListBean = getSelectedGift();
                if (giftListBean != null) {
                    if (!TextUtils.isEmpty(giftListBean.getIntro())) {
                        setGiftIntro(giftListBean.getIntro());
                    } else {
                        setGiftIntro("");
                    }
                    if (!TextUtils.isEmpty(giftListBean.getEnd_at_text())) {
                        setGiftEnd(giftListBean.getEnd_at_text());
                    } else {
                        setGiftEnd("");
                    }
                }
            } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                button_send.setVisibility(View.VISIBLE);
                showGiftGridView(null);
                //设置介绍和截止时间
                GiftListBean giftListBean = getSelectedGift();
                if (giftListBean != null) {
                    if (!TextUtils.isEmpty(giftListBean.getIntro())) {
                        setGiftIntro(giftListBean.getIntro());
                    } else {
                        setGiftIntro("");
                    }
                    if (!TextUtils.isEmpty(giftListBean.getEnd_at_text())) {
                        setGiftEnd(giftListBean.getEnd_at_text());
                    } else {
                        setGiftEnd("");
                    }
                }
            }
        }

    }

    /**
     * A non-null list replaces the quantity choices and hides the quantity row when the list is
     * empty; null clears the choices but leaves the row's visibility as it was.
     */
    public void setGiftViewReset(List<Integer> sendNumber) {
        if (sendNumber != null) {
            mGiftAdapter.setData(sendNumber);
            mGiftAdapter.notifyDataSetChanged();
            mGiftBottomLayout.setVisibility(View.VISIBLE);
            mGiftRecycler.setVisibility(sendNumber.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            mGiftAdapter.clear();
            mGiftBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private class GiftViewPaperAdapter extends PagerAdapter {

        public GiftViewPaperAdapter() {
        }

        @Override
        public int getCount() {
            // Reports one page before any gifts are loaded, so the pager still has an item to
            // show.
            return pageCount == 0 ? 1 : pageCount;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(View.class.cast(object));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            pageNumberLayout.setVisibility(View.VISIBLE);
            // A page view exists only after showGiftGridView has built it; a view still attached
            // to an old container is detached first, because a view cannot have two parents.
            if (mViewList.size() > position) {
                ViewParent vp = mViewList.get(position).getParent();
                if (vp != null) {
                    ViewGroup parent = (ViewGroup) vp;
                    parent.removeAllViews();
                }
                RecyclerView recyclerView = mViewList.get(position);
                container.addView(mViewList.get(position));
                return recyclerView;
            }
            // Before the pages are built there is no view to return, so the placeholder page stays
            // empty.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so newly
            // built RecyclerViews take the place of the empty placeholder.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public ArrayList<RecyclerView> getViewList() {
        return mViewList;
    }

    /**
     * Emptying mViewList reopens the guard in showGiftGridView so the next call rebuilds the
     * pages; selectList and pageCount are kept.
     */
    public void clear() {
        mGiftViewPager.removeAllViews();
        mViewList.clear();
        mLastSelectedPage = 0;
    }


    public void showGiftGridView(List<GiftListBean> giftEntities) {
        // Pages are built at most once until clear() runs, and never without an attached activity.
        if (getActivity() == null || !mViewList.isEmpty()) {
            return;
        }
        // An empty or null list counts as not loaded: the parent is asked to fetch items and
        // nothing is built.
        if (giftEntities == null || giftEntities.size() == 0) {
            // 加载
            if (getParentFragment() instanceof GiftPickerDialogFragment) {
                ((GiftPickerDialogFragment) getParentFragment()).getItemList();
            } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                ((AVChatGiftPickerDialogFragment) getParentFragment()).getItemList();
            }
            return;
        }
        mGiftItemList = giftEntities;
        // Rounds up so a partly filled last page still counts; e.g. 17 gifts give ceil(17 / 8.0) =
        // 3 pages.
        pageCount = (int) Math.ceil(giftEntities.size() / (GIFT_PER_PAGE * 1.0f));
        for (int i = 0; i < pageCount; i++) {
            final int finalI = i;
            RecyclerView performanceView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);
            // Each page's adapter gets the whole gift list and the index of its first gift, e.g.
            // 16 for the third page.
            GiftFireAdapter mListAdapter = new GiftFireAdapter(this, getActivity(), mGiftItemList, i * GIFT_PER_PAGE, isCanMutableSelect);
            performanceView.addOnItemTouchListener(new OnItemTouchListener(performanceView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                    //当前页面第几个
                    int result = finalI * GIFT_PER_PAGE + position;
                    // Recovers the page from that index; with fewer than eight cells per grid it
                    // always equals finalI.
                    int pageIndex = result / GIFT_PER_PAGE;
                    RecyclerView.Adapter adapter = mViewList.get(pageIndex).getAdapter();
                    if (adapter instanceof GiftFireAdapter) {
                        // A tap toggles the gift: tapping a selected gift removes it, and any
                        // other gift is appended; the click sound plays only when adding and the
                        // tips setting is on.
                        if (selectList.contains(result)) {
                            selectList.remove(Integer.valueOf(result));
                        } else {
                            selectList.add(result);
                            if (MMKVUtils.INSTANCE.getSettingTipsSwitch()) {
                                RoomSoundPool.INSTANCE.startSound(getActivity(), "monster_boom", 0, R.raw.monster_music_click, 0.6f, null);
                            }
                        }
                        // In single-select mode an addition is cut down to just the new index,
                        // e.g. [3] then tapping 10 gives [3, 10] and then [10]; deselecting the
                        // only gift leaves the list empty, so nothing is re-added.
                        if (!isCanMutableSelect && selectList.size() != 0) {
                            selectList.clear();
                            selectList.add(result);
                        }
                        // Only the tapped page is redrawn here; the previous page is handled just
                        // below.
                        adapter.notifyDataSetChanged();
                    }

                    // When the tap is on a different page than before, the old page is redrawn so
                    // its stale highlight clears.
                    if (mLastSelectedPage != pageIndex) {
                        RecyclerView.Adapter lastPageAdapter = mViewList.get(mLastSelectedPage).getAdapter();
                        if (lastPageAdapter != null) {
                            lastPageAdapter.notifyDataSetChanged();
                        }
                        mLastSelectedPage = pageIndex;
                    }
                    // The last entry in selectList drives the send label, quantity choices, intro
                    // and end text; when nothing remains selected, these stay as they were.
                    GiftListBean giftListBean = getSelectedGift();
                    if (giftListBean != null) {
                        button_send.setText("赠送");
                        setGiftViewReset(giftListBean.getSend_number());
                        //给列表加上介绍
                        setGiftIntro(TextUtils.isEmpty(giftListBean.getIntro()) ? "" : giftListBean.getIntro());
                        if (!TextUtils.isEmpty(giftListBean.getEnd_at_text())) {
                            setGiftEnd(giftListBean.getEnd_at_text());
                        } else {
                            setGiftEnd("");
                        }
                    }
                }

                @Override
                public void onLongItemClick(RecyclerView.ViewHolder vh, int position) {
                }
            });
            performanceView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            performanceView.setAdapter(mListAdapter);
            mViewList.add(performanceView);
        }
        // Recreates the placeholder page with the newly built RecyclerViews, since getItemPosition
        // returns POSITION_NONE.
        mPagerAdapter.notifyDataSetChanged();
        // Jumps without animation to the page holding the current selection and redraws the dots
        // for the new pageCount.
        resetGiftPager();
        GiftListBean giftListBean = getSelectedGift();
        if (giftListBean != null) {
            setGiftViewReset(giftListBean.getSend_number());
            if (!TextUtils.isEmpty(giftListBean.getIntro())) {
                setGiftIntro(giftListBean.getIntro());
            } else {
                setGiftIntro("");
            }
            if (!TextUtils.isEmpty(giftListBean.getEnd_at_text())) {
                setGiftEnd(giftListBean.getEnd_at_text());
            } else {
                setGiftEnd("");
            }
        } else {
            // With no selection the quantity choices are cleared, but the bottom bar is still
            // shown.
            setGiftViewReset(null);
        }


    }

    /**
     * Indices into mGiftItemList in the order they were picked; the last entry counts as the
     * current gift everywhere in this class.
     */
    private List<Integer> selectList = new ArrayList<>();

    public String getSelectedGiftId() {
        if (selectList.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer integer : selectList) {
                // Skips -1 and indices past the end of the list, which can happen if a shorter
                // list has replaced mGiftItemList.
                if (integer != -1 && integer < mGiftItemList.size()) {
                    stringBuilder.append(mGiftItemList.get(integer).getId()).append(",");
                }
            }
            // Ids are joined with a trailing comma, e.g. indices [2, 5] give "<id2>,<id5>,"; an
            // empty selection gives null, not an empty string.
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    public GiftListBean getSelectedGift() {
        if (selectList.size() != 0) {
            // 最后选中的礼物位置
            int index = selectList.get(selectList.size() - 1);
            // Returns null both when nothing is selected and when the last index is out of range,
            // so callers need only one null check.
            return index >= 0 && index < mGiftItemList.size() ? mGiftItemList.get(index) : null;
        } else {
            return null;
        }
    }

    private void resetGiftPager() {
        // Page of the most recent selection, with negative indices clamped to page 0; e.g. a last
        // index of 10 gives page 10 / 8 = 1, and an empty selection gives 0.
        int pageIndex = selectList.size() != 0 ? Math.max(selectList.get(selectList.size() - 1), 0) / GIFT_PER_PAGE : 0;
        setCurGiftPage(pageIndex);
        mGiftViewPager.setCurrentItem(pageIndex, false);
    }

    private void setCurGiftPage(final int index) {
        // Dots first, then the text panel; the text follows the selected gift, not the page now
        // shown.
        setCurPage(index, pageCount);
        GiftListBean giftListBean = getSelectedGift();
        if (giftListBean != null) {
            if (!TextUtils.isEmpty(giftListBean.getIntro())) {
                setGiftIntro(giftListBean.getIntro());
            } else {
                setGiftIntro("");
            }
            if (!TextUtils.isEmpty(giftListBean.getEnd_at_text())) {
                setGiftEnd(giftListBean.getEnd_at_text());
            } else {
                setGiftEnd("");
            }
        }
    }

    private void setCurPage(int index, int totalPage) {
        // Reuses existing dot views: when there are enough, the surplus ones are hidden; when
        // there are too few, new ones are added. Existing dots are never removed.
        int childCount = pageNumberLayout.getChildCount();
        int max = Math.max(childCount, totalPage);
        for (int i = 0; i < max; i++) {
            ImageView imageView;
            if (totalPage <= childCount) {
                if (i >= totalPage) {
                    pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                }
                imageView = (ImageView) pageNumberLayout.getChildAt(i);
            } else {
                if (i < childCount) {
                    imageView = (ImageView) pageNumberLayout.getChildAt(i);
                } else {
                    imageView = new ImageView(getActivity());
                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.view_pager_indicator_selector));
                    // New dots are 10dp wide and 4dp high, and their selector drawable shows the
                    // selected state set below.
                    pageNumberLayout.addView(imageView, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4));
                }
            }

            // Each dot's id is set to its page index.
            imageView.setId(i);
            imageView.setSelected(i == index);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void setGiftIntro(String intro) {
        // Parents other than the two picker dialogs get no intro; empty or null text is shown as
        // an empty string.
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            //赠送礼物管理的
            GiftPickerView pickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (pickerView != null) {
                pickerView.setGiftIntro(TextUtils.isEmpty(intro) ? "" : intro);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            //赠送礼物管理的
            AVChatGiftPickerView pickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            if (pickerView != null) {
                pickerView.setGiftIntro(TextUtils.isEmpty(intro) ? "" : intro);
            }
        }
    }

    public void setGiftEnd(String endtext) {
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            //赠送礼物管理的
            GiftPickerView pickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (pickerView != null) {
                // Unlike the intro, the end text is passed through unchanged, so null reaches the
                // picker view as null.
                pickerView.setGiftEnd(endtext);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            //赠送礼物管理的
            AVChatGiftPickerView pickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            if (pickerView != null) {
                pickerView.setGiftEnd(endtext);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_send_gift) {
            sendGift();
        }
    }

    @Override
    public void onGiftSelected(int index, String intro, String name) {
        // Updates the intro only if the reported gift lies on the page now shown; e.g. index 9 is
        // page 1 and has no effect while page 0 is visible.
        if (index / GIFT_PER_PAGE == mGiftViewPager.getCurrentItem()) {
            //设置介绍
            setGiftIntro(intro);
        }
    }


    public void setGiftAction(int action) {
        // Action 2 and any value not listed do nothing.
        switch (action) {
            case 2:
                break;
            // Hides the parent's combo button and shows the normal send button again.
            case 3:
                // 选近来时候变为gift按钮
                resetSendButton();
                break;
            case 1:
            case 4:
                // Actions 1 and 4 play the parent's launch animation before sending the current
                // selection.
                if (getParentFragment() instanceof GiftPickerDialogFragment) {
                    ((GiftPickerDialogFragment) getParentFragment()).launchAnimator();
                } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                    ((AVChatGiftPickerDialogFragment) getParentFragment()).launchAnimator();
                }
                sendGift();
                break;

        }
    }

    private void resetSendButton() {
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            GiftEffectButton giftEffectButton = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
            if (giftEffectButton != null) {
                giftEffectButton.setVisibility(View.GONE);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            GiftEffectButton giftEffectButton = ((AVChatGiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
            if (giftEffectButton != null) {
                giftEffectButton.setVisibility(View.GONE);
            }
        }

        if (button_send != null) {
            button_send.setVisibility(View.VISIBLE);
        }

    }

    public void cleanFireGiftSelectList() {

    }


    private void sendGift() {
        // An empty selection sends nothing and changes nothing on screen.
        if (selectList.size() == 0) {
            return;
        }
        CommonGiftPickerView giftPickerView = null;
        GiftEffectButton giftEffectButton = null;
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            //赠送礼物管理的
            giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            giftEffectButton = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            //赠送礼物管理的
            giftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            giftEffectButton = ((AVChatGiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
        }
        // Without a combo button, which happens under any other parent, nothing is sent and no
        // toast is shown.
        if (giftEffectButton == null) return;
        // The count comes from the quantity adapter, not from mSelectNumber.
        int giftNumber = mGiftAdapter.getGiftNumber();

        if (giftPickerView != null) {
            GiftListBean giftListBean = getSelectedGift();
            if (giftListBean == null) {
                ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
                return;
            }

            // With no room state known, nothing is sent and no UI changes are made.
            RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
            if (roomStateInfo != null) {
                // Combo gifts swap the send button for the combo button and start its progress
                // animation only on the first send; later sends just update its image and play the
                // optional sound.
                if (giftListBean.isCombo()) {
                    if (giftEffectButton.getVisibility() != View.VISIBLE) {
                        button_send.setVisibility(View.INVISIBLE);
                        giftEffectButton.setVisibility(View.VISIBLE);
                        giftEffectButton.startProgressAnimation();
                    }
                    giftEffectButton.setGiftImage(giftListBean.getPic());
                    if (MMKVUtils.INSTANCE.getSendGiftSound()) {
                        RoomSoundPool.INSTANCE.startSound(getContext(), "send_gift_music", 0, R.raw.send_gift_music, 0.6f, null);
                    }
                    if (getParentFragment() instanceof GiftPickerDialogFragment) {

                        ((GiftPickerDialogFragment) getParentFragment()).sendToHostAnimation(giftListBean.getPic(), giftNumber);
                        ((GiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
                    } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                        ((AVChatGiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
                    }
                } else {
                    // Non-combo gifts keep the panel open only when the room locks the gift view;
                    // otherwise the panel is hidden, and under the AV chat parent it is hidden in
                    // every case.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        //锁定礼物模式，不隐藏
                        if (roomStateInfo.isLock_gift_view()) {
                            if (giftEffectButton.getVisibility() != View.VISIBLE) {
                                button_send.setVisibility(View.INVISIBLE);
                                giftEffectButton.setVisibility(View.VISIBLE);
                                giftEffectButton.startProgressAnimation();
                            }
                            giftEffectButton.setGiftImage(giftListBean.getPic());
                        } else {
                            ((CommonGiftPickerView) giftPickerView).hideGiftPickerView();
                        }
                        //AVChat大厅
                        if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                            ((CommonGiftPickerView) giftPickerView).hideGiftPickerView();
                        }
                    }
                    //防止点击太块发送两次
                    if (System.currentTimeMillis() - clickGiftTime < 1000L) {
                        // Only non-combo sends are limited; a second one within 1000 ms returns
                        // after the UI changes above but before anything is sent.
                        return;
                    }
                    clickGiftTime = System.currentTimeMillis();
                }

                // One selected gift goes through sendStoreGift and several through sendStarGift;
                // both get the same comma-joined id string and count.
                if (selectList.size() == 1) {
                    GiftEffectButton finalGiftEffectButton = giftEffectButton;
                    giftPickerView.sendStoreGift(giftNumber, getSelectedGiftId(), entity -> {
                        // The combo counter is updated only while the combo button is still shown,
                        // and only for the entity type this path expects.
                        if (finalGiftEffectButton.getVisibility() == View.VISIBLE) {
                            if (entity instanceof GiftChatEntity) {
                                GiftChatEntity chatEntity = (GiftChatEntity) entity;
                                finalGiftEffectButton.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(chatEntity.getGiftModel()));
                            }
                        }
                    });
                } else {
                    GiftEffectButton finalGiftEffectButton = giftEffectButton;
                    giftPickerView.sendStarGift(giftNumber, getSelectedGiftId(), entity -> {
                        if (finalGiftEffectButton.getVisibility() == View.VISIBLE) {
                            if (entity instanceof PackGiftEntity) {
                                PackGiftEntity chatEntity = (PackGiftEntity) entity;
                                finalGiftEffectButton.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(chatEntity.getGiftModel()));
                            }
                        }
                    });
                    cleanFireGiftSelectList();
                }
            }
        }
    }


}
