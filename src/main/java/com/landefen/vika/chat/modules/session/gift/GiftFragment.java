/*
 * Shows the gifts in a paged grid inside a parent dialog fragment and sends the selected gift
 * through that parent's picker view. showGiftGridView splits a flat gift list into pages of eight,
 * each a four-column RecyclerView kept in mViewList, and the inner ViewPager adapter serves those
 * prebuilt pages. A tap on a cell turns it into a flat index in mDefaultSelected, redraws the
 * affected pages and pushes the gift's intro, end text, quantities and doodle status to the
 * parent. Most behaviour branches on the parent type: GiftPickerDialogFragment,
 * AVChatGiftPickerDialogFragment or ChatGiftDialog. The grid is built only once, until clear()
 * empties mViewList.
 */
package com.landefen.vika.chat.modules.session.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.landefen.vika.chat.modules.room.manager.RoomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板
 */
public class GiftFragment extends BaseLazyFragment implements View.OnClickListener, GiftSelectedListener {
    /**
     * Eight gifts per page, laid out as two rows of four. The page arithmetic below uses the
     * literal 8, which matches this value.
     */
    public final static int GIFT_PER_PAGE = 8;
    /**
     * Width of one grid cell: the screen width minus 24dp, split over four columns, computed once
     * when the class loads. For example, a 1080px screen where 24dp is 72px gives (1080 - 72) / 4
     * = 252px.
     */
    public final static int GIFT_SIZE = (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4;
    private ConstraintLayout mGiftBottomLayout;
    private RecyclerView mGiftRecycler;
    private ViewPager mGiftViewPager;
    private LinearLayout pageNumberLayout;
    private GiftViewPaperAdapter mPagerAdapter;
    private TextView button_send;
    private GiftNumberAdapter mGiftAdapter;
    /**
     * Flat list of all gifts, replaced by the list given to showGiftGridView. mDefaultSelected
     * indexes into it, and every page adapter reads from it at its own offset.
     */
    private List<GiftListBean> mGiftItemList = new ArrayList<>();
    /**
     * Quantities shown in the horizontal number strip. It is handed to GiftNumberAdapter here, and
     * setGiftViewReset later swaps in each selected gift's list through setData.
     */
    private List<Integer> mGiftNumberList = new ArrayList<>();
    private int mSelectNumber; //选择的礼物数量
    /**
     * One RecyclerView per pager page, indexed by page number. A non-empty list means the grid is
     * already built, and showGiftGridView then does nothing.
     */
    private ArrayList<RecyclerView> mViewList = new ArrayList<>();
    /**
     * Number of pages, rounded up from the gift count. It stays 0 until a non-empty list is shown.
     */
    private int pageCount;
    /**
     * Flat index of the selected gift in mGiftItemList, so its page is the index / 8. For example,
     * index 11 sits on page 1, cell 3. The first_gift argument can set its starting value.
     */
    private int mDefaultSelected = 0; //默认选中
    /**
     * Page holding the current selection. Taps use it to redraw the old page, and sendGift uses it
     * to jump back to that page before sending.
     */
    private int mLastSelectedPage = 0;
    private ImageView mTiShiYuView;
    /**
     * Time of the last accepted non-combo send in an unlocked room. sendGift ignores a repeat
     * within 1000ms of it.
     */
    private long clickGiftTime;

    /**
     * Runs the same refresh as onStart. show() returns at once unless isVisible is set.
     */
    @Override
    protected void lazyLoad() {
        show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_gift_layout, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // The starting selection comes from the optional first_gift argument and defaults to the
        // first gift.
        if (getArguments() != null) {
            mDefaultSelected = getArguments().getInt("first_gift", 0);
        }
        mGiftBottomLayout = rootView.findViewById(R.id.gift_layout_bottom);
        button_send = rootView.findViewById(R.id.button_send_gift);
        pageNumberLayout = rootView.findViewById(R.id.layout_scr_bottom);
        mGiftRecycler = rootView.findViewById(R.id.gift_layout_recycler);
        // The number strip scrolls horizontally and starts with the empty mGiftNumberList until a
        // gift is chosen.
        mGiftAdapter = new GiftNumberAdapter(getActivity(), mGiftNumberList, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mGiftRecycler.setLayoutManager(manager);
        mGiftRecycler.setAdapter(mGiftAdapter);
        mGiftViewPager = rootView.findViewById(R.id.gift_viewpager);
        ViewGroup.LayoutParams layoutParams = mGiftViewPager.getLayoutParams();
        // The pager is fixed to two cell heights so that exactly two rows of four fit on each
        // page.
        layoutParams.height = GIFT_SIZE * 2;
        mGiftViewPager.setLayoutParams(layoutParams);
        mPagerAdapter = new GiftViewPaperAdapter();
        button_send.setOnClickListener(this);
        // Swiping to a page redraws the indicator dots and re-pushes the selected gift's intro and
        // end text.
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
        // Inside the chat dialog the button picks a gift rather than sending it, so its label
        // changes to match.
        if (getParentFragment() instanceof ChatGiftDialog) {
            button_send.setText("选择礼物");
        }
        // With no pages built yet, getCount still reports 1, so the pager shows a single empty
        // page until showGiftGridView fills mViewList.
        mGiftViewPager.setAdapter(mPagerAdapter);
        mGiftViewPager.setOffscreenPageLimit(1);
        mTiShiYuView = rootView.findViewById(R.id.tishiyu);
    }

    @Override
    public void onStart() {
        super.onStart();
        show();

    }

    public int getSelectNumber() {
        return mSelectNumber;
    }

    public void setSelectNumber(int mSelectNumber) {
        this.mSelectNumber = mSelectNumber;
    }

    /**
     * Stores the given position as mSelectNumber and redraws the number strip. The adapter may be
     * null before initView.
     */
    public void refreshSelectedNumber(int position) {
        mSelectNumber = position;
        if (mGiftAdapter != null) {
            mGiftAdapter.notifyDataSetChanged();
        }
    }

    public int getDefaultSelected() {
        return mDefaultSelected;
    }

    /**
     * Acts only under the two picker parents. It shows the send button, hides the tip image and
     * calls showGiftGridView(null). That call either asks the parent for the items on the first
     * pass or returns at once if the grid exists. It then pushes the current selection's details
     * to the parent view. Under any other parent it does nothing.
     */
    private void show() {
        if (!isVisible) {
            return;
        }
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            button_send.setVisibility(View.VISIBLE);
            mTiShiYuView.setVisibility(View.GONE);
            showGiftGridView(null);
            GiftListBean item = getSelectedGift();
            if (item != null) {
                if (!TextUtils.isEmpty(item.getIntro())) {
                    setGiftIntro(item.getIntro());
                } else {
                    setGiftIntro("");
                }
                if (!TextUtils.isEmpty(item.getEnd_at_text())) {
                    setGiftEnd(item.getEnd_at_text());
                } else {
                    setGiftEnd("");
                }
                setDoodleStatus(item);
            }

        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            button_send.setVisibility(View.VISIBLE);
            mTiShiYuView.setVisibility(View.GONE);
            showGiftGridView(null);
            GiftListBean item = getSelectedGift();
            if (item != null) {
                if (!TextUtils.isEmpty(item.getIntro())) {
                    setGiftIntro(item.getIntro());
                } else {
                    setGiftIntro("");
                }
                if (!TextUtils.isEmpty(item.getEnd_at_text())) {
                    setGiftEnd(item.getEnd_at_text());
                } else {
                    setGiftEnd("");
                }
                setDoodleStatus(item);
            }
        }
    }

    /**
     * 设置号数
     *
     * @param list
     */
    public void setGiftViewReset(List<Integer> list) {
        // A null list leaves everything unchanged. An empty list hides the whole bottom quantity
        // bar, and any other list shows it.
        if (list != null) {
            mGiftAdapter.setData(list);
            mGiftAdapter.notifyDataSetChanged();
            mGiftBottomLayout.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public ArrayList<RecyclerView> getViewList() {
        return mViewList;
    }

    /**
     * Empties the pager and mViewList so the next showGiftGridView call with items rebuilds the
     * pages. pageCount and the selection are kept.
     */
    public void clear() {
        mGiftViewPager.removeAllViews();
        mViewList.clear();
    }

    public void showGiftGridView(List<GiftListBean> list) {
        // No activity means no context to inflate pages, so nothing is built.
        if (getActivity() == null) {
            return;
        }
        if (!mViewList.isEmpty()) {   //已经显示过
            return;
        }
        // With no items, only the picker parents are asked, through getItemList, and no page is
        // built on this call.
        if (list == null || list.size() == 0) {
            if (getParentFragment() instanceof GiftPickerDialogFragment) {
                ((GiftPickerDialogFragment) getParentFragment()).getItemList();
            } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                ((AVChatGiftPickerDialogFragment) getParentFragment()).getItemList();
            }
            return;
        }
        mGiftItemList = list;
        // Pages needed, rounded up. For example, 19 gifts give ceil(2.375) = 3 pages and 16 gifts
        // give exactly 2.
        pageCount = (int) Math.ceil(mGiftItemList.size() / 8f);
        for (int i = 0; i < pageCount; i++) {
            // The page index is captured as a final copy so that the touch listener can turn a
            // cell position back into a flat index.
            final int finalI = i;
            final RecyclerView view = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.room_setting_performance_view, null, false);
            // Each page adapter gets the whole gift list plus its start offset: page i begins at i
            // * 8.
            GiftAdapter adapter = new GiftAdapter(this, getActivity(), mGiftItemList, i * 8);
            view.addOnItemTouchListener(new OnItemTouchListener(view) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                    // Converts the tapped cell to a flat index. For example, cell 5 on page 2
                    // gives 2 * 8 + 5 = 21, and page then works out back to 2.
                    mDefaultSelected = (finalI * 8) + position;
                    int page = mDefaultSelected / 8;
                    // The new page is redrawn to show the highlight. The previous page is redrawn
                    // too when it differs, so its old highlight clears, and it then becomes the
                    // remembered page.
                    RecyclerView.Adapter pageAdapter = mViewList.get(page).getAdapter();
                    if (pageAdapter != null) {
                        pageAdapter.notifyDataSetChanged();  //选中项刷新
                    }
                    if (mLastSelectedPage != page) {
                        pageAdapter = mViewList.get(mLastSelectedPage).getAdapter();
                        if (pageAdapter != null) {
                            pageAdapter.notifyDataSetChanged();  //上一次选项刷新
                        }
                        mLastSelectedPage = page;
                    }
                    GiftListBean giftItem = getSelectedGift();
                    if (giftItem == null) {
                        return;
                    }
                    // The label resets on each tap because sendGift may have hidden or changed the
                    // send button during a combo.
                    if (getParentFragment() instanceof ChatGiftDialog) {
                        button_send.setText("选择礼物");
                    } else {
                        button_send.setText("赠送");
                    }
                    // Each gift has its own quantity choices, so the number strip is reloaded with
                    // them.
                    setGiftViewReset(giftItem.getSend_number());
                    if (!TextUtils.isEmpty(giftItem.getIntro())) {
                        setGiftIntro(giftItem.getIntro());
                    } else {
                        setGiftIntro("");
                    }
                    if (!TextUtils.isEmpty(giftItem.getEnd_at_text())) {
                        setGiftEnd(giftItem.getEnd_at_text());
                    } else {
                        setGiftEnd("");
                    }
                    setDoodleStatus(giftItem);
                }


                @Override
                public void onLongItemClick(RecyclerView.ViewHolder vh, int position) {

                }
            });
            view.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            view.setAdapter(adapter);
            mViewList.add(view);
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop its placeholder
        // and instantiate the new pages.
        mPagerAdapter.notifyDataSetChanged();
        // Jumps to the page holding the preset selection before its details are pushed below.
        resetGiftPager();
        GiftListBean giftItem = getSelectedGift();
        if (giftItem != null) {
            setGiftViewReset(giftItem.getSend_number());
            if (!TextUtils.isEmpty(giftItem.getIntro())) {
                setGiftIntro(giftItem.getIntro());
            } else {
                setGiftIntro("");
            }
            if (!TextUtils.isEmpty(giftItem.getEnd_at_text())) {
                setGiftEnd(giftItem.getEnd_at_text());
            } else {
                setGiftEnd("");
            }
            setDoodleStatus(giftItem);
        }
        // The first page is redrawn once more so that its selection highlight shows.
        if (mViewList != null && mViewList.size() != 0) {
            RecyclerView.Adapter pageAdapter = mViewList.get(0).getAdapter();  //默认将第一个item选中刷新效果
            if (pageAdapter != null) {
                pageAdapter.notifyDataSetChanged();
            }
        }
    }

