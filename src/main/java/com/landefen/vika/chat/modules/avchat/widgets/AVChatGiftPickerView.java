/*
 * Shows the gift picker panel for a video chat: a row of tabs over a pager of gift, bag and
 * avatar-frame pages, plus the coin balance, the wealth level and a chooser for who receives the
 * gift. The tabs and pages are built from the gift menu cached in MMKV once setRoomPresenter
 * supplies the owning dialog fragment; tapping a tab or swiping a page goes through the select
 * methods, which highlight the tab and tell the dialog fragment which page was last shown. The
 * send methods build query strings around the static recipient fields (to_uid, nick_name, avator)
 * and send Volley requests. Each success reply updates the balance through updateViewBean's
 * timestamp check, starts the local gift effect and calls the caller's listener. The static fields
 * are shared by every instance and go back to their starting values only through clear().
 */
package com.landefen.vika.chat.modules.avchat.widgets;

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
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.utils.model.UserStartData;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.CommonGiftPickerView;
import com.landefen.vika.chat.customview.WrapContentViewPager;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.BagItemList;
import com.landefen.vika.chat.model.GiftData;
import com.landefen.vika.chat.model.GiftListBean;
import com.landefen.vika.chat.model.GiftLogData;
import com.landefen.vika.chat.model.TalkUserList;
import com.landefen.vika.chat.model.UserLevelData;
import com.landefen.vika.chat.modules.avchat.fragment.AVChatGiftPickerDialogFragment;
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager;
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity;
import com.landefen.vika.chat.modules.chatroom.widget.RoomDoodleDialog;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBagDetailDialog;
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog;
import com.landefen.vika.chat.modules.session.gift.GiftFragment;
import com.landefen.vika.chat.modules.session.gift.GiftUserAdapter;
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment;
import com.landefen.vika.chat.modules.session.gift.bag.BagFragment;
import com.landefen.vika.chat.modules.session.gift.onGifSendSuccessListener;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the root, recharge, bag-detail, nickname and doodle views,
 * and as the checked-change listener for the send-to-all checkbox.
 */
