/*
 * Shows gifts as pages of four-column grids inside a gift picker dialog, tracks which gifts the
 * user has picked, and sends them through the parent dialog's picker view. Gift pages arrive
 * through showGiftGridView, which builds one RecyclerView per page into mViewList. The pager
 * adapter hands those views out, and setCurPage keeps the page indicator dots in step. Taps update
 * selectList, whose last entry is treated as the current gift; that gift fills the send-count list
 * and the intro and end text pushed to the parent. Almost every path checks whether the parent
 * fragment is a GiftPickerDialogFragment or an AVChatGiftPickerDialogFragment, and with any other
 * parent the intro text, pager resizing and sending do nothing.
 */
package com.landefen.vika.chat.modules.session.gift.star;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物星球
 */
public class GiftStarFragment extends BaseLazyFragment implements View.OnClickListener {
    // 用来处理礼物的宽度
    public static final int GIFT_SIZE = (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4;

    /**
     * Bottom area holding the send-count list; setGiftViewReset makes it visible whether or not a
     * count list is supplied.
     */
    private ConstraintLayout mGiftBottomLayout;

    /**
     * Horizontal list of send counts for the selected gift, fed by setGiftViewReset and hidden
     * when that gift has an empty count list.
     */
    private RecyclerView mGiftRecycler;
    /**
     * Pager showing one gift grid per page; its height is GIFT_SIZE times a row count, starting at
     * three rows in initView.
     */
    private ViewPager mGiftViewPager;
    /**
     * Send button; it gets the send label once a gift is tapped, and sendGift hides it while the
     * effect button is shown.
     */
    private TextView button_send;

    /**
     * Adapter for the count list; sendGift reads the chosen count from it.
     */
    private GiftNumberAdapter mGiftAdapter;
    private GiftViewPaperAdapter mPagerAdapter;

    private LinearLayout pageNumberLayout;

    /**
     * Gift pages as received; each inner list fills one four-column grid page, and the outer size
     * sets the page count and the number of indicator dots.
     */
    private List<List<GiftListBean>> mGiftItemList = new ArrayList<>();
    private List<Integer> mGiftNumberList = new ArrayList<>();
    /**
     * One RecyclerView per page, built once by showGiftGridView; while it is non-empty, later
     * showGiftGridView calls only resize the pager, so clear() must empty it before new pages can
     * be built.
     */
    private ArrayList<RecyclerView> mViewList = new ArrayList<>();

    /**
     * Held for callers through getSelectNumber and refreshSelectedNumber; sendGift does not read
     * it.
     */
    private int mSelectNumber;
    /**
     * Page on which the last tap happened, used to drop a multi-selection when the user taps on
     * another page and to redraw that page's grid.
     */
    private int mLastSelectedPage = 0;

    /**
     * Set from the "select" argument; only the value 1 turns multi-select on.
     */
    private boolean isCanMutableSelect;//是否可以多选

    /**
     * Gifts picked by the user in tap order; the last entry is the current gift, and the ids of
     * all entries are sent together.
     */
    private List<GiftListBean> selectList = new ArrayList<>();
    /**
     * Time of the last non-combo send that got past the one-second throttle in sendGift.
     */
    private long clickGiftTime;

    public GiftStarFragment() {
    }

    @Override
    protected void lazyLoad() {
        // Same refresh as onStart; show() does nothing unless isVisible is set.
        show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_gift_star_layout, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // Arguments are optional; without them multi-select stays off.
        if (getArguments() != null) {
            int select = getArguments().getInt("select", 0);
            isCanMutableSelect = select == 1;
        }

        mGiftBottomLayout = rootView.findViewById(R.id.gift_layout_bottom);
        button_send = rootView.findViewById(R.id.button_send_gift);
        pageNumberLayout = rootView.findViewById(R.id.layout_scr_bottom);

        mGiftRecycler = rootView.findViewById(R.id.gift_layout_recycler);
        mGiftAdapter = new GiftNumberAdapter(getActivity(), mGiftNumberList, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The send counts scroll sideways in a single row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mGiftRecycler.setLayoutManager(manager);
        mGiftRecycler.setAdapter(mGiftAdapter);

        mGiftViewPager = rootView.findViewById(R.id.gift_viewpager);
        ViewGroup.LayoutParams params = mGiftViewPager.getLayoutParams();
        // The starting height fits three grid rows until a page's own row count is known.
        params.height = GIFT_SIZE * 3;
        mGiftViewPager.setLayoutParams(params);

        mPagerAdapter = new GiftViewPaperAdapter();

        button_send.setOnClickListener(this);
        // Switching pages moves the indicator dot, refreshes the intro and end text, and resizes
        // the pager to the new page's rows.
        mGiftViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurGiftPage(position);
                updateViewPagerHeight();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Under ChatGiftDialog the button gets a choose-gift label; sendGift finds no effect
        // button there and returns without sending.
        if (getParentFragment() instanceof ChatGiftDialog) {
            button_send.setText("选择礼物");
        }
        mGiftViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side attached, so neighboring grids are taken from mViewList
        // before a swipe reaches them.
        mGiftViewPager.setOffscreenPageLimit(1);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so reopening the dialog re-syncs the grid, the pager height and the
        // gift texts.
        show();
    }

    public int getSelectNumber() {
        return mSelectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        mSelectNumber = selectNumber;
    }

    public void refreshSelectedNumber(int selectNumber) {
        // Unlike setSelectNumber, this also asks the count list to rebind; it can be called before
        // initView because a null adapter is skipped.
        mSelectNumber = selectNumber;
        if (mGiftAdapter != null) {
            mGiftAdapter.notifyDataSetChanged();
        }
    }

    public List<GiftListBean> getSelectList() {
        return selectList;
    }

    private void show() {
        // isVisible gates the whole refresh, and with neither picker parent nothing happens.
        if (isVisible) {
            if (getParentFragment() instanceof GiftPickerDialogFragment) {
                button_send.setVisibility(View.VISIBLE);
                // Passing null either just resizes an already built pager or asks the parent for
                // its item list.
                showGiftGridView(null);
                GiftListBean gift = getSelectedGift();
                if (gift != null) {
                    if (!TextUtils.isEmpty(gift.getIntro())) {
                        setGiftIntro(gift.getIntro());
                    } else {
                        setGiftIntro("");
                    }
                    if (!TextUtils.isEmpty(gift.getEnd_at_text())) {
                        setGiftEnd(gift.getEnd_at_text());
                    } else {
                        setGiftEnd("");
                    }
                } else {
                    // With nothing selected, only the intro is cleared; the end text keeps its old
                    // value.
                    setGiftIntro("");
                }
            } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                button_send.setVisibility(View.VISIBLE);
                showGiftGridView(null);
                GiftListBean gift = getSelectedGift();
                if (gift != null) {
                    if (!TextUtils.isEmpty(gift.getIntro())) {
                        setGiftIntro(gift.getIntro());
                    } else {
                        setGiftIntro("");
                    }
                    if (!TextUtils.isEmpty(gift.getEnd_at_text())) {
                        setGiftEnd(gift.getEnd_at_text());
                    } else {
                        setGiftEnd("");
                    }
                } else {
                    setGiftIntro("");
                }
            }
        }
    }


    public void setGiftViewReset(List<Integer> list) {
        if (list != null) {
            mGiftAdapter.setData(list);
            mGiftAdapter.notifyDataSetChanged();
            mGiftBottomLayout.setVisibility(View.VISIBLE);
            // An empty count list hides the row, while the bottom layout stays visible in both
            // branches.
            mGiftRecycler.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            // A null list clears the counts but leaves the row's visibility as it was.
            mGiftAdapter.clear();
            mGiftBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public ArrayList<RecyclerView> getViewList() {
        return mViewList;
    }

    public void clear() {
        // Drops the pages and cached grids so the next showGiftGridView builds them again;
        // mGiftItemList and selectList are kept.
        mGiftViewPager.removeAllViews();
        mViewList.clear();
        mLastSelectedPage = 0;
    }


    public void updateViewPagerHeight(int row) {
        ViewGroup.LayoutParams layoutParams = mGiftViewPager.getLayoutParams();
        // Example: with GIFT_SIZE at 90 px and three rows, the pager becomes 270 px tall.
        layoutParams.height = GIFT_SIZE * row;
        mGiftViewPager.setLayoutParams(layoutParams);
    }


    private void updateViewPagerHeight() {
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (giftPickerView != null) {
                // The current index must lie inside mGiftItemList, because the pager reports one
                // page even before any data has arrived.
                if (!mGiftItemList.isEmpty() && mGiftItemList.size() > mGiftViewPager.getCurrentItem()) {
                    // Rows are the page's gift count divided by four and rounded up, with a floor
                    // of two: 9 gifts give 3 rows, while 3 gifts give 1, which is raised to 2. The
                    // parent's picker view and this pager get the same count.
                    int rows = (int) Math.ceil(mGiftItemList.get(mGiftViewPager.getCurrentItem()).size() / 4f);
                    giftPickerView.updateViewPagerHeight(Math.max(rows, 2));
                    updateViewPagerHeight(Math.max(rows, 2));
                }

            }
        }

    }

    public void showGiftGridView(List<List<GiftListBean>> giftItemList) {
        // Pages are built only once and need a live activity; otherwise only the height is
        // recomputed.
        if (getActivity() == null || !mViewList.isEmpty()) {
            updateViewPagerHeight();
            return;
        }

        if (giftItemList == null || giftItemList.size() == 0) {
            // With no data yet, the parent dialog is asked for its item list and nothing is built
            // here.
            if (getParentFragment() instanceof GiftPickerDialogFragment) {
                ((GiftPickerDialogFragment) getParentFragment()).getItemList();
            } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                ((AVChatGiftPickerDialogFragment) getParentFragment()).getItemList();
            }
            return;
        }
        // Stored before resizing, because the height is read from the current page of this list.
        mGiftItemList = giftItemList;
        updateViewPagerHeight();
        for (int i = 0; i < giftItemList.size(); i++) {
            // Each page inflates its own RecyclerView and adapter over that page's sublist.
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);
            GiftStarAdapter adapter = new GiftStarAdapter(this, getActivity(), giftItemList.get(i));
            // Copied so the listener remembers which page it belongs to.
            int nowPage = i;
            recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
                @Override
                public void onItemClick(final RecyclerView.ViewHolder vh, int position) {
                    // Taps outside an item report a negative position and are ignored.
                    if (position < 0) return;
                    RecyclerView.Adapter adapter = mViewList.get(nowPage).getAdapter();
                    if (adapter instanceof GiftStarAdapter) {
                        // Multi-select is limited to one page: tapping on another page drops the
                        // earlier picks.
                        if (isCanMutableSelect && mLastSelectedPage != nowPage) {
                            selectList.clear();
                        }
                        GiftListBean bean = giftItemList.get(nowPage).get(position);
                        // A tap toggles the gift; the click sound plays only when a gift is added
                        // and the tips setting is on.
                        if (selectList.contains(bean)) {
                            selectList.remove(bean);
                        } else {
                            selectList.add(bean);
                            //选择礼物音效提示
                            if (MMKVUtils.INSTANCE.getSettingTipsSwitch()) {
                                RoomSoundPool.INSTANCE.startSound(getActivity(), "monster_boom", 0, R.raw.monster_music_click, 0.6f, null);
                            }
                        }
                        // Single-select keeps just the tapped gift. Example: [A] plus a tap on B
                        // gives [A, B] and then [B]; tapping B again removes it, the list is empty
                        // and nothing is selected.
                        if (!isCanMutableSelect && selectList.size() != 0) {
                            selectList.clear();
                            selectList.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // The previous page's grid is redrawn as well, so picks cleared there stop
                    // showing, and then this page becomes the last one used.
                    if (mLastSelectedPage != nowPage) {
                        adapter = mViewList.get(mLastSelectedPage).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        mLastSelectedPage = nowPage;
                    }
                    // With nothing left selected, the count list and texts keep their old content.
                    GiftListBean gift = getSelectedGift();
                    if (gift != null) {
                        button_send.setText("赠送");
                        setGiftViewReset(gift.getSend_number());
                        setGiftIntro(TextUtils.isEmpty(gift.getIntro()) ? "" : gift.getIntro());
                        if (!TextUtils.isEmpty(gift.getEnd_at_text())) {
                            setGiftEnd(gift.getEnd_at_text());
                        } else {
                            setGiftEnd("");
                        }
                    }

                }

                @Override
                public void onLongItemClick(RecyclerView.ViewHolder vh, int position) {

                }
            });
            // Four columns, matching GIFT_SIZE as a quarter of the usable width.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView.setAdapter(adapter);
            mViewList.add(recyclerView);
        }
        // The pager adapter can now hand out the new grids, and resetGiftPager syncs the dots with
        // the current item.
        mPagerAdapter.notifyDataSetChanged();
        resetGiftPager();

        // A selection that survived the rebuild restores its counts and texts; otherwise the
        // counts are cleared.
        GiftListBean gift = getSelectedGift();
        if (gift != null) {
            setGiftViewReset(gift.getSend_number());
            if (!TextUtils.isEmpty(gift.getIntro())) {
                setGiftIntro(gift.getIntro());
            } else {
                setGiftIntro("");
            }
            if (!TextUtils.isEmpty(gift.getEnd_at_text())) {
                setGiftEnd(gift.getEnd_at_text());
            } else {
                setGiftEnd("");
            }
        } else {
            setGiftViewReset(null);
        }

    }