    public String getSelectedGiftId() {
        // Returns null when the index is outside the list, for example before any list is shown,
        // when mGiftItemList is empty.
        if (mDefaultSelected > -1 && mDefaultSelected < mGiftItemList.size()) {
            GiftListBean item = mGiftItemList.get(mDefaultSelected);
            if (item != null) {
                return item.getId();
            }
        }
        return null;
    }

    public GiftListBean getSelectedGift() {
        // Same bounds check as getSelectedGiftId. Callers treat null as "nothing selected".
        if (mDefaultSelected > -1 && mDefaultSelected < mGiftItemList.size()) {
            GiftListBean item = mGiftItemList.get(mDefaultSelected);
            return item;
        }
        return null;
    }

    private void resetGiftPager() {
        // The page is taken from the flat index. mLastSelectedPage falls back to 0 if that page
        // does not exist, but the raw position is still passed on. So for 19 gifts with first_gift
        // 30, position 3 is beyond the 3 pages and no dot is marked selected.
        int position = mDefaultSelected / 8;
        mLastSelectedPage = position < pageCount ? position : 0;
        setCurGiftPage(position);
        mGiftViewPager.setCurrentItem(position, false);
    }

    /**
     * Unlike a cell tap, this updates only the dots and the intro and end text, not the quantities
     * or the doodle status.
     */
    private void setCurGiftPage(int position) {
        setCurPage(position, pageCount);
        GiftListBean item = getSelectedGift();
        if (item != null) {
            if (!TextUtils.isEmpty(item.getIntro())) {
                setGiftIntro(item.getIntro());
            } else {
                setGiftIntro("");
            }
            if (!TextUtils.isEmpty(item.getEnd_at_text())) {
                setGiftEnd(item.getEnd_at_text());
            } else {
                setGiftEnd("");
            }
        }
    }