public class AVChatGiftPickerView extends CommonGiftPickerView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Activity activity;
    private Context context;

    private LinearLayout mTabLayout;
    private AVChatGiftPickerDialogFragment mDialogFragment;

    private ConstraintLayout mGiftLayoutRoot;
    private ImageView mDoodleImage;
    private GiftUserAdapter mGiftUserAdapter;

    /**
     * Creation time in milliseconds of the last balance that updateViewBean accepted; it starts at
     * 0, so the first stamped update always wins.
     */
    private long updated_at_bean;
    /**
     * Static recipient uid, with -1 meaning none chosen; the send methods reuse it as room_id and
     * created_in_id, so a video chat is keyed by the other user's uid.
     */
    public static long to_uid = -1;
    /**
     * Static value that clear() resets to 0 together with the other static fields.
     */
    public static int selectednumber;
    private WrapContentViewPager mViewPager;
    private AvatarFragment mAvatarFragment;
    private BagFragment mBagFragment;
    private RecyclerView mSendUserGiftList;
    private LinearLayout mSendeGiftLayout;
    /**
     * Invisible anchor whose left margin newTitle sets to the centre of the bag tab; initViewPager
     * pins the bag coin-need layout to both edges of it, which centres that layout under the bag
     * tab.
     */
    private View mmBagTotalBeanNeedLocate;
    private TextView mNewGiftTip;

    /**
     * Static list shared by all instances; clear() drops it and puts a new empty list in its
     * place.
     */
    public static List<TalkUserList.TalkUser> mSendHistoryList = new ArrayList<>();

    /**
     * Gift handed to RoomDoodleDialog; setDoodleStatus takes it from the current GiftFragment and
     * sets it to null when no gift is selected.
     */
    private GiftListBean mDoodlePaint;
    private CheckBox mSendAllBtn;
    private TextView mGiftIntro;  //礼物浅提示
    private TextView gift_end;  //礼物结束语
    private Handler uiHandler;
    private TextView textViewFlower;  //总金额
    private TextView textView_nickname;
    private TextView textView_sendto;
    private LinearLayout mMyAwardLayout;
    private TextView mMyAwardName;
    public static String avator;
    public static String nick_name;
    private TextView mBagTotalBeanNeed;
    private ConstraintLayout mBagTotalBeanNeedLayout;

    private TextView mUserLevelFrom;
    private TextView mUserLevelPercent;
    private ProgressBar mUserLevelProgress;
    /**
     * Set by the first show() so that later shows leave the balance text to the network updates.
     */
    private boolean loaded = false;  //是否已加载

    /**
     * Each constructor calls init after super, so the child layout is inflated into this view
     * before onFinishInflate binds it.
     */
    public AVChatGiftPickerView(Context context) {
        super(context);
        init(context);
    }

    public AVChatGiftPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AVChatGiftPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The pager can only get an adapter once the dialog fragment is known, because the adapter
     * uses that fragment's child fragment manager; this is why building the pager waits for this
     * call.
     */
    public void setRoomPresenter(AVChatGiftPickerDialogFragment dialogFragment){
        mDialogFragment = dialogFragment;
        initViewPager();
    }

    public AVChatGiftPickerDialogFragment getDialogFragment(){
        return mDialogFragment;
    }

    /**
     * Finds the hosting Activity behind a possibly wrapped context, which the dialog and lifecycle
     * checks need. It makes a main-looper handler used to hide the award banner after a delay, and
     * inflates the layout with this view as its parent.
     */
    private void init(Context context) {
        this.context = context;
        this.activity = OtherUtils.scanForActivity(context);
        uiHandler = new Handler(context.getMainLooper());
        LayoutInflater.from(context).inflate(R.layout.room_message_activity_gift_layout, this);
    }

    /**
     * Binds the child views only after inflation is complete, so each findViewById in
     * setupGiftView can find its view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupGiftView();
    }

    /**
     * A toUid of 0 keeps the recipient chosen earlier, and the nickname text is still refreshed
     * from the static field. Only the first call shows the balance cached in MMKV; after that,
     * initBeanAndLevel and the send replies keep it current.
     */
    public void show(long toUid, String nickName, String userPhotoUrl) {
        if(toUid!=0) {
            to_uid = toUid;
            nick_name = nickName;
            avator = userPhotoUrl;
        }
        setVisibility(VISIBLE);
        textView_nickname.setText(nick_name);
        if(loaded) return;

        loaded = true;
        textViewFlower.setText(ApiExtKt.format3number(MMKVUtils.INSTANCE.getUserBean()));
    }

    /**
     * Same recipient update as show(), but it always reloads the cached balance and does not
     * change visibility or the loaded flag.
     */
    public void updateUserInfo(long toUid, String nickName, String userPhotoUrl) {
        if(toUid!=0) {
            to_uid = toUid;
            nick_name = nickName;
            avator = userPhotoUrl;
        }
        textView_nickname.setText(nick_name);
        textViewFlower.setText(ApiExtKt.format3number(MMKVUtils.INSTANCE.getUserBean()));
    }

    /**
     * Puts back the "send to" label and nickname that showMyAwardInfo hid, and removes the award
     * banner.
     */
    private Runnable myawardRunnable =  new Runnable() {
        @Override
        public void run() {
            textView_sendto.setVisibility(VISIBLE);
            textView_nickname.setVisibility(VISIBLE);
            mMyAwardLayout.setVisibility(GONE);
        }
    };

    /**
     * 展示中奖提示
     */
    public void showMyAwardInfo(GiftLogData giftData) {
        if(giftData==null || giftData.getData()==null || giftData.getData().getEffect()==null) return;
        GiftLogData.Data.User user = giftData.getData().getUser();
        if(user==null) return;
        GiftLogData.Data.Effect effect = giftData.getData().getEffect();
        uiHandler.removeCallbacks(myawardRunnable);
        Animation myRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left);
        mMyAwardLayout.setAnimation(myRotateAnimation);
        myRotateAnimation.start();
        mMyAwardLayout.setVisibility(VISIBLE);
        // Action text and prize text are joined with no separator between them.
        mMyAwardName.setText(effect.getAction_text()+effect.getPrize_text());
        textView_sendto.setVisibility(INVISIBLE);
        textView_nickname.setVisibility(INVISIBLE);
        // The sound plays only when the effect has an audio value and the tips switch in MMKV
        // settings is on.
        if(!TextUtils.isEmpty(effect.getAudio()) && MMKVUtils.INSTANCE.getSettingTipsSwitch()) {
            RoomSoundPool.INSTANCE.startSound(getContext(), effect.getAudio(), 0);
        }
        // Passing the record's creation time lets updateViewBean ignore an older balance that
        // arrives after a newer one.
        updateViewBean(user.getBean(), giftData.getCreated_at_ms());
        showBagRedPoint();
        uiHandler.postDelayed(myawardRunnable, 3000);
    }

    /**
     * Hides the lock and voice views, which this panel does not use. It wires the click and check
     * listeners and sets up the recipient list to scroll horizontally.
     */
    protected void setupGiftView() {
        mGiftLayoutRoot = findViewById(R.id.giftLayoutRoot);
        findViewById(R.id.lock_bg).setVisibility(View.GONE);
        findViewById(R.id.lock_image).setVisibility(View.GONE);
        findViewById(R.id.press_voice).setVisibility(View.GONE);

        // A tap on the root background reaches onClick, which closes the picker; child views that
        // handle their own clicks do not pass the tap on.
        mGiftLayoutRoot.setOnClickListener(this);
        mGiftIntro = findViewById(R.id.gift_intro);
        gift_end = findViewById(R.id.gift_end);
        mTabLayout = findViewById(R.id.gift_layout_tab);
        mSendAllBtn = findViewById(R.id.gift_layout_send_all);
        mUserLevelFrom = findViewById(R.id.gift_layout_level_from);
        mUserLevelPercent = findViewById(R.id.gift_layout_level_percent);
        mUserLevelProgress = findViewById(R.id.gift_layout_progressBar_level);
        mDoodleImage = findViewById(R.id.text_doodle);
        mSendAllBtn.setOnCheckedChangeListener(this);
        mDoodleImage.setOnClickListener(this);


        mSendUserGiftList = findViewById(R.id.gift_layout_send_to_ry);
        mSendeGiftLayout = findViewById(R.id.gift_layout_send_to_ll);


        mGiftUserAdapter = new GiftUserAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSendUserGiftList.setLayoutManager(layoutManager);
        mSendUserGiftList.setAdapter(mGiftUserAdapter);

        mViewPager = findViewById(R.id.gift_gift_viewpager);

        textViewFlower = findViewById(R.id.textView_flower);
        mMyAwardName = findViewById(R.id.tv_award_name);
        mMyAwardLayout = findViewById(R.id.my_award_layout);
        textView_sendto = findViewById(R.id.textView_sendto);
        textView_nickname = findViewById(R.id.textView_nickname);
        mBagTotalBeanNeedLayout = findViewById(R.id.bag_total_bean_need_layout);
        mBagTotalBeanNeed = findViewById(R.id.bag_total_bean_need);
        mmBagTotalBeanNeedLocate = findViewById(R.id.total_bean_need_locate);
        findViewById(R.id.recharge).setOnClickListener(this);
        textView_nickname.setOnClickListener(this);
        mBagTotalBeanNeedLayout.setOnClickListener(this);
        // Starts the balance-and-level request right after binding, so the header fills in without
        // waiting for a send.
        initBeanAndLevel();

        // A tap on a recipient writes the static recipient fields, which the lambda parameters
        // shadow by name, and passes the choice to the dialog fragment, so mDialogFragment must
        // already be set. Unchecking send-all makes onCheckedChanged show the nickname again and
        // clear the adapter's select-all state.
        mGiftUserAdapter.setOnClickItemListener((to_uid, nick_name, avator) -> {
            this.to_uid = to_uid;
            this.nick_name = nick_name;
            this.avator = avator;
            mDialogFragment.setData(to_uid, nick_name, avator);

            // setCompoundDrawables draws using the bounds already on the drawable, so the bounds
            // are set to the intrinsic size first; otherwise the down arrow would not appear.
            Drawable drawable= context.getResources().getDrawable(R.drawable.con_xialahui);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView_nickname.setCompoundDrawables(null,null,drawable,null);
            textView_nickname.setText(nick_name);
            mSendAllBtn.setChecked(false);
        });
    }

    /**
     * Does nothing once the pager has page views. It maps each menu entry to a page:
     * "bag_item_list" gives a BagFragment, "avatar_frame_list" gives an AvatarFragment, and any
     * other type gives a GiftFragment. Each page also gets a tab label in the same order, so tab
     * index i always names page i.
     */
    public void initViewPager(){
        if(mViewPager.getChildCount()!=0) return;
        try {
            List<Fragment> fragments = new ArrayList<>();
            UserStartData.MenuConfig.GiftMenu mGiftMenu = MMKVUtils.INSTANCE.getGiftMenu();
            if(mGiftMenu!=null && mGiftMenu.getMenu()!=null) {
                List<UserStartData.MenuConfig.GiftMenu.GiftMenuData> mGiftMenuData = mGiftMenu.getMenu();
                for(UserStartData.MenuConfig.GiftMenu.GiftMenuData data : mGiftMenuData) {
                    if (TextUtils.equals(data.getType(), "bag_item_list")) {
                        fragments.add(mBagFragment = new BagFragment());
                        // newTitle runs before the tab is added, so it measures only the tabs
                        // before the bag tab. With 200 px of earlier tabs, an 80 px bag tab and 8
                        // dp equal to 24 px, the anchor margin is 200 + 40 + 24 = 264 px.
                        mTabLayout.addView(newTitle(data.getName(), true));
                        // 调整背包所需金币的位置
                        mBagTotalBeanNeedLayout.setVisibility(VISIBLE);
                        // Clearing the left constraint and then joining both the left and the
                        // right edges to the anchor centres the coin-need layout horizontally on
                        // it. The layout is hidden again straight away; only initBagTotalBeanNeed
                        // shows it.
                        ConstraintSet set = new ConstraintSet();
                        set.clone(mGiftLayoutRoot);
                        set.clear(mBagTotalBeanNeedLayout.getId(), ConstraintSet.LEFT);
                        set.connect(mBagTotalBeanNeedLayout.getId(), ConstraintSet.LEFT, mmBagTotalBeanNeedLocate.getId(), ConstraintSet.LEFT, 0);
                        set.connect(mBagTotalBeanNeedLayout.getId(), ConstraintSet.RIGHT, mmBagTotalBeanNeedLocate.getId(), ConstraintSet.RIGHT, 0);
                        set.applyTo(mGiftLayoutRoot);
                        //隐藏背包所需金币显示
                        mBagTotalBeanNeedLayout.setVisibility(GONE);
                    } else if (TextUtils.equals(data.getType(), "avatar_frame_list")) {
                        fragments.add(mAvatarFragment = new AvatarFragment());
                        mTabLayout.addView(newTitle(data.getName(), false));
                    } else {
                        fragments.add(new GiftFragment());
                        mTabLayout.addView(newTitle(data.getName(), false));
                    }
                }
                if (mDialogFragment != null) {
                    // Pages come straight from the local list by position. restoreState is
                    // overridden to do nothing, so saved pager state is never applied over these
                    // new fragment instances.
                    mViewPager.setAdapter(new FragmentStatePagerAdapter(getDialogFragment().getChildFragmentManager()) {

                        @Override
                        public Fragment getItem(int position) {
                            return fragments.get(position);
                        }

                        @Override
                        public int getCount() {
                            return fragments.size();
                        }

                        @Override
                        public void restoreState(Parcelable state, ClassLoader loader) {

                        }
                    });
                    // A limit of one less than the page count keeps every page alive, so switching
                    // tabs does not rebuild a page or lose its selection.
                    mViewPager.setOffscreenPageLimit(fragments.size() - 1);//添加缓存，切换时不会重置
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (fragments.get(position) instanceof BagFragment) {
                                selectBag(position);
                            } else if (fragments.get(position) instanceof GiftFragment) {
                                selectStore(position);
                            } else if (fragments.get(position) instanceof AvatarFragment) {
                                selectAvatar(position);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // Opens the page that the menu config names as first, which also highlights
                    // its tab and records it as the last page.
                    showPage(mGiftMenu.getFirst());
                    //商品列表缓存
                    getDialogFragment().getItemList();
                }
            }
        }catch(Exception e){e.getStackTrace();}
    }

    /**
     * Asks for bean, wealth_level and next_wealth_level_percent. A decoded reply saves the bean to
     * MMKV and shows it, fills the level text from the homepage_level format, and shows the
     * percent. For example, "45.8" shows as "45.8%" and sets the progress to 45. This path does
     * not go through updateViewBean, so it leaves updated_at_bean unchanged, and network errors
     * are ignored.
     */
    public void initBeanAndLevel(){
        String url = ApiUtils.INSTANCE.getApiUserInfo("bean|wealth_level|next_wealth_level_percent");
        JsonObjectRequest mRequest = new JsonObjectRequest(url, null,
                response -> {
                    try {
                        JSONObject result = MySingleton.INSTANCE.decodeJson(context, response);
                        if(result!=null) {
                            UserLevelData mUserLevelData = JSON.parseObject(result.toString(), UserLevelData.class);
                            MMKVUtils.INSTANCE.saveUserBean(mUserLevelData.getBean());
                            textViewFlower.setText(ApiExtKt.format3number(mUserLevelData.getBean()));
                            //显示等级
                            mUserLevelFrom.setText(String.format(activity.getResources().getString(R.string.homepage_level),mUserLevelData.getWealth_level()));
                            //设置level进度
                            mUserLevelPercent.setText(mUserLevelData.getNext_wealth_level_percent()+"%");
                            double percent = Double.parseDouble(mUserLevelData.getNext_wealth_level_percent());
                            mUserLevelProgress.setProgress((int) percent);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },
                error -> {
                });
        mRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(mRequest);
    }

    /**
     * Asks for the coins still needed for bag items. A non-empty value shows the layout with a red
     * arrow and the text "need-bean-label, formatted value, bean-label". An empty value or a
     * failed request leaves the layout hidden.
     */
    public void initBagTotalBeanNeed(){
        String url = ApiUtils.INSTANCE.getApiUserInfo("bag_item_bean_need");
        JsonObjectRequest mRequest = new JsonObjectRequest(url, null,
                response -> {
                    try {
                        JSONObject result = MySingleton.INSTANCE.decodeJson(activity, response);
                        if(result!=null) {
                            String bean_need = result.getString("bag_item_bean_need");
                            if(!TextUtils.isEmpty(bean_need)){
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_youjiantou_red2);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                mBagTotalBeanNeed.setCompoundDrawables(null, null, drawable, null);
                                mBagTotalBeanNeed.setText(getResources().getString(R.string.bean_need_bean) + " " + ApiExtKt.format3number(bean_need) + " " + getResources().getString(R.string.bean));
                                mBagTotalBeanNeedLayout.setVisibility(VISIBLE);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },
                error -> { });
        mRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1f));
        MySingleton.INSTANCE.getRequestQueue().add(mRequest);
    }

    /**
     * Dispatches by view id for every click source wired in setupGiftView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.giftLayoutRoot:
                if (activity != null && !activity.isFinishing()) {
                    hideGiftPickerView();
                }
                break;

            case R.id.recharge:
                // Each dialog opens only when the host is an AppCompatActivity and no fragment
                // with the same tag already exists, so repeated taps do not stack copies.
                if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("RoomRechargeDialog") == null) {
                    RoomRechargeDialog dialog = new RoomRechargeDialog();
                    Bundle bundle = new Bundle();
                    // The created_in value "video_chat" tells the dialog which context opened it,
                    // the same value the send requests use.
                    bundle.putString("created_in", "video_chat");
                    dialog.setArguments(bundle);
                    dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomRechargeDialog");
                }
                break;

            case R.id.bag_total_bean_need_layout:
                // 跳转背包明细
                if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("RoomBagDetailDialog") == null) {
                    RoomBagDetailDialog dialog = new RoomBagDetailDialog();
                    dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomBagDetailDialog");
                }
                break;
            case R.id.textView_nickname:
                // The nickname works as a toggle for the recipient list, and the arrow icon shows
                // its state.
                if(mSendeGiftLayout.getVisibility()==View.VISIBLE){
                    hideSendUserPopwin();
                }else {
                    showSendUserPopwin();
                }
                break;
            case R.id.text_doodle:
                if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("RoomDoodleDialog") == null) {
                    RoomDoodleDialog dialog = new RoomDoodleDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mDoodlePaint", mDoodlePaint);
                    // In a video chat there is no room id, so both roomid and to_uid carry the
                    // recipient uid. The picker is then closed, even when a doodle dialog was
                    // already open.
                    bundle.putLong("roomid", to_uid);
                    bundle.putLong("to_uid", to_uid);
                    bundle.putString("created_in", "video_chat");
                    dialog.setArguments(bundle);
                    dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RoomDoodleDialog");
                }
                if (activity != null && !activity.isFinishing()) {
                    hideGiftPickerView();
                }
                break;
        }
    }

    /**
     * 设置礼物浅提示语，不能 setText(null)
     */
    public void setGiftIntro(String alert) {
        if(alert==null || alert.trim().isEmpty()){
            mGiftIntro.setVisibility(GONE);
        }else{
            mGiftIntro.setVisibility(VISIBLE);
            mGiftIntro.setText(alert);
        }
    }

    /**
     * 礼物结束语，为空时隐藏
     */
    public void setGiftEnd(String alert) {
        if(alert==null || alert.trim().isEmpty()){
            gift_end.setVisibility(GONE);
        }else{
            gift_end.setVisibility(VISIBLE);
            gift_end.setText(alert);
        }
    }

    /**
     * Inflates a tab item without attaching it, so the caller adds it. The click handler scans
     * mTabLayout to find the index of the tapped label and ignores a tap on the page already
     * shown.
     */
    private View newTitle(String lable, boolean isBag) {
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.giftview_tab_item, mTabLayout, false);
        TextView textView = layout.findViewById(R.id.item_button);
        textView.setText(lable);
        textView.setOnClickListener(v -> {
            for (int i = 0; i < mTabLayout.getChildCount(); i++) {
                TextView view = mTabLayout.getChildAt(i).findViewById(R.id.item_button);
                if (v == view) {
                    if(mViewPager.getCurrentItem()==i) return;
                    Fragment fragment = getCurrentFragment();
                    if (fragment instanceof BagFragment) {
                        selectBag(i);
                    } else if (fragment instanceof GiftFragment) {
                        selectStore(i);
                    } else if (fragment instanceof AvatarFragment) {
                        selectAvatar(i);
                    }

                    break;
                }
            }
        });
        // For the bag tab only, the tip view is kept for setBagTip. Both views are measured with
        // unspecified specs so their widths can be read before layout.
        if(isBag){
            mNewGiftTip = layout.findViewById(R.id.new_gift_tip);
            mTabLayout.measure(0, 0);
            layout.measure(0, 0);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mmBagTotalBeanNeedLocate.getLayoutParams();
            // 定位到背包标签的中心，再加 8dp
            params.setMargins(mTabLayout.getMeasuredWidth() + layout.getMeasuredWidth() / 2 + OtherUtils.dpToPx(8), 0, 0, 0);
            mmBagTotalBeanNeedLocate.setLayoutParams(params);
        }
        return layout;
    }

    /**
     * Only index number is bold and in the main colour; every other tab is normal and
     * half-transparent white. A number outside the tab range leaves all tabs normal.
     */
    private void setTabColor(int number) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ConstraintLayout layout = (ConstraintLayout) mTabLayout.getChildAt(i);
            TextView textView = layout.findViewById(R.id.item_button);
            if (number == i) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.mainColor));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(R.color.white50));
            }
        }
    }

    /**
     * Returns the list fragment at the pager's current position, or null when there is no adapter,
     * because the failed cast or call is caught.
     */
    public Fragment getCurrentFragment() {
        try {
            return ((FragmentStatePagerAdapter) mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
        }catch(Exception e){
            e.getStackTrace();
        }
        return null;
    }

    public AvatarFragment getAvatarFragment() {  return mAvatarFragment; }

    /**
     * Returns -1 when there is no menu config, no pager, no adapter or no pages; otherwise it
     * returns the pager position.
     */
    public int getCurrentItem(){
        try {
            if (MMKVUtils.INSTANCE.getGiftMenu() == null || mViewPager == null || mViewPager.getAdapter() == null || mViewPager.getAdapter().getCount() == 0) {
                return -1;
            } else {
                return mViewPager.getCurrentItem();
            }
        }catch(Exception e){e.getStackTrace();}
        return -1;
    }

    /**
     * Goes through the tab's click handler, so it does nothing if num is already current. A num at
     * or beyond the tab count is ignored.
     */
    public void showLastPage(int num) {
        if(num<mTabLayout.getChildCount()) {
            mTabLayout.getChildAt(num).findViewById(R.id.item_button).performClick();
        }
    }

    /**
     * Used for the first page opened. It clears the selection count on every GiftFragment, then
     * resets tab colour, doodle button, red point, intro and end text. The page is recorded only
     * while the activity is still alive.
     */
    public void showPage(int num) {
        mViewPager.setCurrentItem(num);
        for(int i=0;i<mTabLayout.getChildCount();i++){
            try {
                FragmentStatePagerAdapter mFragmentPager = (FragmentStatePagerAdapter)mViewPager.getAdapter();
                if (mFragmentPager != null) {
                    Fragment fragment = mFragmentPager.getItem(i);
                    if (fragment instanceof GiftFragment) {
                        ((GiftFragment)fragment).refreshSelectedNumber(0);
                    }
                }
            }catch(Exception e){e.getStackTrace();}
        }
        setTabColor(num);
        mDoodleImage.setVisibility(GONE);
        showBagRedPoint();
        setGiftIntro("");
        setGiftEnd("");

        if(activity != null && !activity.isFinishing()) {
            recordLastPage(num);
        }
    }

    /**
     * Hides the bag coin-need layout and clears the selection count of the first BagFragment only.
     * Intro and end text are left as they are.
     */
    public void selectStore(int num) {
        mViewPager.setCurrentItem(num);
        mBagTotalBeanNeedLayout.setVisibility(GONE);
        for(int i=0;i<mTabLayout.getChildCount();i++){
            try {
                FragmentStatePagerAdapter mFragmentPager = (FragmentStatePagerAdapter)mViewPager.getAdapter();
                if (mFragmentPager != null) {
                    Fragment fragment = mFragmentPager.getItem(i);
                    if (fragment instanceof BagFragment) {
                        ((BagFragment)fragment).refreshSelectedNumber(0);
                        break;
                    }
                }
            }catch(Exception e){e.getStackTrace();}
        }
        setTabColor(num);
        mDoodleImage.setVisibility(GONE);
        showBagRedPoint();
        if(activity != null && !activity.isFinishing()) {
            recordLastPage(num);
        }
    }

    /**
     * Same as selectStore, except that the doodle button's visibility is not changed.
     */
    public void selectAvatar(int num) {
        mViewPager.setCurrentItem(num);
        mBagTotalBeanNeedLayout.setVisibility(GONE);
        for(int i=0;i<mTabLayout.getChildCount();i++){
            try {
                FragmentStatePagerAdapter mFragmentPager = (FragmentStatePagerAdapter)mViewPager.getAdapter();
                if (mFragmentPager != null) {
                    Fragment fragment = mFragmentPager.getItem(i);
                    if (fragment instanceof BagFragment) {
                        ((BagFragment)fragment).refreshSelectedNumber(0);
                        break;
                    }
                }
            }catch(Exception e){e.getStackTrace();}
        }
        setTabColor(num);
        showBagRedPoint();
        if(activity != null && !activity.isFinishing()) {
            recordLastPage(num);
        }
    }

    /**
     * Clears the selection on every GiftFragment. The persisted bag red flag is cleared before
     * showBagRedPoint reads it, so opening the bag always hides the tip. The coin-need layout is
     * not shown here; only initBagTotalBeanNeed shows it.
     */
    public void selectBag(int num) {
        mViewPager.setCurrentItem(num);
        for(int i=0;i<mTabLayout.getChildCount();i++){
            try {
                FragmentStatePagerAdapter mFragmentPager = (FragmentStatePagerAdapter)mViewPager.getAdapter();
                if (mFragmentPager != null) {
                    Fragment fragment = mFragmentPager.getItem(i);
                    if (fragment instanceof GiftFragment) {
                        ((GiftFragment)fragment).refreshSelectedNumber(0);
                    }
                }
            }catch(Exception e){e.getStackTrace();}
        }
        setTabColor(num);
        mDoodleImage.setVisibility(GONE);
        MMKVUtils.INSTANCE.saveBagRed(false);
        showBagRedPoint();
        setGiftIntro("");
        setGiftEnd("");
        if(activity != null && !activity.isFinishing()) {
            recordLastPage(num);
        }
    }

    /**
     * A gift with a non-zero paint value shows the doodle button. The paint gift is read from the
     * current GiftFragment, not from the argument. A null argument hides the button and forgets
     * the paint gift.
     */
    public void setDoodleStatus(GiftListBean giftListBean){
        if(giftListBean!=null){
            mDoodleImage.setVisibility(giftListBean.getPaint()!=0 ? VISIBLE : GONE);
            Fragment fragment = getCurrentFragment();
            if(fragment instanceof GiftFragment){
                mDoodlePaint = ((GiftFragment) fragment).getSelectedGift();
            }
        }else{
            mDoodleImage.setVisibility(GONE);
            mDoodlePaint = null;
        }
    }

    /**
     * Reloads the adapter around the current recipient. The send-all checkbox appears only when
     * more than one user is on the mic list, and the arrow points up while the list is open.
     */
    private void showSendUserPopwin() {
        mSendeGiftLayout.setVisibility(View.VISIBLE);
        mGiftUserAdapter.setData(to_uid);
        mSendAllBtn.setVisibility(mGiftUserAdapter.getAllUserOnMicList().size()>1 ? View.VISIBLE : View.GONE);
        mGiftUserAdapter.notifyDataSetChanged();

        Drawable drawable= context.getResources().getDrawable(R.drawable.icon_shanglahui);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView_nickname.setCompoundDrawables(null,null,drawable,null);
    }

    /**
     * Closes the recipient list and shows the down arrow again, as when a recipient is picked.
     */
    public void hideSendUserPopwin() {
        mSendeGiftLayout.setVisibility(View.GONE);
        Drawable drawable= context.getResources().getDrawable(R.drawable.con_xialahui);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView_nickname.setCompoundDrawables(null,null,drawable,null);
    }

    /**
     * Unchecking sends the change through onCheckedChanged, which puts back the single-recipient
     * label and clears select-all in the adapter.
     */
    public void hideSendAllMic() {
        mSendAllBtn.setChecked(false);
    }

    @Override
    public void sendAllMicGift(int selectCount,String giftId, BagItemList.BagItem item, onGifSendSuccessListener listener) {
    }

    @Override
    public void sendAvatarGift(String period, String id, boolean isMine, onGifSendSuccessListener listener) {
        if(period==null || id==null) return;
        String param = "&uid="+MMKVUtils.INSTANCE.getUid();
        param += "&to_uid="+ (isMine ? MMKVUtils.INSTANCE.getUid() : to_uid);
        param += "&room_id="+to_uid;
        param += "&created_in=video_chat";
        param += "&created_in_id="+to_uid;
        param += "&avatar_frame_id="+id;
        param += "&day="+period;
        String url = ApiUtils.INSTANCE.getApiMallBuyAvatarFrame(param);

        JsonObjectRequest mRequest = new JsonObjectRequest(url, null,
                response -> {
                    try {
                        JSONObject result = MySingleton.INSTANCE.decodeJson(activity, response);
                        if(result!=null) {
                            // The reply's "msg" is parsed twice: once as GiftData for the balance,
                            // and once into GiftChatEntity for the effect and the listener.
                            GiftData mGiftData = JSON.parseObject(result.getString("msg"), GiftData.class);
                            if(mGiftData!=null && mGiftData.getData()!=null) {
                                //更新美豆值
                                if(mGiftData.getData().getUser()!=null)
                                    updateViewBean(mGiftData.getData().getUser().getBean(), mGiftData.getCreated_at_ms());
                                GiftChatEntity giftChatEntity = new GiftChatEntity(String.valueOf(to_uid), result.get("msg").toString());
                                if (giftChatEntity.getGiftModel() != null) {
                                    GiftLogData giftData = giftChatEntity.getGiftModel();
                                    if (giftData != null && giftData.getData() != null && giftData.getData().getUser() != null) {
                                        GiftLogData.Data.User user = giftData.getData().getUser();
                                        //显示等级
                                        mUserLevelFrom.setText(String.format(activity.getResources().getString(R.string.homepage_level), user.getWealth_level()));
                                        //设置level进度
                                        mUserLevelPercent.setText(user.getNext_wealth_level_percent()+"%");
                                        double percent = Double.parseDouble(user.getNext_wealth_level_percent());
                                        mUserLevelProgress.setProgress((int) percent);
                                        // The level, the effect and the listener callback only run
                                        // when the gift model has user data; otherwise only the
                                        // balance may change.
                                        showLocalGiftEffect(giftChatEntity);
                                        if (listener != null) {
                                            listener.onSendGift(giftChatEntity);
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },
                error -> {
                    MySingleton.INSTANCE.showVolleyError(getContext(), error);
                });
        // Volley's policy here means a 5000 ms timeout with zero retries, so a timed-out purchase
        // is not sent again automatically.
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(5000, 0, 1);
        mRequest.setRetryPolicy(retryPolicy);
        MySingleton.INSTANCE.getRequestQueue().add(mRequest);
    }

    @Override
    public void sendStoreGift(int selectCount, String giftId, onGifSendSuccessListener listener) {
        if(giftId==null || TextUtils.equals(giftId,"-1")) return;

        // The recipient is always to_uid; unlike the bag and avatar paths, there is no option to
        // send to yourself.
        String param = "&gift_id="+giftId+"&to_uid="+to_uid+"&room_id="+to_uid+"&number="+selectCount+"&created_in=video_chat&created_in_id="+to_uid;
        String url = ApiUtils.INSTANCE.getApiGiftLogCreate(param);

        JsonObjectRequest mRequest = new JsonObjectRequest(url, null,
                response -> {
                    try {
                        JSONObject result = MySingleton.INSTANCE.decodeJson(activity, response);
                        if(result!=null) {
                            //更新美豆值
                            GiftData mGiftData = JSON.parseObject(result.getString("msg"), GiftData.class);
                            if(mGiftData!=null && mGiftData.getData()!=null) {
                                if(mGiftData.getData().getUser()!=null)
                                    updateViewBean(mGiftData.getData().getUser().getBean(), mGiftData.getCreated_at_ms());
                                GiftChatEntity giftChatEntity = new GiftChatEntity(String.valueOf(to_uid), result.get("msg").toString());
                                if (giftChatEntity.getGiftModel() != null) {
                                    GiftLogData giftData = giftChatEntity.getGiftModel();
                                    if (giftData != null && giftData.getData() != null && giftData.getData().getUser() != null) {
                                        GiftLogData.Data.User user = giftData.getData().getUser();
                                        //显示等级
                                        mUserLevelFrom.setText(String.format(activity.getResources().getString(R.string.homepage_level), user.getWealth_level()));
                                        //设置level进度
                                        mUserLevelPercent.setText(user.getNext_wealth_level_percent()+"%");
                                        double percent = Double.parseDouble(user.getNext_wealth_level_percent());
                                        mUserLevelProgress.setProgress((int) percent);
                                        showLocalGiftEffect(giftChatEntity);
                                        if (listener != null) {
                                            listener.onSendGift(giftChatEntity);
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },
                error -> {
                    MySingleton.INSTANCE.showVolleyError(getContext(), error);
                });
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1);
        mRequest.setRetryPolicy(retryPolicy);
        MySingleton.INSTANCE.getRequestQueue().add(mRequest);
    }

    @Override
    public void sendBagGift(final int number, boolean isMine, String id, BagItemList.BagItem item, onGifSendSuccessListener listener) {
        // Sends only bag items of type "gift"; a null id or "-1" is ignored. Note that item is
        // read for its type before any null check.
        if(id==null || TextUtils.equals(id,"-1") || !TextUtils.equals(item.getType(), "gift")) return;

        // 送出礼物走这个接口
        String param = "&gift_id="+id+"&to_uid="+(isMine ? MMKVUtils.INSTANCE.getUid() : to_uid)+"&room_id="+to_uid+"&number="+number+"&created_in=video_chat&created_in_id="+to_uid+"&created_from=bag";
        String url = ApiUtils.INSTANCE.getApiGiftLogCreate(param);

        JsonObjectRequest mRequest = new JsonObjectRequest(url, null,
                response -> {
                    try {
                        JSONObject result = MySingleton.INSTANCE.decodeJson(activity, response);
                        if(result!=null) {
                            //刷新背包数据
                            if(mBagFragment!=null && mBagFragment.isAdded()) {
                                mBagFragment.refreshBagItem(id, number);
                            }
                            GiftData mGiftData = JSON.parseObject(result.getString("msg"), GiftData.class);
                            if(mGiftData!=null && mGiftData.getData()!=null) {
                                if(mGiftData.getData().getUser()!=null) updateViewBean(mGiftData.getData().getUser().getBean(), mGiftData.getCreated_at_ms());
                                GiftChatEntity giftChatEntity = new GiftChatEntity(String.valueOf(to_uid), result.get("msg").toString());
                                // Unlike the store and avatar paths, this reply does not update
                                // the level views; it only plays the effect and calls the
                                // listener.
                                if (giftChatEntity.getGiftModel() != null && giftChatEntity.getGiftModel()!=null) {
                                    showLocalGiftEffect(giftChatEntity);
                                    if (listener != null) {
                                        listener.onSendGift(giftChatEntity);
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },
                error -> {
                    MySingleton.INSTANCE.showVolleyError(getContext(), error);
                });
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1);
        mRequest.setRetryPolicy(retryPolicy);
        MySingleton.INSTANCE.getRequestQueue().add(mRequest);
    }

    /**
     * Compares times in 50 ms buckets. A newer bucket always replaces the balance, an older one is
     * ignored, and the same bucket only lowers it. For example, after 1000049 ms (bucket 20000), a
     * reply at 1000020 ms is the same bucket and is kept only if smaller, while one at 1000050 ms
     * (bucket 20001) always replaces it.
     */
    public void updateViewBean(String bean, long timeMs) {
        // 多个请求同个时刻同时返回,用时间戳来判断是否是最新
        if(textViewFlower!=null && textViewFlower.getContext()!=null) {
            long timeNew = timeMs / 50;
            long timeOld = (updated_at_bean) / 50;
            if (timeNew > timeOld) {
                updated_at_bean = timeMs;
                MMKVUtils.INSTANCE.saveUserBean(bean);
                textViewFlower.setText(ApiExtKt.format3number(bean));
            } else if (timeNew == timeOld) {
                // When two replies land in the same bucket, the smaller balance is taken as the
                // one after more spending. This path requires bean to parse as a number.
                if (Double.parseDouble(bean) < MMKVUtils.INSTANCE.getUserBean()) {
                    MMKVUtils.INSTANCE.saveUserBean(bean);
                    textViewFlower.setText(ApiExtKt.format3number(bean));
                }
            }
        }
    }

    /**
     * Changes only the text; it neither saves to MMKV nor moves updated_at_bean.
     */
    public void updateMyBeanByShow(String bean) {
        textViewFlower.setText(ApiExtKt.format3number(bean));
    }

    /**
     * Does nothing until the bag tab has been built, because mNewGiftTip is set only in newTitle.
     */
    public void setBagTip(int visibility){
        if(mNewGiftTip!=null) mNewGiftTip.setVisibility(visibility);
    }

    //背包小红点
    public void showBagRedPoint(){
        if(mBagFragment!=null && mBagFragment.isAdded() && mBagFragment.isFragmentVisible()) {
            FragmentStatePagerAdapter mFragmentPager = (FragmentStatePagerAdapter) mViewPager.getAdapter();
            if (mFragmentPager != null) {
                Fragment fragment = mFragmentPager.getItem(mViewPager.getCurrentItem());
                if (!(fragment instanceof BagFragment)) return;
            }
            mBagFragment.onStart();
            //消除小红点
            MMKVUtils.INSTANCE.saveBagRed(false);
            setBagTip(GONE);
        }else {
            //更新小红点
            if (MMKVUtils.INSTANCE.getBagRed()) {
                setBagTip(VISIBLE);
            }else {
                setBagTip(GONE);
            }
        }
    }

    /**
     * Passes the call on only when the current page is the bag; otherwise it does nothing.
     */
    public void updateBagFragmentShowTime(){
        Fragment fragment = getCurrentFragment();
        if(fragment instanceof BagFragment){
            ((BagFragment) fragment).updateBagFragmentShowTime();
        }
    }

    @Override
    public void hideGiftPickerView() {
        mDialogFragment.hideGiftDialog();
    }

    /**
     * Stores the page index in the dialog fragment, which keeps it between openings.
     */
    public void recordLastPage(int num) {
        mDialogFragment.recordLastPage(num);
    }

    /**
     * Plays the sender's own gift animation straight from the reply; a missing entity or gift
     * model is ignored.
     */
    public void showLocalGiftEffect(GiftChatEntity giftChatEntity) {
        if(giftChatEntity==null) return;
        GiftLogData giftLogData = giftChatEntity.getGiftModel();
        if(giftLogData==null) return;
        RoomGiftsManager.INSTANCE.startMyGiftInfo(giftLogData);
    }

    /**
     * Puts every static field back to its starting value, including to_uid -1, so the next chat
     * starts with no recipient.
     */
    public static void clear() {
        avator = null;
        nick_name = null;
        selectednumber = 0;
        to_uid = -1;
        mSendHistoryList = null;
        mSendHistoryList = new ArrayList<>();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            textView_sendto.setText(context.getResources().getString(R.string.room_gift_send_to_all));
            textView_nickname.setVisibility(View.GONE);
        }else{
            textView_sendto.setText(context.getResources().getString(R.string.room_gift_send_to));
            textView_nickname.setVisibility(View.VISIBLE);
        }
        if(mGiftUserAdapter !=null) mGiftUserAdapter.selectAll(isChecked);
    }

    /**
     * Hides only this view, not the dialog. It returns true when it consumed the back press, so
     * the caller can stop handling it.
     */
    public boolean onBackPressed() {
        if(getVisibility()==VISIBLE){
            setVisibility(GONE);
            return true;
        }
        return false;
    }
}