    public String getSelectedGiftId() {
        // Ids are joined with a trailing comma, so ids 5 and 8 give "5,8,"; null means nothing is
        // selected.
        if (selectList.size() != 0) {
            StringBuilder str = new StringBuilder();
            for (GiftListBean bean : selectList) {
                str.append(bean.getId());
                str.append(",");
            }
            return str.toString();
        } else {
            return null;
        }
    }

    public GiftListBean getSelectedGift() {
        if (selectList.size() != 0) {
            // The most recently added gift counts as the current one.
            return selectList.get(selectList.size() - 1);
        } else {
            return null;
        }
    }

    private void resetGiftPager() {
        // Refreshes the dots and texts first, then re-sets the current item without animation so
        // the pager shows the rebuilt page.
        setCurGiftPage(mGiftViewPager.getCurrentItem());
        mGiftViewPager.setCurrentItem(mGiftViewPager.getCurrentItem(), false);
    }

    private void setCurGiftPage(final int page) {
        setCurPage(page, mGiftItemList.size());
        GiftListBean gift = getSelectedGift();
        if (gift != null) {
            if (!TextUtils.isEmpty(gift.getIntro())) {
                setGiftIntro(gift.getIntro());
            } else {
                setGiftIntro("");
            }
            if (!TextUtils.isEmpty(gift.getEnd_at_text())) {
                setGiftEnd(gift.getEnd_at_text());
            } else {
                setGiftEnd("");
            }
        }
    }