    /**
     * 设置页面指示
     *
     * @param position
     * @param count
     */
    private void setCurPage(int position, int count) {
        // Reuses the dot views already in the layout and only adds or hides what is needed. For
        // example, 5 existing dots with 3 pages hides dots 3 and 4, while 2 existing dots with 4
        // pages reuses dots 0 and 1 and adds dots 2 and 3.
        ImageView mGiftDot;
        int existCount = pageNumberLayout.getChildCount();
        int viewNum = Math.max(existCount, count);
        for (int i = 0; i < viewNum; i++) {
            if (count <= existCount) {
                if (i >= count) {
                    pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                } else {
                    mGiftDot = (ImageView) pageNumberLayout.getChildAt(i);
                }

            } else {
                if (i < existCount) {
                    mGiftDot = (ImageView) pageNumberLayout.getChildAt(i);
                } else {
                    mGiftDot = new ImageView(getActivity());
                    mGiftDot.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.view_pager_indicator_selector));
                    // New dots are 10dp by 4dp and use a selector drawable, so setSelected below
                    // switches their look.
                    pageNumberLayout.addView(mGiftDot, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4));

                }
            }
            // Each dot's view id is set to its page index. Only the dot at the current position is
            // marked selected.
            mGiftDot.setId(i);
            mGiftDot.setSelected(i == position);
            mGiftDot.setVisibility(View.VISIBLE);
        }
    }

    public void setGiftIntro(String string) {
        // Null or empty text is sent as an empty string, and only the two picker parents receive
        // it.
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setGiftIntro(TextUtils.isEmpty(string) ? "" : string);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            AVChatGiftPickerView giftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setGiftIntro(TextUtils.isEmpty(string) ? "" : string);
            }
        }
    }

    /**
     * Unlike setGiftIntro, the text is passed to the picker view unchanged.
     */
    public void setGiftEnd(String string) {
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setGiftEnd(string);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            AVChatGiftPickerView giftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setGiftEnd(string);
            }
        }
    }

    /**
     * 设置礼物隐藏涂鸦面板
     *
     * @param item
     */
    public void setDoodleStatus(GiftListBean item) {
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            GiftPickerView giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setDoodleStatus(item);
            }
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            AVChatGiftPickerView giftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).
                    getAVChatGiftPickerView();
            if (giftPickerView != null) {
                giftPickerView.setDoodleStatus(item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_send_gift) {
            sendGift();
        }
    }

    /**
     * 设置是否启动动画
     *
     * @param giftAction
     */
    public void setGiftAction(int giftAction) {
        // Values 1 and 4 start the parent's animator and then send. Value 3 undoes the combo state
        // that sendGift sets up: it hides the tip image and the effect button and shows the send
        // button again. Other values are ignored.
        switch (giftAction) {
            case 1:
            case 4:
                if (getParentFragment() instanceof GiftPickerDialogFragment) {
                    ((GiftPickerDialogFragment) getParentFragment()).launchAnimator();
                } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                    ((AVChatGiftPickerDialogFragment) getParentFragment()).launchAnimator();
                }
                sendGift();
                break;
            case 3:
                // The tip image exists only after initView, so before that this call has nothing
                // to reset.
                if (mTiShiYuView == null) return;
                mTiShiYuView.setVisibility(View.GONE);
                if (getParentFragment() instanceof GiftPickerDialogFragment) {
                    GiftEffectButton giftEffectButton = ((GiftPickerDialogFragment) getParentFragment())
                            .getGiftEffectButton();
                    if (giftEffectButton != null) {
                        giftEffectButton.setVisibility(View.GONE);
                    }
                } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                    GiftEffectButton giftEffectButton = ((AVChatGiftPickerDialogFragment) getParentFragment())
                            .getGiftEffectButton();
                    if (giftEffectButton != null) {
                        giftEffectButton.setVisibility(View.GONE);
                    }
                }
                button_send.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void sendGift() {
        // These stay null for unknown parents. The ChatGiftDialog branch sets only the picker
        // view, so every path except the two picker parents ends at the null check below.
        GiftEffectButton giftEffectButton = null;
        CommonGiftPickerView giftPickerView = null;
        if (getParentFragment() instanceof GiftPickerDialogFragment) {
            giftPickerView = ((GiftPickerDialogFragment) getParentFragment()).getGiftPickerView();
            giftEffectButton = ((GiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
        } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
            giftPickerView = ((AVChatGiftPickerDialogFragment) getParentFragment()).getAVChatGiftPickerView();
            giftEffectButton = ((AVChatGiftPickerDialogFragment) getParentFragment()).getGiftEffectButton();
        } else if (getParentFragment() instanceof ChatGiftDialog) {
            // In the chat dialog the selection is handed back as quantity, id and picture for the
            // chat view to use, after its picker is hidden, rather than being sent here.
            GiftListBean item = getSelectedGift();
            if (item == null) {
                ApiExtKt.toast(getActivity(), getResources().getString(R.string.send_gift_select_limit), Toast.LENGTH_SHORT);
                return;
            }
            giftPickerView = ((ChatGiftDialog) getParentFragment()).getChatGiftView();
            if (giftPickerView != null) {
                giftPickerView.hideGiftPickerView();
                giftPickerView.selectChatGift(mGiftAdapter.getGiftNumber(), getSelectedGiftId(), item.getPic());
            }
        }

        // With no effect button there is no send path, which covers the chat dialog case once its
        // branch has run.
        if (giftEffectButton == null) {
            return;
        }
        // If the selected gift is on a page other than the one shown, the first press only scrolls
        // back to it, and a second press sends.
        if (mLastSelectedPage != mGiftViewPager.getCurrentItem() && mLastSelectedPage < pageCount) { //选中礼物不在当前页时先切回该页
            mGiftViewPager.setCurrentItem(mLastSelectedPage);
            return;
        }

        // The quantity comes from the number strip adapter, not from mSelectNumber.
        int giftCount = mGiftAdapter.getGiftNumber();
        if (giftPickerView != null) {
            boolean selectedAll = giftPickerView.isAllMicSelected();
            GiftListBean selectedGiftItem = getSelectedGift();
            if (selectedGiftItem == null) {
                ApiExtKt.toast(getActivity(), getResources().getString(R.string.send_gift_select_limit), Toast.LENGTH_SHORT);
                return;
            }
            // When all mics are selected, a combo gift switches to the effect button, plays the
            // optional sound and marks a combo send. A non-combo gift is sent with no change to
            // the panel.
            if (selectedAll) {
                if (selectedGiftItem.isCombo()) {
                    if (giftEffectButton.getVisibility() != View.VISIBLE) {
                        button_send.setVisibility(View.INVISIBLE);
                        giftEffectButton.setVisibility(View.VISIBLE);
                        // The effect button replaces the send button only on the first press of a
                        // combo. Later presses leave it showing and only resend.
                        giftEffectButton.startProgressAnimation();
                        if (MMKVUtils.INSTANCE.getSendGiftTips()) {
                            mTiShiYuView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (MMKVUtils.INSTANCE.getSendGiftSound()) {//是否发送礼物时播放音效
                        RoomSoundPool.INSTANCE.startSound(getContext(),
                                "send_gift_music", 0, R.raw.send_gift_music, 0.6f, null);
                    }
                    giftEffectButton.setGiftImage(selectedGiftItem.getPic());
                    if (getParentFragment() instanceof GiftPickerDialogFragment) {
                        ((GiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
                    } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                        ((AVChatGiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
                    }
                }
                final GiftEffectButton button = giftEffectButton;
                // The callback updates the combo counter only while the effect button is still
                // shown and the result is a gift chat entity.
                giftPickerView.sendAllMicGift(giftCount, getSelectedGiftId(), null, entity -> {
                    if (button.getVisibility() == View.VISIBLE && entity instanceof GiftChatEntity) {
                        button.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(((GiftChatEntity) entity).getGiftModel()));
                    }
                });
            } else {
                // Single-target sends: combo gifts behave as in the all-mic case and also trigger
                // the host animation under GiftPickerDialogFragment.
                if (selectedGiftItem.isCombo()) {
                    if (giftEffectButton.getVisibility() != View.VISIBLE) {
                        button_send.setVisibility(View.INVISIBLE);
                        giftEffectButton.setVisibility(View.VISIBLE);
                        giftEffectButton.startProgressAnimation();
                        if (MMKVUtils.INSTANCE.getSendGiftTips()) {
                            mTiShiYuView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (MMKVUtils.INSTANCE.getSendGiftSound()) {//是否发送礼物时播放音效
                        RoomSoundPool.INSTANCE.startSound(getContext(), "send_gift_music",
                                0, R.raw.send_gift_music, 0.6f, null);
                    }
                    giftEffectButton.setGiftImage(selectedGiftItem.getPic());
                    if (getParentFragment() instanceof GiftPickerDialogFragment) {
                        ((GiftPickerDialogFragment) getParentFragment()).sendToHostAnimation(selectedGiftItem.getPic(), giftCount);
                        ((GiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
                    } else if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                        ((AVChatGiftPickerDialogFragment) getParentFragment()).setSendCombGift(true);
                    }
                } else {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        // do nothing.
                    } else {
                        // When the room state exists and does not lock the gift view, the picker
                        // closes after a send. When the state is missing or locked, the panel
                        // stays open and shows the effect button, as for a combo.
                        RoomStateInfo data = RoomManager.INSTANCE.getRoomStateInfo();
                        if (data != null && !data.isLock_gift_view()) {
                            giftPickerView.hideGiftPickerView();
                            giftEffectButton.setGiftImage(selectedGiftItem.getPic());
                            // Sends are throttled in this branch only. For example, a tap at 0ms
                            // sends, a tap at 600ms returns without sending, and a tap at 1200ms
                            // sends again.
                            if (System.currentTimeMillis() - clickGiftTime < 1000) { //防止快速点击
                                return;
                            } else {
                                clickGiftTime = System.currentTimeMillis();
                            }
                        } else {
                            if (giftEffectButton.getVisibility() != View.VISIBLE) {
                                button_send.setVisibility(View.INVISIBLE);
                                giftEffectButton.setVisibility(View.VISIBLE);
                                giftEffectButton.startProgressAnimation();
                                if (MMKVUtils.INSTANCE.getSendGiftTips()) {
                                    mTiShiYuView.setVisibility(View.VISIBLE);
                                }
                            }
                            giftEffectButton.setGiftImage(selectedGiftItem.getPic());
                        }
                        // Under the AV chat parent the picker closes after a non-combo send even
                        // when the gift view is locked.
                        if (getParentFragment() instanceof AVChatGiftPickerDialogFragment) {
                            giftPickerView.hideGiftPickerView();
                        }
                    }
                }
                final GiftEffectButton button = giftEffectButton;
                // Both combo and non-combo single-target gifts end here. The combo counter is
                // refreshed the same way as in the all-mic branch.
                giftPickerView.sendStoreGift(giftCount, getSelectedGiftId(), entity -> {  //发送礼物的回调
                    if (button.getVisibility() == View.VISIBLE && entity instanceof GiftChatEntity) {
                        button.updateCombo(RoomGiftsManager.INSTANCE.getGiftComboNumber(((GiftChatEntity) entity).getGiftModel()));
                    }
                });
            }
        }
    }

    /**
     * Serves the prebuilt page RecyclerViews from mViewList instead of creating views per
     * position.
     */
    private class GiftViewPaperAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports one page while nothing is built, so the pager is never empty.
            return pageCount == 0 ? 1 : pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }


        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // The dot row becomes visible once any page is instantiated, including the empty
            // placeholder.
            pageNumberLayout.setVisibility(View.VISIBLE);
            if (mViewList.size() > position) {
                // A view can have only one parent, so a page still attached elsewhere is detached
                // first. Adding it while attached would throw an IllegalStateException.
                ViewGroup parent = (ViewGroup) mViewList.get(position).getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }

                RecyclerView view = mViewList.get(position);
                container.addView(mViewList.get(position));
                return view;
            }
            // The placeholder page, with no list yet, has no view and returns null.
            return null;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is treated as changed, so notifyDataSetChanged rebuilds all of them from
            // mViewList.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onGiftSelected(int position, String intro, String name) {
        // The intro is updated only if the gift's page is the one shown. For example, position 10
        // is on page 1, so nothing happens while page 0 is displayed.
        if (position / 8 == mGiftViewPager.getCurrentItem()) {
            setGiftIntro(intro);
        }
    }
}
