/*
 * Builds the chat-room gift picker panel and sends the gifts the user chooses. A dialog fragment
 * hands itself to setRoomPresenter, which turns the cached gift menu into one pager page and one
 * tab per menu entry. Each page change runs a select method that resets the other pages'
 * selections, sizes the pager and records the page. The send methods build a query string, post it
 * through the shared Volley queue and apply the reply to the balance, wealth level, PK score,
 * local effects and the caller's listener. The room state in RoomManager and the values kept by
 * MMKVUtils are read and written throughout. Most calls reach through mDialogFragment, so
 * setRoomPresenter has to run before them.
 */
package com.landefen.vika.chat.modules.session.gift;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landefen.utils.EventBusUtils;
import com.landefen.utils.ImageRes;
import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.utils.model.UserStartData;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.CommonGiftPickerView;
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog;
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog;
import com.landefen.vika.chat.giftrecord.RoomGiftRecordDialog;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.BagItemList;
import com.landefen.vika.chat.model.GiftData;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.model.GiftLogData;
import com.landefen.vika.chat.model.PrizeBean;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.model.TalkUserList;
import com.landefen.vika.chat.model.UserLevelData;
import com.landefen.vika.chat.model.User_Vip_Gift;
import com.landefen.vika.chat.modules.chatroom.fragment.GiftPickerDialogFragment;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.PackGiftEntity;
import com.landefen.vika.chat.modules.chatroom.widget.RoomDoodleDialog;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBagDetailDialog;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMixGiftDialog;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomUserSelectDialog;
import com.landefen.vika.chat.modules.me.noble.fragment.NobleFragmentDialog;
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper;
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment;
import com.landefen.vika.chat.modules.session.gift.bag.BagFragment;
import com.landefen.vika.chat.modules.session.gift.star.GiftStarFragment;
import com.landefen.vika.chat.modules.session.gift.wish.GiftWishFragment;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Custom view that holds the picker's widgets and their state. It is its own click listener and
 * its own listener for the send-to-all checkbox, so onClick and onCheckedChanged take events from
 * many child views.
 */