    private void setCurPage(int position, int count) {
        int childCount = pageNumberLayout.getChildCount();
        // Walks the larger of the existing dot count and the page count, hiding extra dots and
        // creating missing ones. Example: 5 dots for 3 pages hides dots 3 and 4, while 2 dots for
        // 3 pages reuses both and adds one.
        int max = Math.max(childCount, count);
        for (int i = 0; i < max; i++) {
            ImageView imageView;
            if (count <= childCount) {
                if (i >= count) {
                    pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                }
                imageView = (ImageView) pageNumberLayout.getChildAt(i);
            } else if (i < childCount) {
                imageView = (ImageView) pageNumberLayout.getChildAt(i);
            } else {
                imageView = new ImageView(getActivity());
                imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.view_pager_indicator_selector));
                // New dots are 10 by 4 dp and use a selector drawable, so the selected state marks
                // the current page.
                pageNumberLayout.addView(imageView, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4));
            }
            imageView.setId(i);
            imageView.setSelected(i == position);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void setGiftIntro(String s) {
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (giftPickerView != null) {
                // A null or empty intro is passed on as an empty string, whereas setGiftEnd passes
                // its text unchanged.
                giftPickerView.setGiftIntro(TextUtils.isEmpty(s) ? "" : s);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            AVChatGiftPickerView avChatGiftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            if (avChatGiftPickerView != null) {
                avChatGiftPickerView.setGiftIntro(TextUtils.isEmpty(s) ? "" : s);
            }
        }
    }

    public void setGiftEnd(String s) {
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setGiftEnd(s);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            AVChatGiftPickerView avChatGiftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            if (avChatGiftPickerView != null) {
                avChatGiftPickerView.setGiftEnd(s);
            }
        }
    }

    private class GiftViewPaperAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports one page when there is no data so the pager is never empty; instantiateItem
            // then returns null for a position that has no built grid.
            return mGiftItemList.size() == 0 ? 1 : mGiftItemList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            pageNumberLayout.setVisibility(View.VISIBLE);
            if (mViewList.size() > position) {
                // A grid may still be attached to an earlier container, and a View can have only
                // one parent, so it is detached before being added here.
                ViewGroup parent = (ViewGroup) mViewList.get(position).getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                RecyclerView recyclerView = mViewList.get(position);
                container.addView(mViewList.get(position));
                return recyclerView;
            } else {
                return null;
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as changed, so notifyDataSetChanged makes the pager drop all
            // pages and rebuild them from mViewList.
            return POSITION_NONE;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_send_gift) {
            sendGift();
        }
    }

    /**
     * 处理礼物按钮动作
     */
    public void setGiftAction(int type) {
        // Types 1 and 4 both start the parent's animator and then send; 2 does nothing; 3 restores
        // the send button; other values are ignored.
        switch (type) {
            case 1:  //停止
            case 4:  //直接发送
                if (getParentFragment() instanceof GiftPickerDialogFragment) {
                    ((GiftPickerDialogFragment) getParentFragment()).launchAnimator();
                } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                    ((AVChatGiftPickerDialogFragment) getParentFragment()).launchAnimator();
                }
                sendGift();
                break;
            case 2: //开始
                break;
            case 3: //重置
                resetSendButton();
                break;
            default:
                break;
        }
    }

    /**
     * 重置赠送礼物按钮
     */
    private void resetSendButton() {
        // Hides whichever parent's effect button exists and brings back the send button.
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

    /**
     * 发送礼物
     */
    private void sendGift() {
        // An empty selection only shows the select-a-gift toast.
        if (selectList.size() == 0) {
            ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
            return;
        }
        CommonGiftPickerView giftPickerView = null;
        GiftEffectButton giftEffectButton = null;
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            giftEffectButton = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            giftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            giftEffectButton = ((AVChatGiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
        }
        // Without an effect button, as with any parent other than the two picker dialogs, sending
        // stops with no message.
        if (giftEffectButton == null) return;
        // The count comes from the count list adapter, not from mSelectNumber.
        final int currNumber = mGiftAdapter.getGiftNumber();
        if (giftPickerView != null) {
            GiftListBean gift = getSelectedGift();
            if (gift == null) {
                ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
                return;
            }
            RoomStateInfo roomState = RoomManager.INSTANCE.getRoomStateInfo();
            // Nothing is sent unless the room manager has a room state.
            if (roomState != null) {
                // For combo gifts the effect button is shown and its progress started only when it
                // is not yet visible, so repeated taps don't restart the progress.
                if (gift.isCombo()) {
                    if (giftEffectButton.getVisibility() != View.VISIBLE) {
                        button_send.setVisibility(View.INVISIBLE);
                        giftEffectButton.setVisibility(View.VISIBLE);
                        giftEffectButton.startProgressAnimation();
                    }
                    giftEffectButton.setGiftImage(gift.getPic());
                    //连击礼物音效
                    if (MMKVUtils.INSTANCE.getSendGiftSound()) {
                        RoomSoundPool.INSTANCE.startSound(getContext(), "send_gift_music", 0, R.raw.send_gift_music, 0.6f, null);
                    }
                    if (getParentFragment() instanceof GiftPickerDialogFragment) {
                        ((GiftPickerDialogFragment) getParentFragment()).sendToHostAnimation(gift.getPic(), currNumber);
                        ((GiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);//标记连击状态
                    } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                        ((AVChatGiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
                    }
                } else {
                    // Non-combo gifts close the picker when the room does not lock the gift view;
                    // otherwise the effect button appears as it does for combos. The AV chat
                    // picker is closed in either case.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (!roomState.isLock_gift_view()) {
                            giftPickerView.hideGiftPickerView();
                        } else {
                            if (giftEffectButton.getVisibility() != View.VISIBLE) {
                                button_send.setVisibility(View.INVISIBLE);
                                giftEffectButton.setVisibility(View.VISIBLE);
                                giftEffectButton.startProgressAnimation();
                            }
                            giftEffectButton.setGiftImage(gift.getPic());
                        }
                        if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                            giftPickerView.hideGiftPickerView();
                        }
                    }

                    // The throttle covers only non-combo gifts and comes after the UI changes: two
                    // taps 400 ms apart update the UI twice but send once.
                    if (System.currentTimeMillis() - clickGiftTime < 1000) {  //1秒内只允许请求一次
                        return;
                    }
                    clickGiftTime = System.currentTimeMillis();
                }
                // One gift uses the single-gift request and several use the multi-gift request,
                // both with the comma-joined ids. Their callbacks update the combo count only
                // while the effect button is showing.
                if (selectList.size() == 1) {//单个礼物接口
                    GiftEffectButton finalGiftEffectButton = giftEffectButton;
                    giftPickerView.sendStoreGift(currNumber, getSelectedGiftId(), entity -> {
                        if (finalGiftEffectButton.getVisibility() == View.VISIBLE) {
                            if (entity instanceof GiftChatEntity) {
                                GiftChatEntity temp = (GiftChatEntity) entity;
                                finalGiftEffectButton.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(temp.getGiftModel()));
                            }
                        }
                    });
                } else {//礼物星球接口
                    GiftEffectButton finalGiftEffectButton = giftEffectButton;
                    giftPickerView.sendStarGift(currNumber, getSelectedGiftId(), entity -> {
                        if (finalGiftEffectButton.getVisibility() == View.VISIBLE) {
                            if (entity instanceof PackGiftEntity) {
                                PackGiftEntity temp = (PackGiftEntity) entity;
                                finalGiftEffectButton.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(temp.getGiftModel()));
                            }
                        }
                    });
                    cleanStarGiftSelectList();
                }
            }
        }
    }

    public void cleanStarGiftSelectList() {
    }
}