public class GiftPickerView extends CommonGiftPickerView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Static list shared by every instance. It lives as long as the class does and is replaced
     * with a new empty list by clear().
     */
    public static List<TalkUserList.SeatData> mSendHistoryList = new ArrayList<>();
    private TextView mNewGiftTip, textViewFlower, gift_end, mBagTotalBeanNeed, mMyAwardName, textView_sendto, mUserLevelFrom, mUserLevelPercent, mRoomGiftRecord, textView_nickname;
    private Context context;
    private Activity activity;
    private GiftPickerDialogFragment mDialogFragment;
    private ImageView mLockImage, mDoodleImage, mPressVoice, mInconspicuousMode, mTransfer, mTransferText, mUserChangeAvatar;
    private TextView mGiftIntro;
    private ViewPager mViewPager;
    private LinearLayout mSendeGiftLayout, mTabLayout, mMyAwardLayout;
    private RecyclerView mSendUserGiftList;
    private ConstraintLayout mGiftLayoutRoot, mBagTotalBeanNeedLayout;
    private CheckBox mSendAllBtn;
    private GiftUserAdapter mGiftUserAdapter;
    private View mmBagTotalBeanNeedLocate, mMixGiftLayout;
    private ProgressBar mUserLevelProgress;
    private BagFragment mBagFragment;
    private AvatarFragment mAvatarFragment;
    /**
     * Holds the timestamp in ms of the last balance update that was applied, not a bean amount.
     * updateViewBean compares it in 50 ms buckets so a late reply does not overwrite a newer
     * balance. It starts at 0, so the first reply with a timestamp of 50 or more is applied.
     */
    private long updatedBeans;
    /**
     * Main-looper handler. It posts and cancels myawardRunnable, which hides the award banner.
     */
    private Handler uiHandler;
    /**
     * Gift that was selected when setDoodleStatus last ran. The doodle dialog receives it in its
     * arguments.
     */
    private GiftListBean mDoodlePaint;
    /**
     * Set by the first showPickView so that balance, lock, sound and low-key icons load once.
     * Later calls refresh only the nickname.
     */
    private boolean loaded = false;
    /**
     * Side of one gift cell: screen width minus 24dp, split into four columns. For example, with a
     * 1080px screen at density 3: (1080 - 72) / 4 = 252px.
     */
    private final int GIFT_SIZE = (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24)) / 4;
    /**
     * Number of gift rows the bag page shows. It is 2 when collapsed and 5 or 6 when expanded;
     * setShowRows switches it and updateViewPagerHeight turns it into a pager height.
     */
    private int currentBagRow = 2;
    /**
     * True only while the bag tab is current. setTabColor clears it and selectBag sets it again
     * afterwards. setShowRows ignores the arrow while it is false.
     */
    private boolean selectBag = false;

    /**
     * Each constructor runs init, which inflates the layout into this view. The widgets are bound
     * later, in setupGiftView, from onFinishInflate.
     */
    public GiftPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GiftPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftPickerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Stores the owning dialog fragment and builds the pages. If the pager already has children,
     * initViewPager returns early, so a second call keeps the existing pages.
     */
    public void setRoomPresenter(GiftPickerDialogFragment giftPickerDialogFragment) {
        this.mDialogFragment = giftPickerDialogFragment;
        initViewPager();
    }

    /**
     * The activity is found by walking the context chain and is later used to show dialogs and
     * decode replies. The layout is inflated with this view as its attached parent, so
     * findViewById on this view reaches its widgets.
     */
    private void init(Context context) {
        this.context = context;
        this.activity = OtherUtils.scanForActivity(context);
        uiHandler = new Handler(context.getMainLooper());
        LayoutInflater.from(context).inflate(R.layout.room_message_activity_gift_layout, this);
    }

    /**
     * Android calls onFinishInflate when this view is inflated from XML. Views are bound only at
     * this point, so the programmatic constructor alone leaves every widget field null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupGiftView();
    }

    /**
     * Makes the panel visible and shows the current recipient's nickname each time. The balance,
     * lock, sound and low-key icons are set only on the first call, which flips loaded.
     */
    public void showPickView() {
        setVisibility(View.VISIBLE);
        textView_nickname.setText(mDialogFragment.getNickName());
        if(loaded) {
            return;
        }
        loaded = true;
        textViewFlower.setText(ApiExtKt.format3number(MMKVUtils.INSTANCE.getUserBean()));
        showGiftLock();
        showPressVoice();
        updateInconspicuousMode();
    }

    /**
     * Refreshes the recipient nickname and redraws the balance from the value saved in MMKV. It
     * does not look at timestamps.
     */
    public void updateUserInfo() {
        textView_nickname.setText(mDialogFragment.getNickName());
        textViewFlower.setText(ApiExtKt.format3number(MMKVUtils.INSTANCE.getUserBean()));
    }

    /**
     * Shows the sliding banner for a prize the user has won. It returns without changes unless the
     * log has data, an effect and a user.
     */
    public void showMyAwardInfo(GiftLogData giftlogData) {

        if(giftlogData == null || giftlogData.getData()==null || giftlogData.getData().getEffect()== null) {
            return;
        }

        GiftLogData.Data.User user = giftlogData.getData().getUser();
        if(user == null) {
            return;
        }

        GiftLogData.Data.Effect giftEffect = giftlogData.getData().getEffect();

        // Cancels any pending hide so that a second award restarts the full 3 second display
        // instead of being cut short by the first one's timer.
        uiHandler.removeCallbacks(myawardRunnable);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left);
        mMyAwardLayout.setAnimation(animation);
        animation.start();
        mMyAwardLayout.setVisibility(VISIBLE);
        mMyAwardName.setText(giftEffect.getAction_text() + giftEffect.getPrize_text());

        // The recipient labels are hidden while the banner covers their place. myawardRunnable
        // makes them visible again.
        textView_sendto.setVisibility(INVISIBLE);
        textView_nickname.setVisibility(INVISIBLE);

        // The prize sound plays only when the effect carries an audio path and the tips switch in
        // settings is on.
        if(!TextUtils.isEmpty(giftEffect.getAudio()) && MMKVUtils.INSTANCE.getSettingTipsSwitch()) {
            RoomSoundPool.INSTANCE.startSound(getContext(), giftEffect.getAudio(), 0);
        }

        // The new balance goes through the timestamp guard, so a reply older than the one already
        // applied does not overwrite it.
        updateViewBean(user.getBean(), giftlogData.getCreated_at_ms());

        showBagRedPoint();

        // Schedules the banner to hide after 3000 ms. A later award cancels this through
        // removeCallbacks before posting again.
        uiHandler.postDelayed(myawardRunnable,3000);
    }

    /**
     * Ends the award banner by showing the recipient labels again and removing the award layout.
     */
    private Runnable myawardRunnable = new Runnable() {
        @Override
        public void run() {
            textView_sendto.setVisibility(VISIBLE);
            textView_nickname.setVisibility(VISIBLE);
            mMyAwardLayout.setVisibility(GONE);
        }
    };

    /**
     * Binds every widget, connects the recipient list and click handlers, and starts the level
     * request. It runs from onFinishInflate, before any dialog fragment is attached, so nothing
     * here can use mDialogFragment directly.
     */
    protected void setupGiftView() {
        mGiftLayoutRoot = (ConstraintLayout) findViewById(R.id.giftLayoutRoot);
        mGiftLayoutRoot.setOnClickListener(this);
        mUserChangeAvatar = (ImageView) findViewById(R.id.user_avatar);
        mGiftIntro = (TextView) findViewById(R.id.gift_intro);
        gift_end = (TextView) findViewById(R.id.gift_end);
        mTabLayout = (LinearLayout) findViewById(R.id.gift_layout_tab);
        mSendAllBtn = (CheckBox) findViewById(R.id.gift_layout_send_all);
        mUserLevelFrom = (TextView) findViewById(R.id.gift_layout_level_from);
        mUserLevelPercent = (TextView) findViewById(R.id.gift_layout_level_percent);
        mUserLevelProgress = (ProgressBar) findViewById(R.id.gift_layout_progressBar_level);
        mDoodleImage = (ImageView) findViewById(R.id.text_doodle);
        mSendUserGiftList = (RecyclerView) findViewById(R.id.gift_layout_send_to_ry);
        mSendeGiftLayout = (LinearLayout) findViewById(R.id.gift_layout_send_to_ll);
        mPressVoice = findViewById(R.id.press_voice);
        mInconspicuousMode = findViewById(R.id.inconspicuous_mode);
        mMixGiftLayout = findViewById(R.id.mix_gift_layout);
        mTransfer = findViewById(R.id.transfer);
        mTransferText = findViewById(R.id.transfer_text);

        // The recipient strip is a horizontal RecyclerView. Its adapter gets this view so it can
        // reach the picker.
        mGiftUserAdapter = new GiftUserAdapter(context, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSendUserGiftList.setLayoutManager(linearLayoutManager);
        mSendUserGiftList.setAdapter(mGiftUserAdapter);
        mViewPager = (ViewPager) findViewById(R.id.gift_gift_viewpager);

        textViewFlower = (TextView) findViewById(R.id.textView_flower);

        mMyAwardName = findViewById(R.id.tv_award_name);
        mMyAwardLayout = findViewById(R.id.my_award_layout);

        textView_sendto = (TextView) findViewById(R.id.textView_sendto);
        textView_nickname = (TextView) findViewById(R.id.textView_nickname);
        mBagTotalBeanNeedLayout = findViewById(R.id.bag_total_bean_need_layout);
        mBagTotalBeanNeed = findViewById(R.id.bag_total_bean_need);
        mmBagTotalBeanNeedLocate = findViewById(R.id.total_bean_need_locate);

        mRoomGiftRecord = findViewById(R.id.room_gift_record);
        findViewById(R.id.noble).setOnClickListener(this);
        // Sends a network request for wealth level and progress as soon as the widgets are bound.
        // The reply fills the level row asynchronously.
        initBeanAndLevel();

        // Tapping a seat user makes that user the gift target in the dialog fragment and shows the
        // name with a down arrow. Unchecking send-all triggers onCheckedChanged, which clears the
        // adapter's select-all state.
        mGiftUserAdapter.setOnClickItemListener((id, nickName, avatar) -> {
            getGiftPickerDialogFragment().setData(id, nickName, avatar);
            Drawable drawable = context.getResources().getDrawable(R.drawable.songgei_jiantou_xia);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView_nickname.setCompoundDrawables(null, null, drawable, null);
            textView_nickname.setText(nickName);
            mSendAllBtn.setChecked(false);
        });
        ImageUtil.INSTANCE.loadImage(mUserChangeAvatar, MMKVUtils.INSTANCE.getUserAvatar(), false,true, 0);
        mLockImage = (ImageView) findViewById(R.id.lock_image);

        findViewById(R.id.recharge).setOnClickListener(this);
        textView_nickname.setOnClickListener(this);
        mBagTotalBeanNeedLayout.setOnClickListener(this);
        mSendAllBtn.setOnCheckedChangeListener(this);
        mDoodleImage.setOnClickListener(this);
        mPressVoice.setOnClickListener(this);
        mInconspicuousMode.setOnClickListener(this);
        findViewById(R.id.user_change).setOnClickListener(this);
        findViewById(R.id.lock_bg).setOnClickListener(this);
        mMixGiftLayout.setOnClickListener(this);
        mRoomGiftRecord.setOnClickListener(this);
        // The transfer badge depends on room state, so it is set again from outside through the
        // public updateTransfer.
        updateTransfer();
    }

    /**
     * Builds the pages without a refresh, without jumping to the bag and with no preselected wish
     * gift.
     */
    private void initViewPager() {
        initViewPager(false, false, 0);
    }

    /**
     * Creates one fragment and one tab for each gift menu entry, in menu order, so tab index i and
     * page index i match. onPageSelected, updateNewGift and the tab click handler depend on that.
     * Without isNeedRefresh, an existing set of pages is kept. With it, pager children and tabs
     * are cleared before rebuilding. Any exception is caught and the pages built so far are left
     * as they are.
     */
    public void initViewPager(boolean isNeedRefresh, boolean showBag, int defaultWishId) {
        if (isNeedRefresh) {
            mViewPager.removeAllViews();
            mTabLayout.removeAllViews();
        } else if (mViewPager.getChildCount() != 0) {
            return;
        }

        List<Fragment> fragments = new ArrayList<>();
        try {
            UserStartData.MenuConfig.GiftMenu menu = MMKVUtils.INSTANCE.getGiftMenu();
            if (menu != null && menu.getMenu() != null) {
                for (UserStartData.MenuConfig.GiftMenu.GiftMenuData data : menu.getMenu()) {
                    // The menu type picks the fragment class. Any type not listed falls through to
                    // the plain GiftFragment store page.
                    if(TextUtils.equals(data.getType(),"bag_item_list")) {
                        BagFragment fragment = new BagFragment();
                        fragments.add(fragment);
                        mBagFragment = fragment;
                        // newTitle with isBag true sets the margin of the locate view before the
                        // constraints below attach the bean-need layout to it.
                        mTabLayout.addView(newTitle(data.getName(), true));
                        mBagTotalBeanNeedLayout.setVisibility(VISIBLE);
                        // Reattaches the bean-need layout's left and right edges to the locate
                        // view, so it sits centred under the bag tab. The layout is hidden again
                        // right after. initBagTotalBeanNeed shows it when there is a tip.
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(mGiftLayoutRoot);
                        constraintSet.clear(mBagTotalBeanNeedLayout.getId(),ConstraintSet.LEFT);
                        constraintSet.connect(mBagTotalBeanNeedLayout.getId(), ConstraintSet.LEFT, mmBagTotalBeanNeedLocate.getId(), ConstraintSet.LEFT, 0);
                        constraintSet.connect(mBagTotalBeanNeedLayout.getId(), ConstraintSet.RIGHT, mmBagTotalBeanNeedLocate.getId(), ConstraintSet.RIGHT, 0);
                        constraintSet.applyTo(mGiftLayoutRoot);
                        mBagTotalBeanNeedLayout.setVisibility(GONE);
                    } else if(TextUtils.equals(data.getType(),"avatar_frame_list")) {
                        AvatarFragment fragment = new AvatarFragment();
                        Bundle bundle = new Bundle();
                        // A missing first_gift value in the menu is sent to the fragment as 0.
                        bundle.putInt("first_gift", data.getFirst_gift() == null ? 0 : data.getFirst_gift());
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        mAvatarFragment =  fragment;
                        mTabLayout.addView(newTitle(data.getName(), false));
                    } else if(TextUtils.equals(data.getType(),"series_gift_list")) {
                        GiftStarFragment fragment = new GiftStarFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("first_gift", data.getFirst_gift() == null ? 0 : data.getFirst_gift());
                        bundle.putInt("select", data.getSelect() == null ? 0 : data.getSelect());
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        mTabLayout.addView(newTitle(data.getName(), false));
                    } else if(TextUtils.equals(data.getType(),"wish_gift_list")) {
                        GiftWishFragment fragment = new GiftWishFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("first_gift", data.getFirst_gift() == null ? 0 : data.getFirst_gift());
                        // The wish page receives the gift id that the caller wants preselected.
                        // The plain initViewPager() passes 0.
                        bundle.putInt("giftId", defaultWishId);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        mTabLayout.addView(newTitle(data.getName(), false));
                    } else {
                        GiftFragment fragment = new GiftFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("first_gift", data.getFirst_gift() == null ? 0 : data.getFirst_gift());
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        mTabLayout.addView(newTitle(data.getName(), false));
                    }
                }
                // The adapter needs the dialog fragment's child FragmentManager, so without a
                // dialog fragment the tabs are created but the pager gets no adapter.
                if(null != mDialogFragment) {
                    mViewPager.setAdapter(new FragmentStatePagerAdapter(mDialogFragment.getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            return fragments.get(position);
                        }

                        @Override
                        public int getCount() {
                            return fragments.size();
                        }

                        // restoreState does nothing, so saved page state is discarded and the
                        // pager uses the fragments from the list built here.
                        @Override
                        public void restoreState(Parcelable state, ClassLoader loader) {
                        }
                    });
                    // Keeps every page but the current one off-screen and alive, so the instances
                    // returned by getItem are the attached ones. With a single page this passes 0,
                    // which ViewPager raises to its minimum of 1.
                    mViewPager.setOffscreenPageLimit(fragments.size() - 1);
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            if (fragments.size() > i) {
                                boolean all_seat = false;
                                if(menu.getMenu() != null && i >= 0 && menu.getMenu().size() > i && menu.getMenu().get(i) != null && menu.getMenu().get(i).getAll_seat() != null) {
                                    all_seat = TextUtils.equals(menu.getMenu().get(i).getAll_seat(), "1");
                                }
                                if(fragments.get(i) instanceof  BagFragment) {
                                    selectBag(i,all_seat);
                                } else if(fragments.get(i) instanceof GiftFragment) {
                                    selectStore( i,all_seat);
                                } else if(fragments.get(i) instanceof AvatarFragment) {
                                    selectAvatar(i);
                                } else if(fragments.get(i) instanceof GiftStarFragment) {
                                    selectStar(i);
                                } else if(fragments.get(i) instanceof GiftWishFragment) {
                                    selectWish(i);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });

                    // Same all_seat rule, applied to the menu's first page, which is opened by
                    // default.
                    boolean defaultAllSeat = false;
                    if(menu.getMenu() != null && menu.getFirst() >= 0 && menu.getMenu().size() > menu.getFirst() && menu.getMenu().get(menu.getFirst()) != null && menu.getMenu().get(menu.getFirst()).getAll_seat() != null) {
                        defaultAllSeat = TextUtils.equals(menu.getMenu().get(menu.getFirst()).getAll_seat(), "1");
                    }

                    // showBag opens the last page. Otherwise the menu's first index is opened.
                    // showPage styles the tab and records it as the last page.
                    if(showBag) {
                        showPage(fragments.size() - 1,defaultAllSeat);
                    } else {
                        showPage(menu.getFirst(),defaultAllSeat);
                    }
                    // Asks the dialog fragment to load the item lists now that the pages exist.
                    getGiftPickerDialogFragment().getItemList();
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Inflates one tab. Its click handler switches the pager to the tab's own index, which it
     * finds by matching the clicked button against each tab's item_button.
     */
    private View newTitle(String lable, boolean isBag) {
        ConstraintLayout tabItem = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.giftview_tab_item, mTabLayout, false);
        TextView itemButton = tabItem.findViewById(R.id.item_button);
        ImageView mArrowImage = tabItem.findViewById(R.id.arrow_iv);
        itemButton.setText(lable);
        itemButton.setOnClickListener(v -> {
            for (int i = 0; i < mTabLayout.getChildCount(); i++) {
                if (v == mTabLayout.getChildAt(i).findViewById(R.id.item_button)) {
                    if (mViewPager.getCurrentItem() != i ) {
                        mViewPager.setCurrentItem(i);
                    }
                    return;
                }
            }
        });
        // Only the bag tab keeps a reference to its new-gift dot and gets an expand arrow.
        if (isBag) {
            mNewGiftTip = tabItem.findViewById(R.id.new_gift_tip);
            // Both views are measured with an unspecified spec of 0. The bag tab is not added yet,
            // so mTabLayout's width covers only the tabs before it. Example: 300px of earlier
            // tabs, a 120px bag tab and 8dp at density 3 give a left margin of 300 + 60 + 24 =
            // 384px, roughly the bag tab's centre.
            mTabLayout.measure(0,0);
            tabItem.measure(0,0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mmBagTotalBeanNeedLocate.getLayoutParams();
            layoutParams.setMargins(mTabLayout.getMeasuredWidth() + tabItem.getMeasuredWidth() / 2 + OtherUtils.dpToPx(8), 0, 0, 0);
            mmBagTotalBeanNeedLocate.setLayoutParams(layoutParams);

            mArrowImage.setOnClickListener(v -> setShowRows(mArrowImage));
        }
        return tabItem;
    }

    /**
     * Switches the bag page between 2 rows and an expanded count, and does nothing unless the bag
     * tab is current. Tall screens get 6 rows and others 5. For example, 2400/1080 = 2.22 is above
     * 2.2 and gives 6, while 1920/1080 = 1.78 gives 5. The pager height and the bag fragment's row
     * count change together.
     */
    private void setShowRows(ImageView mArrowImage) {
        if(selectBag) {
            float ratio = ScreenUtil.screenHeight * 1f / ScreenUtil.screenWidth;
            if(currentBagRow == 2) {
                currentBagRow = ratio > 2.2f ? 6 : 5;
                mArrowImage.setImageResource(R.drawable.songgei_jiantou_xia);
            } else {
                currentBagRow = 2;
                mArrowImage.setImageResource(R.drawable.songgei_jiantou_shang);
            }
            updateViewPagerHeight(currentBagRow);
            if(mBagFragment != null) {
                mBagFragment.setShowRows(currentBagRow);
            }
        }
    }

    /**
     * Bolds the selected tab in the main colour and dims the rest. It also hides every arrow and
     * click overlay and clears selectBag, so selectBag has to set its own arrow and flag after
     * calling this.
     */
    private void setTabColor(int position) {
        selectBag = false;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ConstraintLayout child = (ConstraintLayout) mTabLayout.getChildAt(i);
            TextView tabItem = child.findViewById(R.id.item_button);
            View arrowView = child.findViewById(R.id.arrow_iv);
            if(arrowView != null) {
                arrowView.setVisibility(GONE);
            }

            View clickView = child.findViewById(R.id.click_view);
            if(clickView != null) {
                clickView.setVisibility(GONE);
            }

            if(position == i) {
                tabItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabItem.setTextColor(getResources().getColor(R.color.mainColor));
            } else {
                tabItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabItem.setTextColor(getResources().getColor(R.color.white50));
            }
        }
    }

    /**
     * Returns the list fragment at the pager's current index. It returns null when there is no
     * adapter yet or any other exception is thrown.
     */
    public Fragment getCurrentFragment() {
        try {
            return ((FragmentStatePagerAdapter) mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
    }

    public AvatarFragment getAvatarFragment() {
        return mAvatarFragment;
    }

    /**
     * Returns -1 when there is no cached gift menu, no pager adapter or no pages. Otherwise it
     * returns the pager's index.
     */
    public int getCurrentItem() {
        try {
            if (MMKVUtils.INSTANCE.getGiftMenu() != null && mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() != 0) {
                return mViewPager.getCurrentItem();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return -1;
    }

    /**
     * performClick runs on the tab's item_button, which holds the click listener that switches
     * pages.
     */
    public void showLastPage(int page) {
        // Indexes past the last tab are ignored.
        if(page < mTabLayout.getChildCount()) {
            mTabLayout.getChildAt(page).findViewById(R.id.item_button).performClick();
        }
    }

    /**
     * Opens the first wish page found and passes it the gift id to select. Nothing happens when no
     * adapter or wish page exists.
     */
    public void showWishFragment(int giftId) {
        if (null != mViewPager) {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter instanceof FragmentStatePagerAdapter) {
                for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                    Fragment item = ((FragmentStatePagerAdapter) adapter).getItem(i);
                    if (item instanceof GiftWishFragment) {
                        mViewPager.setCurrentItem(i);
                        ((GiftWishFragment) item).updateSelectGift(giftId);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Opens the first bag page found. There is no effect when the pager has no adapter or no bag
     * page.
     */
    public void showBagFragment() {
        if (null != mViewPager) {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter instanceof FragmentStatePagerAdapter) {
                for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                    Fragment item = ((FragmentStatePagerAdapter) adapter).getItem(i);
                    if (item instanceof BagFragment) {
                        mViewPager.setCurrentItem(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * For each key, finds the first menu entry with that type and shows the red dot on the tab at
     * the same index. Tabs were added in menu order, so the indexes line up. A null list or a tab
     * without the dot view throws, and the catch stops the remaining keys.
     */
    public void updateNewGift(List<String> showRedDotList) {
        try {
            UserStartData.MenuConfig.GiftMenu menu = MMKVUtils.INSTANCE.getGiftMenu();
            if (menu != null && menu.getMenu() != null) {
                if(mTabLayout != null) {
                    for (String redKey : showRedDotList) {
                        for(int i =0;i<menu.getMenu().size();i++) {
                            if(TextUtils.equals(menu.getMenu().get(i).getType(), redKey)) {
                                if(i < mTabLayout.getChildCount()) {
                                    mTabLayout.getChildAt(i).findViewById(R.id.new_gift_tip).setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Shows the transfer badge and its label only when the room state reports show_exp_stage 1.
     * The badge image is the array entry at the user's exp_stage, so that value must be a valid
     * index into that array. The click listener is attached only in the visible case.
     */
    public void updateTransfer() {
        RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if(roomStateInfo != null && roomStateInfo.getShow_exp_stage() == 1) {
            mTransfer.setVisibility(View.VISIBLE);
            mTransferText.setVisibility(View.VISIBLE);
            mTransfer.setImageResource(ImageRes.INSTANCE.getTransferUserLevel()[roomStateInfo.getUser().getExp_stage()]);
            mTransfer.setOnClickListener(this);
        } else {
            mTransfer.setVisibility(View.GONE);
            mTransferText.setVisibility(View.GONE);
        }
    }

    /**
     * The percent string is shown as it is and also parsed to a double and cut to an int for the
     * bar. For example, "45.8" shows "45.8%" and a progress of 45. Text that is not a number
     * throws NumberFormatException to the caller.
     */
    public void updateLevel(int wealth_level, String percent) {
        mUserLevelFrom.setText(String.format(activity.getResources().getString(R.string.homepage_level), wealth_level));
        mUserLevelPercent.setText(percent + "%");
        double result = Double.parseDouble(percent);
        mUserLevelProgress.setProgress((int) result);
    }

    /**
     * Requests the wealth level and next-level percent and passes them to updateLevel. Errors, and
     * replies that fail to decode or parse, are dropped without a message.
     */
    public void initBeanAndLevel() {
        String apiUser = ApiUtils.INSTANCE.getApiUserInfo("wealth_level|next_wealth_level_percent");
        JsonObjectRequest usersInfoObjResponse = new JsonObjectRequest(apiUser, null,
                response -> {
                    try {
                        JSONObject usersInfo = MySingleton.INSTANCE.decodeJson(activity, response);
                        if (null != usersInfo) {
                            UserLevelData data = JSON.parseObject(usersInfo.toString(), UserLevelData.class);
                            updateLevel(data.getWealth_level(), data.getNext_wealth_level_percent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
        });
        usersInfoObjResponse.setRetryPolicy(new com.landefen.vika.chat.http.DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(usersInfoObjResponse);
    }

    /**
     * Requests the bag bean-need tip. When the text is not empty, it shows the tip with a red
     * arrow. A missing key throws inside the try and the layout stays hidden.
     */
    public void initBagTotalBeanNeed() {
        String api = ApiUtils.INSTANCE.getApiUserInfo("bag_item_bean_need_tips");
        JsonObjectRequest usersInfoObjResponse = new JsonObjectRequest(api, null,
                response -> {
                    try {
                        JSONObject usersInfo = MySingleton.INSTANCE.decodeJson(activity, response);
                        if (null != usersInfo) {
                            String bag_item_bean_need_tips = usersInfo.getString("bag_item_bean_need_tips");
                            if (!TextUtils.isEmpty(bag_item_bean_need_tips)) {
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_youjiantou_red2);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                mBagTotalBeanNeed.setCompoundDrawables(null, null, drawable, null);
                                mBagTotalBeanNeed.setText(bag_item_bean_need_tips);
                                mBagTotalBeanNeedLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
        });
        usersInfoObjResponse.setRetryPolicy(new com.landefen.vika.chat.http.DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(usersInfoObjResponse);
    }

        @Override
        public void onClick (View v){
            // Each dialog case checks the support FragmentManager for an existing tag first, so
            // repeated taps do not stack copies of the same dialog. Only an AppCompatActivity host
            // gets dialogs.
            switch (v.getId()) {
                case R.id.bag_total_bean_need_layout:
                    if (activity instanceof AppCompatActivity) {
                        FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
                        if (fm.findFragmentByTag("RoomBagDetailDialog") == null) {
                            RoomBagDetailDialog dialog = new RoomBagDetailDialog();
                            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomBagDetailDialog");
                        }
                    }
                    break;
                // A tap on the root layout outside the panel's controls closes the picker through
                // the dialog fragment.
                case R.id.giftLayoutRoot:
                    if (activity != null && !activity.isFinishing()) {
                        hideGiftPickerView();
                    }
                    break;
                case R.id.user_change:
                    if (activity instanceof AppCompatActivity) {
                        FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
                        if (fm.findFragmentByTag("RoomUserSelectDialog") == null) {
                            RoomUserSelectDialog dialog = new RoomUserSelectDialog();
                            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomUserSelectDialog");
                        }
                    }
                    break;
                case R.id.recharge:
                    if (activity instanceof AppCompatActivity) {
                        FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
                        if (fm.findFragmentByTag("RoomRechargeDialog") == null) {
                            RoomRechargeDialog dialog = new RoomRechargeDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("created_in", "room");
                            dialog.setArguments(bundle);
                            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomRechargeDialog");
                        }
                    }
                    break;
                case R.id.text_doodle:
                    // Doodling is blocked with a toast while the current wish page reports that an
                    // award is needed.
                    if (getCurrentFragment() instanceof GiftWishFragment && ((GiftWishFragment) getCurrentFragment()).isNeedAward()) {
                        ApiExtKt.toast(getContext(), getResources().getString(R.string.toast_open_award_and_wish), 0);
                        return;
                    }
                    if (activity instanceof AppCompatActivity) {
                        FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
                        if (fm.findFragmentByTag("RoomDoodleDialog") == null) {
                            RoomDoodleDialog dialog = new RoomDoodleDialog();
                            Bundle bundle = new Bundle();
                            // The doodle dialog gets the stored selected gift, the room id and the
                            // current recipient uid. The picker is then closed even if the dialog
                            // was already showing.
                            bundle.putSerializable("mDoodlePaint", mDoodlePaint);
                            bundle.putLong("roomid", getRoomId());
                            bundle.putLong("to_uid", mDialogFragment.getUid());
                            bundle.putString("created_in", "room");
                            dialog.setArguments(bundle);
                            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomDoodleDialog");
                        }
                    }
                    if (activity != null && !activity.isFinishing()) {
                        hideGiftPickerView();
                    }
                    break;
                case R.id.textView_nickname:
                    // The recipient list does not open on star or wish pages. Elsewhere, the
                    // nickname toggles it open or closed.
                    if(getCurrentFragment() instanceof GiftStarFragment || getCurrentFragment() instanceof GiftWishFragment ) {
                        return;
                    }
                    if (mSendeGiftLayout.getVisibility() == View.VISIBLE) {
                        hideSendUserView();
                    } else {
                        showSendUserView();
                    }
                    break;
                case R.id.press_voice:
                    // Turning the gift sound off needs a confirmation dialog, while turning it on
                    // happens at once. Both paths flip the saved value and redraw the icon.
                    if (activity instanceof AppCompatActivity && MMKVUtils.INSTANCE.getSendGiftSound()) {
                        RoomCustomDialog dialog = new RoomCustomDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.send_gift_sound));
                        bundle.putSerializable("content", getResources().getString(R.string.close_send_gift_sound));
                        dialog.setArguments(bundle);
                        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomCustomDialog");
                        dialog.setOnYesClickListener(
                                () -> {
                                    MMKVUtils.INSTANCE.saveSendGiftSound(!MMKVUtils.INSTANCE.getSendGiftSound());
                                    showPressVoice();
                                }
                        );
                    } else {
                        MMKVUtils.INSTANCE.saveSendGiftSound(!MMKVUtils.INSTANCE.getSendGiftSound());
                        showPressVoice();
                    }
                    break;
                case R.id.inconspicuous_mode:
                    if (activity instanceof AppCompatActivity) {
                        RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
                        if (roomStateInfo != null) {
                            // Turning low-key mode on while messages are broadcast needs
                            // confirmation. Switching back happens directly. openInconspicuousMode
                            // sends the opposite of the current flag.
                            boolean msg_broadcast = roomStateInfo.getUser().isMsg_broadcast();
                            if (msg_broadcast) {
                                RoomCustomDialog dialog = new RoomCustomDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", getResources().getString(R.string.low_key_mode));
                                bundle.putSerializable("content", getResources().getString(R.string.open_low_key_mode));
                                dialog.setArguments(bundle);
                                dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomCustomDialog");
                                dialog.setOnYesClickListener(
                                        this::openInconspicuousMode
                                );
                            } else {
                                openInconspicuousMode();
                            }

                        }
                    }
                    break;
                case R.id.transfer:
                    RoomHelper.INSTANCE.clickTransfer(false, activity);
                    break;
                case R.id.lock_bg:
                    if (activity instanceof AppCompatActivity) {
                        RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
                        // A locked view, or missing room state, is unlocked without a prompt.
                        // Locking needs confirmation. Only the room state in memory changes, and
                        // showGiftLock does nothing when that state is null.
                        if (roomStateInfo == null || roomStateInfo.isLock_gift_view()) {
                            if (roomStateInfo != null) {
                                roomStateInfo.setLock_gift_view(false);
                            }
                            showGiftLock();
                        } else {
                            RoomCustomDialog dialog = new RoomCustomDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", getResources().getString(R.string.lock_desk));
                            bundle.putSerializable("content", getResources().getString(R.string.open_lock_desk));
                            dialog.setArguments(bundle);
                            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomCustomDialog");
                            dialog.setOnYesClickListener(
                                    () -> {
                                        roomStateInfo.setLock_gift_view(true);
                                        showGiftLock();
                                    }
                            );
                        }
                    }
                    break;
                // Opens the mix-gift dialog without checking for an existing copy and closes the
                // picker.
                case R.id.mix_gift_layout:
                    if (activity instanceof AppCompatActivity) {
                        FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
                        RoomMixGiftDialog roomMixGiftDialog = new RoomMixGiftDialog();
                        roomMixGiftDialog.show(fm, "RoomMixGiftDialog");
                        if (activity != null && !activity.isFinishing()) {
                            hideGiftPickerView();
                        }
                    }
                    break;
                case R.id.room_gift_record:
                    FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
                    RoomGiftRecordDialog recordDialog = new RoomGiftRecordDialog();
                    recordDialog.show(fm, "GiftRecordDialog");
                    if (activity != null && !activity.isFinishing()) {
                        hideGiftPickerView();
                    }
                    break;
                case R.id.noble:
                    if (activity instanceof AppCompatActivity) {
                        FragmentManager fm1 = ((AppCompatActivity) activity).getSupportFragmentManager();
                        NobleFragmentDialog nobleFragmentDialog = new NobleFragmentDialog();
                        nobleFragmentDialog.show(fm1, "NobleFragmentDialog");
                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * Draws the closed or open lock icon from the room's lock_gift_view flag. It leaves the
         * icon as it is when there is no room state.
         */
        private void showGiftLock () {
            RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
            if (roomStateInfo != null) {
                if (roomStateInfo.isLock_gift_view()) {
                    mLockImage.setImageResource(R.drawable.icon_lwmb_suo_close);
                } else {
                    mLockImage.setImageResource(R.drawable.icon_lwmb_suo_open);
                }
            }
        }

        /**
         * Draws the sound icon from the sound setting saved in MMKV.
         */
        private void showPressVoice () {
            if (MMKVUtils.INSTANCE.getSendGiftSound()) {
                mPressVoice.setImageResource(R.drawable.lwmb_shengyin_kai);
            } else {
                mPressVoice.setImageResource(R.drawable.lwmb_shengyin_guan);
            }
        }

        /**
         * Draws the low-key icon from the user's msg_broadcast flag in the room state. The room
         * state's user must not be null.
         */
        private void updateInconspicuousMode () {
            RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
            if (roomStateInfo != null) {
                if (roomStateInfo.getUser().isMsg_broadcast()) {
                    mInconspicuousMode.setImageResource(R.drawable.lwmb_didiao_kai);
                } else {
                    mInconspicuousMode.setImageResource(R.drawable.lwmb_didiao_guan);
                }
            }
        }

        /**
         * Null, empty or whitespace-only text hides the intro line instead of showing a blank row.
         */
        public void setGiftIntro (String intro){
            if (intro == null || intro.trim().isEmpty()) {
                mGiftIntro.setVisibility(GONE);
            } else {
                mGiftIntro.setVisibility(VISIBLE);
                mGiftIntro.setText(intro);
            }
        }

        /**
         * Same rule as setGiftIntro: blank or null text hides the end line.
         */
        public void setGiftEnd (String end){
            if (end == null || end.trim().isEmpty()) {
                gift_end.setVisibility(GONE);
            } else {
                gift_end.setVisibility(VISIBLE);
                gift_end.setText(end);
            }
        }

    @Override
    public boolean isAllMicSelected() {
        if (mSendAllBtn.isChecked() && mGiftUserAdapter.getAllUserOnMicList() != null && mGiftUserAdapter.getAllUserOnMicList().size() > 1) {
            return true;
        } else {
            if(mDialogFragment.getUid() != getRoomId() && mDialogFragment.getUid() != MMKVUtils.INSTANCE.getUid()) {
                mGiftUserAdapter.addTalkUser(mGiftUserAdapter.addUser(mDialogFragment.getAvatar(), mDialogFragment.getNickName(), mDialogFragment.getUid()));
            }
        }
        return false;
    }

    /**
     * Opens page i and resets the shared widgets: tab styles, doodle button, intro and end lines.
     * Each store page's selection count goes back to 0, the bag dot is redrawn and the page is
     * recorded. The recipient list follows all_seat. The pager height is reset to 2 rows except on
     * a star page, which keeps the height it had.
     */
    public void showPage(int i, boolean all_seat){
            setTabColor(i);
            mDoodleImage.setVisibility(View.GONE);
            setGiftIntro("");
            setGiftEnd("");
            mViewPager.setCurrentItem(i);
            FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) mViewPager.getAdapter();
            if (adapter != null && !(adapter.getItem(i) instanceof GiftStarFragment)) {
                updateViewPagerHeight(2);
            }
            // The loop runs over tab indexes because tab i and page i match. An exception on one
            // index is caught and the loop goes on.
            for (int k = 0; k < mTabLayout.getChildCount(); k++) {
                try {
                    FragmentStatePagerAdapter pagerAdapter = (FragmentStatePagerAdapter) mViewPager.getAdapter();
                    if (pagerAdapter != null) {
                        Fragment fragment = pagerAdapter.getItem(k);
                        if (fragment instanceof GiftFragment) {
                            ((GiftFragment) fragment).refreshSelectedNumber(0);
                        }
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
            showBagRedPoint();
            if (activity != null && !activity.isFinishing()) {
                recordLastPage(i);
            }
            if(all_seat) {
                showSendUserView();
            } else {
                hideSendUserView();
            }
    }

    /**
     * Sets up a store page. It resets the bag's selection and hides the bean tip and mix-gift
     * entry. Row height goes back to 2. A red dot on this tab reloads the item list and clears the
     * store page's cache when the reload finishes.
     */
    public void selectStore(int i, boolean all_seat) {
        updateViewPagerHeight(2);
        mBagTotalBeanNeedLayout.setVisibility(View.GONE);
        mMixGiftLayout.setVisibility(View.GONE);
        // Only the first bag page found is reset, because the loop stops at it.
        for (int k = 0; k < mTabLayout.getChildCount(); k++) {
            try {
                FragmentStatePagerAdapter pagerAdapter = (FragmentStatePagerAdapter) mViewPager.getAdapter();
                if (pagerAdapter != null) {
                    Fragment fragment = pagerAdapter.getItem(k);
                    if (fragment instanceof BagFragment) {
                        ((BagFragment) fragment).refreshSelectedNumber(0);
                        break;
                    }
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        setTabColor(i);
        showBagRedPoint();
        if (activity != null && !activity.isFinishing()) {
            recordLastPage(i);
        }
        if(mTabLayout != null && i < mTabLayout.getChildCount()) {
            View tip = mTabLayout.getChildAt(i).findViewById(R.id.new_gift_tip);
            // The dot is hidden at once and again in the callback, and the callback clears the
            // page captured when this ran, not the page current when the reply arrives.
            if (tip != null && tip.getVisibility() == View.VISIBLE) {
                GiftPickerDialogFragment giftPickerDialogFragment = getGiftPickerDialogFragment();
                if(giftPickerDialogFragment != null) {
                    Fragment fragment = getCurrentFragment();
                    giftPickerDialogFragment.getItemList(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {

                            if(fragment instanceof GiftFragment) {
                                ((GiftFragment) fragment).clear();
                                tip.setVisibility(View.GONE);
                            }
                            return null;
                        }
                    });
                }
                tip.setVisibility(View.GONE);
            }
        }
        if(all_seat) {
            showSendUserView();
        } else {
            hideSendUserView();
        }
    }

    /**
     * Sets up an avatar-frame page: 2 rows, bean tip and mix-gift hidden, bag selection reset.
     * Unlike the other pages it leaves the recipient list and the tab's red dot as they are.
     */
    public void selectAvatar(int i) {
        updateViewPagerHeight(2);
        mBagTotalBeanNeedLayout.setVisibility(View.GONE);
        mMixGiftLayout.setVisibility(View.GONE);
        for (int k = 0; k < mTabLayout.getChildCount(); k++) {
            try {
                FragmentStatePagerAdapter pagerAdapter = (FragmentStatePagerAdapter) mViewPager.getAdapter();
                if (pagerAdapter != null) {
                    Fragment fragment = pagerAdapter.getItem(k);
                    if (fragment instanceof BagFragment) {
                        ((BagFragment) fragment).refreshSelectedNumber(0);
                        break;
                    }
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        setTabColor(i);
        showBagRedPoint();
        if (activity != null && !activity.isFinishing()) {
            recordLastPage(i);
        }
    }

    /**
     * Sets up the bag page. Selections on the store pages are reset and the bag's own arrow and
     * tap area are shown. The mix-gift entry follows room state, the persisted bag red flag is
     * cleared and the recipient list follows all_seat.
     */
    public void selectBag(int i, boolean all_seat) {
        updateViewPagerHeight(2);
        for (int k = 0; k < mTabLayout.getChildCount(); k++) {
            try {
                FragmentStatePagerAdapter pagerAdapter = (FragmentStatePagerAdapter) mViewPager.getAdapter();
                if (pagerAdapter != null) {
                    Fragment fragment = pagerAdapter.getItem(k);
                    if (fragment instanceof GiftFragment) {
                        ((GiftFragment) fragment).refreshSelectedNumber(0);
                    }
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        setTabColor(i);
        // Set after setTabColor, because setTabColor clears it.
        selectBag = true;
        ImageView mArrowImage = mTabLayout.getChildAt(i).findViewById(R.id.arrow_iv);
        if(mArrowImage != null) {
            mArrowImage.setVisibility(VISIBLE);
        }
        // Setting 6 and then calling setShowRows takes the collapse branch. The bag page opens at
        // 2 rows with the up arrow, whatever state it was left in.
        currentBagRow = 6;
        setShowRows(mArrowImage);

        View clickView = mTabLayout.getChildAt(i).findViewById(R.id.click_view);
        if(clickView != null) {
            clickView.setVisibility(VISIBLE);
            clickView.setOnClickListener(v -> setShowRows(mArrowImage));
        }

        mDoodleImage.setVisibility(View.GONE);

        RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if(roomStateInfo != null) {
            // The mix-gift entry shows only when show_gift_up is 1. Without room state its
            // visibility is left as it was.
            int showRowNum = roomStateInfo.getShow_gift_up();
            if(showRowNum == 1) {
                mMixGiftLayout.setVisibility(View.VISIBLE);
            } else {
                mMixGiftLayout.setVisibility(View.GONE);
            }
        }

        // Clears the persisted bag flag before showBagRedPoint reads it, so the dot on the bag tab
        // goes away.
        MMKVUtils.INSTANCE.saveBagRed(false);

        showBagRedPoint();

        setGiftIntro("");
        setGiftEnd("");
        if (activity != null && !activity.isFinishing()) {
            recordLastPage(i);
        }
        if(all_seat) {
            showSendUserView();
        } else {
            hideSendUserView();
        }
    }

    /**
     * Sets up a star page. It hides the bean tip, recipient list and mix-gift entry, unchecks
     * send-all and resets the bag's selection. Unlike the other select methods it does not reset
     * the pager height. A red dot reloads the item list and clears the star page's selection when
     * done.
     */
    public void selectStar(int i) {
        mBagTotalBeanNeedLayout.setVisibility(View.GONE);
        hideSendUserView();
        mMixGiftLayout.setVisibility(View.GONE);
        mSendAllBtn.setChecked(false);
        for (int k = 0; k < mTabLayout.getChildCount(); k++) {
            try {
                FragmentStatePagerAdapter pagerAdapter = (FragmentStatePagerAdapter) mViewPager.getAdapter();
                if (pagerAdapter != null) {
                    Fragment fragment = pagerAdapter.getItem(k);
                    if (fragment instanceof BagFragment) {
                        ((BagFragment) fragment).refreshSelectedNumber(0);
                        break;
                    }
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        setTabColor(i);
        mDoodleImage.setVisibility(View.GONE);
        showBagRedPoint();
        if (activity != null && !activity.isFinishing()) {
            recordLastPage(i);
        }
        if(mTabLayout != null && i < mTabLayout.getChildCount()) {
            View tip = mTabLayout.getChildAt(i).findViewById(R.id.new_gift_tip);
            if (tip != null && tip.getVisibility() == View.VISIBLE) {
                GiftPickerDialogFragment giftPickerDialogFragment = getGiftPickerDialogFragment();
                if(giftPickerDialogFragment != null) {
                    Fragment fragment = getCurrentFragment();
                    giftPickerDialogFragment.getItemList(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {

                            if(fragment instanceof GiftStarFragment) {
                                ((GiftStarFragment) fragment).clear();
                                tip.setVisibility(View.GONE);
                            }
                            return null;
                        }
                    });
                }
                tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Height is rows times the cell size plus 51dp. For example, with 252px cells at density 3, 2
     * rows give 504 + 153 = 657px and 6 rows give 1512 + 153 = 1665px.
     */
    public void updateViewPagerHeight(int row) {
        ViewGroup.LayoutParams mViewPagerLayoutParams = mViewPager.getLayoutParams();
        mViewPagerLayoutParams.height = GIFT_SIZE * row + OtherUtils.dpToPx(51);
        mViewPager.setLayoutParams(mViewPagerLayoutParams);
    }

    /**
     * Sets up a wish page like a store page. The recipient list is hidden regardless of all_seat
     * and send-all is unchecked. A red dot reloads the item list and clears the wish page's
     * selection when done.
     */
    public void selectWish(int i) {
        updateViewPagerHeight(2);
        hideSendUserView();
        mBagTotalBeanNeedLayout.setVisibility(View.GONE);
        mMixGiftLayout.setVisibility(View.GONE);
        mSendAllBtn.setChecked(false);
        for (int k = 0; k < mTabLayout.getChildCount(); k++) {
            try {
                FragmentStatePagerAdapter pagerAdapter = (FragmentStatePagerAdapter) mViewPager.getAdapter();
                if (pagerAdapter != null) {
                    Fragment fragment = pagerAdapter.getItem(k);
                    if (fragment instanceof BagFragment) {
                        ((BagFragment) fragment).refreshSelectedNumber(0);
                        break;
                    }
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        setTabColor(i);
        showBagRedPoint();
        if (activity != null && !activity.isFinishing()) {
            recordLastPage(i);
        }
        if(mTabLayout != null && i < mTabLayout.getChildCount()) {
            View tip = mTabLayout.getChildAt(i).findViewById(R.id.new_gift_tip);
            if (tip != null && tip.getVisibility() == View.VISIBLE) {
                GiftPickerDialogFragment giftPickerDialogFragment = getGiftPickerDialogFragment();
                if(giftPickerDialogFragment != null) {
                    Fragment fragment = getCurrentFragment();
                    giftPickerDialogFragment.getItemList(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {

                            if(fragment instanceof GiftWishFragment) {
                                ((GiftWishFragment) fragment).clear();
                                tip.setVisibility(View.GONE);
                            }
                            return null;
                        }
                    });
                }
                tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the doodle button when the item's paint value is not 0. The stored gift is then taken
     * from the current page's selected gift, not from item. On pages other than store or wish the
     * previous value is kept. A null item hides the button and clears the stored gift.
     */
    public void setDoodleStatus(GiftListBean item) {
        if (item != null) {
            mDoodleImage.setVisibility(item.getPaint() == 0 ? View.GONE : View.VISIBLE);
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof GiftFragment) {
                mDoodlePaint = ((GiftFragment) fragment).getSelectedGift();
            } else if (fragment instanceof GiftWishFragment) {
                mDoodlePaint = ((GiftWishFragment) fragment).getSelectedGift();
            }
        } else {
            mDoodleImage.setVisibility(View.GONE);
            mDoodlePaint = null;
        }
    }

    /**
     * Opens the recipient strip. It is filled from the room's seat list, or from the current
     * recipient alone when there is no seat list. Send-all is offered only when more than one user
     * is on mic. The nickname gets an up arrow even when there is no room state and the strip
     * stays closed.
     */
    private void showSendUserView() {
        RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (roomStateInfo != null) {
            mSendeGiftLayout.setVisibility(View.VISIBLE);
            TalkUserList talkUserList = roomStateInfo.getTalkUserList();
            if (null != talkUserList) {
                mGiftUserAdapter.setData(talkUserList.getSeat_list(), mDialogFragment.getUid());
            } else {
                mGiftUserAdapter.setData(mDialogFragment.getUid());
            }
            mSendAllBtn.setVisibility(mGiftUserAdapter.getAllUserOnMicList().size() > 1 ? View.VISIBLE : View.GONE);
            mGiftUserAdapter.notifyDataSetChanged();
        }

        Drawable drawable = context.getResources().getDrawable(R.drawable.songgei_jiantou_shang);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView_nickname.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Closes the recipient strip and puts the down arrow back on the nickname. The recipients
     * themselves are left unchanged.
     */
    public void hideSendUserView() {
        mSendeGiftLayout.setVisibility(View.GONE);
        Drawable drawable = context.getResources().getDrawable(R.drawable.songgei_jiantou_xia);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView_nickname.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Refills the recipient strip from the room's seat list, but only while it is open. A closed
     * strip is refilled the next time showSendUserView runs.
     */
    public void updateSendUserView() {
        RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (roomStateInfo != null && mSendeGiftLayout.getVisibility() == View.VISIBLE) {

            TalkUserList talkUserList = roomStateInfo.getTalkUserList();
            if (null != talkUserList) {
                mGiftUserAdapter.setData(talkUserList.getSeat_list(), mDialogFragment.getUid());
            } else {
                mGiftUserAdapter.setData(mDialogFragment.getUid());
            }
            mSendAllBtn.setVisibility(mGiftUserAdapter.getAllUserOnMicList().size() > 1 ? View.VISIBLE : View.GONE);
            mGiftUserAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns the avatar's x and y on screen in pixels, as filled in by getLocationOnScreen.
     */
    public int[] getUserChangeAvatarLocation () {
        int[] location = new int[2];
        mUserChangeAvatar.getLocationOnScreen(location);
        return location;
    }

    /**
     * Unchecking send-all also runs onCheckedChanged, which restores the single-recipient labels.
     */
    public void hideSendAllMic () {
        mSendAllBtn.setChecked(false);
    }

    /**
     * Buys an avatar frame for the selected recipient, or for the user when isSelf is set. Null
     * day or id returns without a message. Example query before the API prefix is added: uid 5,
     * target 9, room 100, frame 3, 7 days gives
     * "&uid=5&to_uid=9&created_in=room&created_in_id=100&avatar_frame_id=3&day=7&room_id=100".
     */
    @Override
    public void sendAvatarGift (String day, String giftId, boolean isSelf, onGifSendSuccessListener listener){
        if (null == day || null == giftId) {
            return;
        }
        final String avatar = "&uid=" + MMKVUtils.INSTANCE.getUid() +
                "&to_uid=" + (isSelf ? MMKVUtils.INSTANCE.getUid() : mDialogFragment.getUid()) +
                "&created_in=room" +
                "&created_in_id=" + getRoomId() +
                "&avatar_frame_id=" + giftId + "&day=" + day;
        String apiAvatarFrameBuy;
        // In either PK mode the request is tagged as a PK event. room_id is the PK anchor's id
        // when the recipient is that anchor, otherwise the user's own room. RoomPkHelper is
        // checked first, and both branches build the same string.
        if (RoomPkHelper.INSTANCE.isPKMode()) {
            apiAvatarFrameBuy = avatar + "&created_in_event=pk";
            if (TextUtils.equals(String.valueOf(mDialogFragment.getUid()), RoomManager.INSTANCE.getPkAnchorId())) {
                apiAvatarFrameBuy = apiAvatarFrameBuy + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
            } else {
                apiAvatarFrameBuy = apiAvatarFrameBuy + "&room_id=" + getRoomId();
            }
        } else if (RoomRankPkHelper.INSTANCE.isPkMode()) {
            apiAvatarFrameBuy = avatar + "&created_in_event=pk";
            if (TextUtils.equals(String.valueOf(mDialogFragment.getUid()), RoomManager.INSTANCE.getPkAnchorId())) {
                apiAvatarFrameBuy = apiAvatarFrameBuy + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
            } else {
                apiAvatarFrameBuy = apiAvatarFrameBuy + "&room_id=" + getRoomId();
            }
        } else {
            apiAvatarFrameBuy = avatar + "&room_id=" + getRoomId();
        }
        String apiAvatarFrameBuyFinal = ApiUtils.INSTANCE.getApiMallBuyAvatarFrame(apiAvatarFrameBuy);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(apiAvatarFrameBuyFinal, null,
                response -> {
                    try {
                        JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(activity, response);
                        if (jsonObject != null) {
                            // The reply's msg field is parsed twice: into GiftData for balance and
                            // PK score, and into a GiftChatEntity for effects and the listener.
                            GiftData giftData = JSON.parseObject(jsonObject.getString("msg"), GiftData.class);
                            if (giftData != null && giftData.getData() != null) {
                                mBagTotalBeanNeedLayout.setVisibility(View.GONE);
                                if(giftData.getData().getUser() != null) {
                                    updateViewBean(giftData.getData().getUser().getBean(), giftData.getCreated_at_ms());
                                }
                                // Rank PK is checked before the classic PK mode, so only one of
                                // the two receives the score.
                                if (giftData.getData().getPk_score_data() != null) {
                                    if (RoomRankPkHelper.INSTANCE.isPkMode()) {
                                        RoomRankPkHelper.INSTANCE.updatePkScoreData(giftData.getData().getPk_score_data());
                                    } else if (RoomPkHelper.INSTANCE.isPKMode()) {
                                        EventBusUtils.INSTANCE.updatePkScoreInfo(giftData.getData().getPk_score_data());
                                    }
                                }
                                GiftChatEntity giftChatEntity = new GiftChatEntity(giftData.getRoom_id(), jsonObject.get("msg").toString());
                                if (giftChatEntity.getGiftModel() != null) {
                                    GiftLogData giftModel = giftChatEntity.getGiftModel();
                                    if (giftModel != null) {
                                        // Level progress is updated with the selected recipient's
                                        // uid, even on a self purchase.
                                        updateUserProgress(giftModel, mDialogFragment.getUid());
                                        RoomHelper.INSTANCE.showLocalGiftEffect(giftChatEntity);

                                        if (listener != null) {
                                            listener.onSendGift(giftChatEntity);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MySingleton.INSTANCE.showVolleyError(getContext(), error);
                    }
                });

        // Uses Volley's own policy: a 5 second timeout, no retries and no backoff. A timed-out
        // purchase is not sent again.
        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Sends a store gift to the selected recipient. A null type or "-1" shows the selection toast
     * and sends nothing. The query and PK tagging follow the same pattern as sendAvatarGift, with
     * gift_id and number instead of the frame fields.
     */
    @Override
    public void sendStoreGift ( int giftNumber, String giftType, onGifSendSuccessListener listener){

        if (null == giftType || TextUtils.equals(giftType, "-1")) {
            ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
        } else {
            String createGiftSessionEventUid = "&gift_id=" + giftType +
                    "&to_uid=" + mDialogFragment.getUid() +
                    "&number=" + giftNumber +
                    "&created_in=room" +
                    "&created_in_id=" + getRoomId();

            String apiGiftLogCreate;
            if (RoomPkHelper.INSTANCE.isPKMode()) {
                apiGiftLogCreate = createGiftSessionEventUid + "&created_in_event=pk";
                if (TextUtils.equals(String.valueOf(mDialogFragment.getUid()), RoomManager.INSTANCE.getPkAnchorId())) {
                    apiGiftLogCreate = apiGiftLogCreate + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
                } else {
                    apiGiftLogCreate = apiGiftLogCreate + "&room_id=" + getRoomId();
                }
            } else if (RoomRankPkHelper.INSTANCE.isPkMode()) {
                apiGiftLogCreate = createGiftSessionEventUid + "&created_in_event=pk";
                if (TextUtils.equals(String.valueOf(mDialogFragment.getUid()), RoomManager.INSTANCE.getPkAnchorId())) {
                    apiGiftLogCreate = apiGiftLogCreate + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
                } else {
                    apiGiftLogCreate = apiGiftLogCreate + "&room_id=" + getRoomId();
                }
            } else {
                apiGiftLogCreate = createGiftSessionEventUid + "&room_id=" + getRoomId();
            }
            String createGiftSessionEventUidFinal = ApiUtils.INSTANCE.getApiGiftLogCreate(apiGiftLogCreate);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(createGiftSessionEventUidFinal, null,
                    response -> {
                        try {
                            JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(activity, response);
                            if (jsonObject != null) {
                                GiftData giftData = JSON.parseObject(jsonObject.getString("msg"), GiftData.class);
                                if (giftData != null && giftData.getData() != null) {
                                    mBagTotalBeanNeedLayout.setVisibility(View.GONE);
                                    if(giftData.getData().getUser() != null) {
                                        updateViewBean(giftData.getData().getUser().getBean(), giftData.getCreated_at_ms());
                                    }
                                    if (giftData.getData().getPk_score_data() != null) {
                                        if (RoomRankPkHelper.INSTANCE.isPkMode()) {
                                            RoomRankPkHelper.INSTANCE.updatePkScoreData(giftData.getData().getPk_score_data());
                                        } else if (RoomPkHelper.INSTANCE.isPKMode()) {
                                            EventBusUtils.INSTANCE.updatePkScoreInfo(giftData.getData().getPk_score_data());
                                        }
                                    }
                                    GiftChatEntity giftChatEntity = new GiftChatEntity(giftData.getRoom_id(), jsonObject.get("msg").toString());
                                    if (giftChatEntity.getGiftModel() != null) {
                                        GiftLogData giftModel = giftChatEntity.getGiftModel();
                                        if (giftModel != null) {
                                            updateUserProgress(giftModel, mDialogFragment.getUid());
                                            // The local gift effect is skipped when the gift log's
                                            // type is "9". The bag red flag is set when the prize
                                            // effect reports a bag notice of "1".
                                            if(giftModel.getData() != null && giftModel.getData().getGift_log() != null && !TextUtils.equals(giftModel.getData().getGift_log().getType(), "9")) {
                                                RoomHelper.INSTANCE.showLocalGiftEffect(giftChatEntity);
                                            }

                                            if(giftModel.getData() != null && giftModel.getData().getPrize_effect() != null && TextUtils.equals(giftModel.getData().getPrize_effect().getBag_notice(), "1")) {
                                                MMKVUtils.INSTANCE.saveBagRed(true);
                                                showBagRedPoint();
                                            }

                                            if (listener != null) {
                                                listener.onSendGift(giftChatEntity);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> MySingleton.INSTANCE.showVolleyError(getContext(), error));
            jsonObjectRequest.setRetryPolicy(new com.landefen.vika.chat.http.DefaultRetryPolicy(5000, 0, 1.0f));
            MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
        }
    }

    /**
     * Sends a star series gift through the pack API. An empty series id shows the selection toast
     * and sends nothing. The reply is wrapped in a PackGiftEntity and played with
     * showLocalGiftFire rather than the single-gift effect.
     */
    @Override
    public void sendStarGift (int giftNumber, String bindSeries, onGifSendSuccessListener listener){
        if (TextUtils.isEmpty(bindSeries)) {
            ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
        } else {
            String packAction = "&gift_id=" + bindSeries +
                    "&to_uid=" + mDialogFragment.getUid() +
                    "&number=" + giftNumber +
                    "&created_in=room" +
                    "&created_in_id=" + getRoomId();
            String apiGiftLogPack;
            if (RoomPkHelper.INSTANCE.isPKMode()) {
                apiGiftLogPack = packAction + "&created_in_event=pk";
                if (TextUtils.equals(String.valueOf(mDialogFragment.getUid()), RoomManager.INSTANCE.getPkAnchorId())) {
                    apiGiftLogPack = apiGiftLogPack + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
                } else {
                    apiGiftLogPack = apiGiftLogPack + "&room_id=" + getRoomId();
                }
            } else if (RoomRankPkHelper.INSTANCE.isPkMode()) {
                apiGiftLogPack = packAction + "&created_in_event=pk";
                if (TextUtils.equals(String.valueOf(mDialogFragment.getUid()), RoomManager.INSTANCE.getPkAnchorId())) {
                    apiGiftLogPack = apiGiftLogPack + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
                } else {
                    apiGiftLogPack = apiGiftLogPack + "&room_id=" + getRoomId();
                }
            } else {
                apiGiftLogPack = packAction + "&room_id=" + getRoomId();
            }
            String apiGiftLogPackFinal = ApiUtils.INSTANCE.getApiGiftLogPack(apiGiftLogPack);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(apiGiftLogPackFinal, null,
                    response -> {
                        try {
                            JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(activity, response);
                            if (jsonObject != null) {
                                GiftData giftData = JSON.parseObject(jsonObject.getString("msg"), GiftData.class);
                                if (giftData != null && giftData.getData() != null) {
                                    mBagTotalBeanNeedLayout.setVisibility(View.GONE);
                                    if(giftData.getData().getUser() != null) {
                                        updateViewBean(giftData.getData().getUser().getBean(), giftData.getCreated_at_ms());
                                    }
                                    if (giftData.getData().getPk_score_data() != null) {
                                        if (RoomRankPkHelper.INSTANCE.isPkMode()) {
                                            RoomRankPkHelper.INSTANCE.updatePkScoreData(giftData.getData().getPk_score_data());
                                        } else if (RoomPkHelper.INSTANCE.isPKMode()) {
                                            EventBusUtils.INSTANCE.updatePkScoreInfo(giftData.getData().getPk_score_data());
                                        }
                                    }
                                    PackGiftEntity packGiftEntity = new PackGiftEntity(giftData.getRoom_id(), jsonObject.get("msg").toString());
                                    if (packGiftEntity.getGiftModel() != null) {
                                        GiftLogData giftModel = packGiftEntity.getGiftModel();
                                        if (giftModel != null) {
                                            updateUserProgress(giftModel, mDialogFragment.getUid());
                                            RoomHelper.INSTANCE.showLocalGiftFire(packGiftEntity);
                                            if (listener != null) {
                                                listener.onSendGift(packGiftEntity);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> MySingleton.INSTANCE.showVolleyError(getContext(), error));
            jsonObjectRequest.setRetryPolicy(new com.landefen.vika.chat.http.DefaultRetryPolicy(5000, 0, 1.0f));
            MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
        }
    }

    /**
     * Sends a gift from the bag to the recipient or to the user. An empty or "-1" gift type, or a
     * bag item whose type is not "gift", shows the selection toast and sends nothing. The query
     * adds created_from=bag, and the PK anchor check compares against the final to_uid string.
     */
    @Override
    public void sendBagGift ( int giftNumber, boolean isMySelf, String giftType, BagItemList.BagItem bagItem, onGifSendSuccessListener listener){
        if (null == giftType || TextUtils.isEmpty(giftType) || TextUtils.equals(giftType, "-1") || !TextUtils.equals(bagItem.getType(), "gift")) {
            ApiExtKt.toast(getResources().getString(R.string.send_gift_select_limit));
        } else {
            String to_uid = String.valueOf(isMySelf ? MMKVUtils.INSTANCE.getUid() : mDialogFragment.getUid());
            String createGiftLog = "&gift_id=" + giftType
                    + "&to_uid=" + to_uid
                    + "&number=" + giftNumber
                    + "&created_in=room"
                    + "&created_in_id=" + getRoomId()
                    + "&created_from=" + "bag";
            String apiGiftLogCreate;
            if (RoomPkHelper.INSTANCE.isPKMode()) {
                apiGiftLogCreate = createGiftLog + "&created_in_event=pk";
                if (TextUtils.equals(to_uid, RoomManager.INSTANCE.getPkAnchorId())) {
                    apiGiftLogCreate = apiGiftLogCreate + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
                } else {
                    apiGiftLogCreate = apiGiftLogCreate + "&room_id=" + getRoomId();
                }
            } else if (RoomRankPkHelper.INSTANCE.isPkMode()) {
                apiGiftLogCreate = createGiftLog + "&created_in_event=pk";
                if (TextUtils.equals(to_uid, RoomManager.INSTANCE.getPkAnchorId())) {
                    apiGiftLogCreate = apiGiftLogCreate + "&room_id=" + RoomManager.INSTANCE.getPkAnchorId();
                } else {
                    apiGiftLogCreate = apiGiftLogCreate + "&room_id=" + getRoomId();
                }
            } else {
                apiGiftLogCreate = createGiftLog + "&room_id=" + getRoomId();
            }
            String apiGiftLogCreateFinal = ApiUtils.INSTANCE.getApiGiftLogCreate(apiGiftLogCreate);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(apiGiftLogCreateFinal, null,
                    response -> {
                        try {
                            JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(activity, response);
                            if (jsonObject != null) {
                                // The bag count is reduced by the sent number once the reply
                                // decodes, before GiftData is parsed, and only while the bag
                                // fragment is added.
                                if(mBagFragment != null && mBagFragment.isAdded()) {
                                    mBagFragment.refreshBagItem(giftType, giftNumber);
                                }
                                GiftData giftData = JSON.parseObject(jsonObject.getString("msg"), GiftData.class);
                                if (giftData != null && giftData.getData() != null) {
                                    mBagTotalBeanNeedLayout.setVisibility(View.GONE);
                                    if(giftData.getData().getUser() != null) {
                                        updateViewBean(giftData.getData().getUser().getBean(), giftData.getCreated_at_ms());
                                    }
                                    if (giftData.getData().getPk_score_data() != null) {
                                        if (RoomRankPkHelper.INSTANCE.isPkMode()) {
                                            RoomRankPkHelper.INSTANCE.updatePkScoreData(giftData.getData().getPk_score_data());
                                        } else if (RoomPkHelper.INSTANCE.isPKMode()) {
                                            EventBusUtils.INSTANCE.updatePkScoreInfo(giftData.getData().getPk_score_data());
                                        }
                                    }
                                    GiftChatEntity giftChatEntity = new GiftChatEntity(giftData.getRoom_id(), jsonObject.get("msg").toString());
                                    if (giftChatEntity.getGiftModel() != null) {
                                        GiftLogData giftModel = giftChatEntity.getGiftModel();
                                        if (giftModel != null) {
                                            // The target uid is parsed back from the string built
                                            // above, so self sends update progress against the
                                            // user's own uid.
                                            updateUserProgress(giftModel, Long.parseLong(to_uid));
                                            RoomHelper.INSTANCE.showLocalGiftEffect(giftChatEntity);
                                            if (listener != null) {
                                                listener.onSendGift(giftChatEntity);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    },
                    error -> MySingleton.INSTANCE.showVolleyError(getContext(), error));
            jsonObjectRequest.setRetryPolicy(new com.landefen.vika.chat.http.DefaultRetryPolicy(5000, 0, 1.0f));
            MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
        }
    }

    /**
     * Sends one gift type to every on-mic user picked in the recipient adapter. The adapter
     * supplies the uids as one comma-joined to_uid. This query carries no room or PK fields. A
     * null type or "-1" returns silently.
     */
    @Override
    public void sendAllMicGift ( int giftNumber, String giftType, BagItemList.BagItem bagItem, onGifSendSuccessListener
    listener){
        if (giftType == null || TextUtils.equals(giftType, "-1")) {
            return;
        }
        String from = bagItem != null ? "&created_from=bag" : "";
        String toUid = mGiftUserAdapter.getUserOnMicList();
        String createGroupGift = "&gift_id=" + giftType +
                "&to_uid=" + toUid +
                "&number=" + giftNumber + from;

        String apiGiftLogGroup = ApiUtils.INSTANCE.getApiGiftLogGroup(createGroupGift);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(apiGiftLogGroup, null,
                response -> {
                    try {
                        JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(activity, response);
                        if (null != jsonObject) {
                            if(bagItem != null && mBagFragment != null && mBagFragment.isAdded()) {
                                // Bag stock falls by the count per person times the number of
                                // uids. For example, 3 gifts to "11,12,13" removes 9.
                                mBagFragment.refreshBagItem(giftType, giftNumber * toUid.split(",").length);
                            }
                            GiftData giftData = JSON.parseObject(jsonObject.getString("msg"), GiftData.class);
                            if (null != giftData && null != giftData.getData()) {
                                mBagTotalBeanNeedLayout.setVisibility(View.GONE);
                                if(giftData.getData().getUser() != null) {
                                    updateViewBean(giftData.getData().getUser().getBean(), giftData.getCreated_at_ms());
                                }
                                GiftChatEntity giftChatEntity = new GiftChatEntity(giftData.getRoom_id(), jsonObject.get("msg").toString(), true);
                                if (giftChatEntity.getGiftModel() != null) {
                                    GiftLogData giftModel = giftChatEntity.getGiftModel();
                                    if (giftModel != null) {
                                        if (giftModel.getData() != null && null != giftModel.getData().getUser()) {
                                            // A group reply has its gift video split before the
                                            // all-mic effect runs. The level is set from the user
                                            // block directly, and the room's ball is updated from
                                            // the room block, which may be null.
                                            if (TextUtils.equals(giftModel.getType(), "group_gift_log")) {
                                                giftChatEntity.splitGiftVideo();
                                            }
                                            GiftLogData.Data.User user = giftModel.getData().getUser();
                                            updateLevel(user.getWealth_level(), user.getNext_wealth_level_percent());
                                            RoomHelper.INSTANCE.showAllMicGiftEffect(giftChatEntity);
                                            GiftLogData.Data.Room room = giftModel.getData().getRoom();
                                            RoomHelper.INSTANCE.updateBall(room == null ? null : room.getBall_percent(), room == null ? null : room.getBall_pic());
                                            if (listener != null) {
                                                listener.onSendGift(giftChatEntity);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> MySingleton.INSTANCE.showVolleyError(getContext(), error));
        jsonObjectRequest.setRetryPolicy(new com.landefen.vika.chat.http.DefaultRetryPolicy(5000, 0, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Opens a wish at a place. Without room state it sends nothing. Here the whole decoded object
     * is parsed, not a msg field, and the listener receives null instead of a chat entity.
     */
    @Override
    public void openWish ( String wishId, int place, onGifSendSuccessListener listener){
        RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (roomStateInfo == null) {
            return;
        }
        String wish_id = "&wish_id=" + wishId + "&place=" + place;
        String apiWishOpen = ApiUtils.INSTANCE.getApiWishOpen(wish_id);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(apiWishOpen, null,
                response -> {
                    try {
                        JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(activity, response);
                        if (null != jsonObject) {
                            User_Vip_Gift data = JSON.parseObject(jsonObject.toString(), User_Vip_Gift.class);
                            List<PrizeBean> mWishRewardList = data.getPrize();
                            // Won prizes are shown in a dialog. One prize with a bag notice of "1"
                            // is enough to set the bag red flag, and the loop stops there.
                            if (mWishRewardList != null && mWishRewardList.size() != 0) {
                                ReceiveRewardDialog receiveRewardDialog = new ReceiveRewardDialog(getContext(), mWishRewardList);
                                receiveRewardDialog.show();
                                for(PrizeBean bean : mWishRewardList) {
                                    if(TextUtils.equals(bean.getBag_notice(),"1")) {
                                        MMKVUtils.INSTANCE.saveBagRed(true);
                                        showBagRedPoint();
                                        break;
                                    }
                                }
                            }
                            // A bean field in the reply is shown and saved directly, without the
                            // timestamp check that updateViewBean applies.
                            if (jsonObject.has("bean")) {
                                String bean = jsonObject.getString("bean");
                                updateMyBeanByShow(bean);
                                MMKVUtils.INSTANCE.saveUserBean(bean);
                            }
                            if(null != listener) {
                                listener.onSendGift(null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> MySingleton.INSTANCE.showVolleyError(getContext(), error));
        jsonObjectRequest.setRetryPolicy(new com.landefen.vika.chat.http.DefaultRetryPolicy(5000, 0, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }

        /**
         * Asks the server to set msg_broadcast to the opposite of its current value. The flag
         * stored afterwards is the value the server returns, and a missing value counts as 0, so
         * broadcast ends up off.
         */
        private void openInconspicuousMode () {
            RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
            if (roomStateInfo != null) {
                String action = roomStateInfo.getUser().isMsg_broadcast() ? "&key=msg_broadcast&value=0" : "&key=msg_broadcast&value=1";
                String userSetting = ApiUtils.INSTANCE.getApiUserSettingCreate(action);
                JsonObjectRequest usersInfoObjResponse = new JsonObjectRequest(userSetting, null,
                        response -> {
                            try {
                                JSONObject usersInfo = MySingleton.INSTANCE.decodeJson(activity, response);
                                if (null != usersInfo) {
                                    int value = usersInfo.optInt("value", 0);
                                    boolean showFlag = value == 1 ? true : false;
                                    roomStateInfo.getUser().setMsg_broadcast(showFlag);
                                    updateInconspicuousMode();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, error -> {

                });
                usersInfoObjResponse.setRetryPolicy(new com.landefen.vika.chat.http.DefaultRetryPolicy(5000, 0, 1.0f));
                MySingleton.INSTANCE.getRequestQueue().add(usersInfoObjResponse);
            }
        }

        /**
         * Updates the sender's wealth level from the gift log. When uid equals the room's id, it
         * also stores the recipient's live level, posts a room-level event and updates the room
         * ball. A null log, or a view whose widgets were never bound, is ignored. A room id that
         * is not a number throws.
         */
        public void updateUserProgress (GiftLogData giftLog, long uid){
            if (null == giftLog || null == mUserLevelFrom) {
                return;
            }
            if (giftLog.getData() != null && giftLog.getData().getUser() != null) {
                GiftLogData.Data.User user = giftLog.getData().getUser();
                updateLevel(user.getWealth_level(), user.getNext_wealth_level_percent());
                RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
                if (roomStateInfo != null) {
                    if (uid == Long.parseLong(roomStateInfo.getId())) {
                        if (giftLog.getData().getTo_user() != null) {
                            GiftLogData.Data.ToUser toUser = giftLog.getData().getTo_user();
                            roomStateInfo.setLive_level(toUser.getLive_level());
                            roomStateInfo.setNext_live_level_percent(toUser.getNext_live_level_percent());
                        }
                        EventBusUtils.INSTANCE.updateRoomLevel();

                        GiftLogData.Data.Room room = giftLog.getData().getRoom();
                        RoomHelper.INSTANCE.updateBall(room == null ? null : room.getBall_percent(), room == null ? null : room.getBall_pic());
                    }
                }
            }
        }


        public void updateViewBean (String updatedBean,long updatedAt){
            if (null == textViewFlower || null == textViewFlower.getContext()) {
                return;
            }
            // Compare timestamps in 50 ms buckets so an older response does not overwrite a newer balance
            long updatedAtBucket = updatedAt / 50L;
            if (updatedAtBucket > updatedBeans / 50L) {
                updatedBeans = updatedAt;
                MMKVUtils.INSTANCE.saveUserBean(updatedBean);
                textViewFlower.setText(ApiExtKt.format3number(updatedBean));
            } else if (updatedAtBucket == updatedBeans / 50L) {
                if (Double.parseDouble(updatedBean) < MMKVUtils.INSTANCE.getUserBean()) {
                    MMKVUtils.INSTANCE.saveUserBean(updatedBean);
                    textViewFlower.setText(ApiExtKt.format3number(updatedBean));
                }
            }
        }

        /**
         * Only redraws the balance text. It neither saves the value nor checks the timestamp.
         */
        public void updateMyBeanByShow (String updatedBean){
            textViewFlower.setText(ApiExtKt.format3number(updatedBean));
        }

        /**
         * Takes a View visibility constant for the bag tab's new-gift dot. Without a bag tab there
         * is no dot reference and the call does nothing.
         */
        public void setBagTip ( int tip)
        {
            if (mNewGiftTip != null) {
                mNewGiftTip.setVisibility(tip);
            }
        }

        /**
         * The adapter's PK user list is reset only when the current recipient is not the room id.
         */
        public void setRestPKUserList () {
            if (mDialogFragment.getUid() != getRoomId()) {
                if (mGiftUserAdapter != null) {
                    mGiftUserAdapter.setRestPKUserList();
                }
            }
        }

        /**
         * Clears the selection on the current page only if that page is a star page.
         */
        public void cleanStarGiftSelectList () {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof GiftStarFragment) {
                ((GiftStarFragment) fragment).cleanStarGiftSelectList();
            }
        }

        /**
         * With the bag page added and visible: when another page is current it returns without
         * changes. When the bag page is current it calls the bag fragment's onStart to refresh it,
         * clears the persisted flag and hides the dot. Otherwise the dot follows the persisted bag
         * red flag.
         */
        public void showBagRedPoint () {
            if (mBagFragment != null && mBagFragment.isAdded() && mBagFragment.isFragmentVisible()) {
                FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) mViewPager.getAdapter();
                if (adapter != null && !(adapter.getItem( mViewPager.getCurrentItem()) instanceof BagFragment)) {
                    return;
                }
                mBagFragment.onStart();
                MMKVUtils.INSTANCE.saveBagRed(false);
                setBagTip(View.GONE);
            } else {
                if (MMKVUtils.INSTANCE.getBagRed()) {
                    setBagTip(VISIBLE);
                } else {
                    setBagTip(GONE);
                }
            }
        }

        /**
         * Passes the call to the current page only if that page is the bag.
         */
        public void updateBagFragmentShowTime () {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof BagFragment) {
                ((BagFragment) fragment).updateBagFragmentShowTime();
            }
        }

        /**
         * Returns 0 when there is no room state. The room id string must be a number.
         */
        private long getRoomId () {
            RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
            if (roomStateInfo != null)
                return Long.parseLong(roomStateInfo.getId());
            return 0;
        }

        /**
         * Returns the dialog fragment set by setRoomPresenter, or null before that call.
         */
        public GiftPickerDialogFragment getGiftPickerDialogFragment () {
            return mDialogFragment;
        }

        /**
         * Closing goes through the dialog fragment, which must already be set.
         */
        @Override
        public void hideGiftPickerView () {
            mDialogFragment.hideGiftDialog();
        }

        /**
         * The dialog fragment keeps the page index so it can reopen it later.
         */
        public void recordLastPage ( int showpage){
            mDialogFragment.recordLastPage(showpage);
        }

        /**
         * Replaces the shared history list and saves null as the gift menu. Until a menu is saved
         * again, initViewPager builds no pages.
         */
        public static void clear () {
            mSendHistoryList = null;
            mSendHistoryList = new ArrayList<>();
            MMKVUtils.INSTANCE.saveGiftMenu(null);
        }

        /**
         * Checking send-all swaps the label to the send-to-all text and hides the nickname.
         * Unchecking restores both. The adapter's select-all state follows the checkbox in both
         * cases.
         */
        @Override
        public void onCheckedChanged (CompoundButton
        buttonView, boolean isChecked){
            if (isChecked) {
                textView_sendto.setText(context.getResources().getString(R.string.room_gift_send_to_all));
                textView_nickname.setVisibility(View.GONE);
            } else {
                textView_sendto.setText(context.getResources().getString(R.string.room_gift_send_to));
                textView_nickname.setVisibility(View.VISIBLE);
            }
            if (mGiftUserAdapter != null) {
                mGiftUserAdapter.selectAll(isChecked);
            }
        }

        /**
         * Returns true when the picker was visible and has been hidden, so the caller can consume
         * the back press. It only sets this view's visibility and does not go through the dialog
         * fragment.
         */
        public boolean onBackPressed () {
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
                return true;
            }
            return false;
        }

    }
