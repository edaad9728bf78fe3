/*
 * Gives typed, non-null references to the views of the activity_homepage layout, found once and
 * then read as plain fields. Callers either use inflate, which inflates the layout and hands its
 * root to bind, or call bind on a view already inflated from that layout. bind looks up each
 * required id under the root in a fixed order. When all of them are found it passes them to the
 * private constructor; at the first missing one it stops and throws a NullPointerException that
 * names that id. The views with ids homepage_bottom and seat_1 to seat_4 are wrapped in their own
 * binding classes, and no field changes after construction.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.chip.ChipGroup;
import com.lcodecore.extextview.ExpandTextView;

import org.libpag.PAGImageView;

/**
 * Every public field is final and set only by the constructor, which only bind calls, and bind
 * checks each lookup for null first, so a built instance holds no null reference. The instance
 * only points at views in the inflated tree; it does not inflate, detach or release any of them
 * after bind returns.
 */
public final class ActivityHomepageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SimpleDraweeView is the Fresco image view; this one comes from R.id.audio_ani, the first id
   * bind checks, so a layout that lacks it reports audio_ani even when other ids are also absent.
   */
  @NonNull
  public final SimpleDraweeView audioAni;

  @NonNull
  public final LinearLayout audioLayout;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for audio_line,
   * and only View methods are reachable through this field.
   */
  @NonNull
  public final View audioLine;

  @NonNull
  public final TextView audioModify;

  @NonNull
  public final ImageView audioStart;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final TextView brokerNameTv;

  @NonNull
  public final SimpleDraweeView btnSign;

  @NonNull
  public final ImageView copyHomepageId;

  /**
   * A ConstraintLayout Guideline is a View, so it is looked up and required like any visible view;
   * removing guideline from the layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView homepageAge;

  @NonNull
  public final ImageView homepageAgent;

  @NonNull
  public final LinearLayout homepageAudioLayout;

  @NonNull
  public final ImageView homepageAvatar;

  @NonNull
  public final View homepageAvatarBg;

  @NonNull
  public final ImageView homepageAvatarBlock;

  @NonNull
  public final View homepageAvatarBlockBg;

  @NonNull
  public final ImageView homepageBack;

  @NonNull
  public final ImageView homepageBg;

  /**
   * Holds a HomepageBottomBinding, not a View: bind finds the view with id homepage_bottom and
   * binds it with that class, so the views inside that section are read through this object's own
   * members.
   */
  @NonNull
  public final HomepageBottomBinding homepageBottom;

  @NonNull
  public final ImageView homepageClubBg;

  @NonNull
  public final TextView homepageClubLevel;

  @NonNull
  public final TextView homepageClubName;

  @NonNull
  public final LinearLayout homepageClubProtectLayout;

  @NonNull
  public final TextView homepageDiscipleCount;

  @NonNull
  public final LinearLayout homepageDiscipleLayout;

  @NonNull
  public final ImageView homepageDynamicArrow;

  @NonNull
  public final ImageView homepageDynamicImage1;

  @NonNull
  public final ImageView homepageDynamicImage2;

  @NonNull
  public final ImageView homepageDynamicImage3;

  @NonNull
  public final ImageView homepageDynamicImage4;

  @NonNull
  public final ConstraintLayout homepageDynamicLayout;

  @NonNull
  public final TextView homepageDynamicNoData;

  @NonNull
  public final ConstraintLayout homepageDynamicNoDataLayout;

  @NonNull
  public final TextView homepageDynamicNoDataTitle;

  @NonNull
  public final TextView homepageDynamicTitle;

  @NonNull
  public final ConstraintLayout homepageDynamicTitleLayout;

  @NonNull
  public final ImageView homepageEditMore;

  @NonNull
  public final TextView homepageFansCount;

  @NonNull
  public final LinearLayout homepageFansLayout;

  @NonNull
  public final TextView homepageFavCount;

  @NonNull
  public final LinearLayout homepageFavListLayout;

  @NonNull
  public final ConstraintLayout homepageGiftLayout;

  @NonNull
  public final TextView homepageGiftTitle;

  @NonNull
  public final TextView homepageHeight;

  @NonNull
  public final LinearLayout homepageHwjLayout;

  @NonNull
  public final TextView homepageId;

  @NonNull
  public final SimpleDraweeView homepageInRoomAni;

  @NonNull
  public final ImageView homepageInRoomAvatar;

  @NonNull
  public final View homepageInRoomAvatarBg;

  @NonNull
  public final TextView homepageInRoomNickname;

  @NonNull
  public final TextView homepageInRoomText;

  @NonNull
  public final TextView homepageInviteCount;

  @NonNull
  public final LinearLayout homepageInviteLayout;

  @NonNull
  public final TextView homepageJob;

  /**
   * Material ChipGroup found by R.id.homepage_label; bind only checks that it exists and neither
   * adds nor reads chips.
   */
  @NonNull
  public final ChipGroup homepageLabel;

  @NonNull
  public final HorizontalScrollView homepageLabelLayout;

  @NonNull
  public final TextView homepageLastOnline;

  /**
   * StrokeTextView comes from the app's chat.customview package; because the field has that exact
   * type, the view at homepage_live_level must be that class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView homepageLiveLevel;

  @NonNull
  public final TextView homepageLocation;

  @NonNull
  public final ConstraintLayout homepageMusicLayout;

  @NonNull
  public final TextView homepageMusicTitle;

  @NonNull
  public final TextView homepageNickname;

  @NonNull
  public final TextView homepageNicknameTop;

  @NonNull
  public final ImageView homepageNoble;

  @NonNull
  public final TextView homepageRemark;

  @NonNull
  public final TextView homepageRoom;

  @NonNull
  public final NestedScrollView homepageScrollView;

  /**
   * ExpandTextView comes from the com.lcodecore.extextview library and is stored with that exact
   * type, so the same class rule as for the stroke text views applies.
   */
  @NonNull
  public final ExpandTextView homepageSign;

  @NonNull
  public final TextView homepageStarSign;

  @NonNull
  public final TextView homepageToRoomText;

  @NonNull
  public final ConstraintLayout homepageTopLayout;

  @NonNull
  public final StrokeTextView homepageWealthLevel;

  @NonNull
  public final TextView homepageWeight;

  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final ImageView itemJoinBroker;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ImageView itemRenewBroker;

  @NonNull
  public final ImageView itemSignBroker;

  @NonNull
  public final SimpleDraweeView like;

  /**
   * line12, line13, line4, line7 and line9 are typed as plain View, like audioLine; bind still
   * requires each id, though only View methods are reachable through them.
   */
  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line4;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  /**
   * mainLayout is found among rootView's descendants, so it is a different view from the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView noAudio;

  /**
   * PAGImageView from org.libpag; bind only finds it and loads nothing into it.
   */
  @NonNull
  public final PAGImageView pag;

  /**
   * Found by R.id.recyclerView_gift_wall; bind sets neither an adapter nor a layout manager on it,
   * so these come from layout attributes or from code that uses this field.
   */
  @NonNull
  public final RecyclerView recyclerViewGiftWall;

  @NonNull
  public final RecyclerView recyclerViewMusic;

  /**
   * seat1 to seat4 are four separate ItemIntimateViewBinding objects, one for each of the views
   * seat_1 to seat_4, so one binding class is reached four times through different fields.
   */
  @NonNull
  public final ItemIntimateViewBinding seat1;

  @NonNull
  public final ItemIntimateViewBinding seat2;

  @NonNull
  public final ItemIntimateViewBinding seat3;

  @NonNull
  public final ItemIntimateViewBinding seat4;

  /**
   * This Space is androidx.legacy.widget.Space, not android.widget.Space; the class the layout
   * uses must be assignable to it, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final Space topLayoutMargin8Line;

  @NonNull
  public final Space topMainLayoutLine;

  @NonNull
  public final ImageView userInfoBg;

  /**
   * Only bind calls this private constructor, passing every reference in one fixed order. More
   * than thirty parameters are TextView and several more share other types, so two swapped
   * arguments still compile; the argument order in bind's call must match this list exactly.
   */
  private ActivityHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView audioAni, @NonNull LinearLayout audioLayout,
      @NonNull View audioLine, @NonNull TextView audioModify, @NonNull ImageView audioStart,
      @NonNull TextView audioTime, @NonNull TextView brokerNameTv,
      @NonNull SimpleDraweeView btnSign, @NonNull ImageView copyHomepageId,
      @NonNull Guideline guideline, @NonNull TextView homepageAge, @NonNull ImageView homepageAgent,
      @NonNull LinearLayout homepageAudioLayout, @NonNull ImageView homepageAvatar,
      @NonNull View homepageAvatarBg, @NonNull ImageView homepageAvatarBlock,
      @NonNull View homepageAvatarBlockBg, @NonNull ImageView homepageBack,
      @NonNull ImageView homepageBg, @NonNull HomepageBottomBinding homepageBottom,
      @NonNull ImageView homepageClubBg, @NonNull TextView homepageClubLevel,
      @NonNull TextView homepageClubName, @NonNull LinearLayout homepageClubProtectLayout,
      @NonNull TextView homepageDiscipleCount, @NonNull LinearLayout homepageDiscipleLayout,
      @NonNull ImageView homepageDynamicArrow, @NonNull ImageView homepageDynamicImage1,
      @NonNull ImageView homepageDynamicImage2, @NonNull ImageView homepageDynamicImage3,
      @NonNull ImageView homepageDynamicImage4, @NonNull ConstraintLayout homepageDynamicLayout,
      @NonNull TextView homepageDynamicNoData,
      @NonNull ConstraintLayout homepageDynamicNoDataLayout,
      @NonNull TextView homepageDynamicNoDataTitle, @NonNull TextView homepageDynamicTitle,
      @NonNull ConstraintLayout homepageDynamicTitleLayout, @NonNull ImageView homepageEditMore,
      @NonNull TextView homepageFansCount, @NonNull LinearLayout homepageFansLayout,
      @NonNull TextView homepageFavCount, @NonNull LinearLayout homepageFavListLayout,
      @NonNull ConstraintLayout homepageGiftLayout, @NonNull TextView homepageGiftTitle,
      @NonNull TextView homepageHeight, @NonNull LinearLayout homepageHwjLayout,
      @NonNull TextView homepageId, @NonNull SimpleDraweeView homepageInRoomAni,
      @NonNull ImageView homepageInRoomAvatar, @NonNull View homepageInRoomAvatarBg,
      @NonNull TextView homepageInRoomNickname, @NonNull TextView homepageInRoomText,
      @NonNull TextView homepageInviteCount, @NonNull LinearLayout homepageInviteLayout,
      @NonNull TextView homepageJob, @NonNull ChipGroup homepageLabel,
      @NonNull HorizontalScrollView homepageLabelLayout, @NonNull TextView homepageLastOnline,
      @NonNull StrokeTextView homepageLiveLevel, @NonNull TextView homepageLocation,
      @NonNull ConstraintLayout homepageMusicLayout, @NonNull TextView homepageMusicTitle,
      @NonNull TextView homepageNickname, @NonNull TextView homepageNicknameTop,
      @NonNull ImageView homepageNoble, @NonNull TextView homepageRemark,
      @NonNull TextView homepageRoom, @NonNull NestedScrollView homepageScrollView,
      @NonNull ExpandTextView homepageSign, @NonNull TextView homepageStarSign,
      @NonNull TextView homepageToRoomText, @NonNull ConstraintLayout homepageTopLayout,
      @NonNull StrokeTextView homepageWealthLevel, @NonNull TextView homepageWeight,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull ImageView itemJoinBroker,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText,
      @NonNull ImageView itemRenewBroker, @NonNull ImageView itemSignBroker,
      @NonNull SimpleDraweeView like, @NonNull View line12, @NonNull View line13, @NonNull View line4,
      @NonNull View line7, @NonNull View line9, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView noAudio, @NonNull PAGImageView pag,
      @NonNull RecyclerView recyclerViewGiftWall, @NonNull RecyclerView recyclerViewMusic,
      @NonNull ItemIntimateViewBinding seat1, @NonNull ItemIntimateViewBinding seat2,
      @NonNull ItemIntimateViewBinding seat3, @NonNull ItemIntimateViewBinding seat4,
      @NonNull Space topLayoutMargin8Line, @NonNull Space topMainLayoutLine,
      @NonNull ImageView userInfoBg) {
    // Each assignment only copies a reference, and none reads another field, so the order of these
    // lines has no effect.
    this.rootView = rootView;
    this.audioAni = audioAni;
    this.audioLayout = audioLayout;
    this.audioLine = audioLine;
    this.audioModify = audioModify;
    this.audioStart = audioStart;
    this.audioTime = audioTime;
    this.brokerNameTv = brokerNameTv;
    this.btnSign = btnSign;
    this.copyHomepageId = copyHomepageId;
    this.guideline = guideline;
    this.homepageAge = homepageAge;
    this.homepageAgent = homepageAgent;
    this.homepageAudioLayout = homepageAudioLayout;
    this.homepageAvatar = homepageAvatar;
    this.homepageAvatarBg = homepageAvatarBg;
    this.homepageAvatarBlock = homepageAvatarBlock;
    this.homepageAvatarBlockBg = homepageAvatarBlockBg;
    this.homepageBack = homepageBack;
    this.homepageBg = homepageBg;
    // Stores the nested binding that bind built from the homepage_bottom view, not the view
    // itself.
    this.homepageBottom = homepageBottom;
    this.homepageClubBg = homepageClubBg;
    this.homepageClubLevel = homepageClubLevel;
    this.homepageClubName = homepageClubName;
    this.homepageClubProtectLayout = homepageClubProtectLayout;
    this.homepageDiscipleCount = homepageDiscipleCount;
    this.homepageDiscipleLayout = homepageDiscipleLayout;
    this.homepageDynamicArrow = homepageDynamicArrow;
    this.homepageDynamicImage1 = homepageDynamicImage1;
    this.homepageDynamicImage2 = homepageDynamicImage2;
    this.homepageDynamicImage3 = homepageDynamicImage3;
    this.homepageDynamicImage4 = homepageDynamicImage4;
    this.homepageDynamicLayout = homepageDynamicLayout;
    this.homepageDynamicNoData = homepageDynamicNoData;
    this.homepageDynamicNoDataLayout = homepageDynamicNoDataLayout;
    this.homepageDynamicNoDataTitle = homepageDynamicNoDataTitle;
    this.homepageDynamicTitle = homepageDynamicTitle;
    this.homepageDynamicTitleLayout = homepageDynamicTitleLayout;
    this.homepageEditMore = homepageEditMore;
    this.homepageFansCount = homepageFansCount;
    this.homepageFansLayout = homepageFansLayout;
    this.homepageFavCount = homepageFavCount;
    this.homepageFavListLayout = homepageFavListLayout;
    this.homepageGiftLayout = homepageGiftLayout;
    this.homepageGiftTitle = homepageGiftTitle;
    this.homepageHeight = homepageHeight;
    this.homepageHwjLayout = homepageHwjLayout;
    this.homepageId = homepageId;
    this.homepageInRoomAni = homepageInRoomAni;
    this.homepageInRoomAvatar = homepageInRoomAvatar;
    this.homepageInRoomAvatarBg = homepageInRoomAvatarBg;
    this.homepageInRoomNickname = homepageInRoomNickname;
    this.homepageInRoomText = homepageInRoomText;
    this.homepageInviteCount = homepageInviteCount;
    this.homepageInviteLayout = homepageInviteLayout;
    this.homepageJob = homepageJob;
    this.homepageLabel = homepageLabel;
    this.homepageLabelLayout = homepageLabelLayout;
    this.homepageLastOnline = homepageLastOnline;
    this.homepageLiveLevel = homepageLiveLevel;
    this.homepageLocation = homepageLocation;
    this.homepageMusicLayout = homepageMusicLayout;
    this.homepageMusicTitle = homepageMusicTitle;
    this.homepageNickname = homepageNickname;
    this.homepageNicknameTop = homepageNicknameTop;
    this.homepageNoble = homepageNoble;
    this.homepageRemark = homepageRemark;
    this.homepageRoom = homepageRoom;
    this.homepageScrollView = homepageScrollView;
    this.homepageSign = homepageSign;
    this.homepageStarSign = homepageStarSign;
    this.homepageToRoomText = homepageToRoomText;
    this.homepageTopLayout = homepageTopLayout;
    this.homepageWealthLevel = homepageWealthLevel;
    this.homepageWeight = homepageWeight;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemJoinBroker = itemJoinBroker;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemRenewBroker = itemRenewBroker;
    this.itemSignBroker = itemSignBroker;
    this.like = like;
    this.line12 = line12;
    this.line13 = line13;
    this.line4 = line4;
    this.line7 = line7;
    this.line9 = line9;
    this.mainLayout = mainLayout;
    this.noAudio = noAudio;
    this.pag = pag;
    this.recyclerViewGiftWall = recyclerViewGiftWall;
    this.recyclerViewMusic = recyclerViewMusic;
    // Like homepageBottom, each seat field receives the nested binding that bind made, not the raw
    // view found by id.
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.topLayoutMargin8Line = topLayoutMargin8Line;
    this.topMainLayoutLine = topMainLayoutLine;
    this.userInfoBg = userInfoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, the top of the inflated
    // activity_homepage tree; every view field points at a view below it.
    return rootView;
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is attached nowhere and gets no LayoutParams from
    // its layout_ attributes, since LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_homepage and binds it; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is used here only to build the
    // root's LayoutParams from its layout_ attributes, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_homepage, parent, false);
    // With attachToParent true, addView is called on parent directly, so parent must be non-null
    // then. addView runs before bind, so if bind throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not parent, so the lookups stay inside this layout even when
    // parent holds other views with the same ids.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from activity_homepage. rootView must be a
   * ConstraintLayout that contains every id looked up below; a missing id throws
   * NullPointerException and a root of another class throws ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityHomepageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // missingId labels this block, and each break jumps past the return straight to the code after
    // the block. Reaching that code therefore means a lookup returned null, with id still holding
    // the id that failed. The label and the String variable below share the name but live in
    // separate namespaces, so they do not clash.
    missingId: {
      id = R.id.audio_ani;
      // findChildViewById is generic, so the type it is cast to comes from the variable. If the
      // view with this id has another class, the assignment throws ClassCastException instead of
      // returning null; null means no view under rootView has the id.
      SimpleDraweeView audioAni = ViewBindings.findChildViewById(rootView, id);
      if (audioAni == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_line;
      View audioLine = ViewBindings.findChildViewById(rootView, id);
      if (audioLine == null) {
        break missingId;
      }

      id = R.id.audio_modify;
      TextView audioModify = ViewBindings.findChildViewById(rootView, id);
      if (audioModify == null) {
        break missingId;
      }

      id = R.id.audio_start;
      ImageView audioStart = ViewBindings.findChildViewById(rootView, id);
      if (audioStart == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.broker_name_tv;
      TextView brokerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerNameTv == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      SimpleDraweeView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.copy_homepage_id;
      ImageView copyHomepageId = ViewBindings.findChildViewById(rootView, id);
      if (copyHomepageId == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.homepage_age;
      TextView homepageAge = ViewBindings.findChildViewById(rootView, id);
      if (homepageAge == null) {
        break missingId;
      }

      id = R.id.homepage_agent;
      ImageView homepageAgent = ViewBindings.findChildViewById(rootView, id);
      if (homepageAgent == null) {
        break missingId;
      }

      id = R.id.homepage_audio_layout;
      LinearLayout homepageAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageAudioLayout == null) {
        break missingId;
      }

      id = R.id.homepage_avatar;
      ImageView homepageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homepageAvatar == null) {
        break missingId;
      }

      id = R.id.homepage_avatar_bg;
      View homepageAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (homepageAvatarBg == null) {
        break missingId;
      }

      id = R.id.homepage_avatar_block;
      ImageView homepageAvatarBlock = ViewBindings.findChildViewById(rootView, id);
      if (homepageAvatarBlock == null) {
        break missingId;
      }

      id = R.id.homepage_avatar_block_bg;
      View homepageAvatarBlockBg = ViewBindings.findChildViewById(rootView, id);
      if (homepageAvatarBlockBg == null) {
        break missingId;
      }

      id = R.id.homepage_back;
      ImageView homepageBack = ViewBindings.findChildViewById(rootView, id);
      if (homepageBack == null) {
        break missingId;
      }

      id = R.id.homepage_bg;
      ImageView homepageBg = ViewBindings.findChildViewById(rootView, id);
      if (homepageBg == null) {
        break missingId;
      }

      id = R.id.homepage_bottom;
      // Looked up as a plain View first, so the null check can run before any nested binding is
      // attempted.
      View homepageBottom = ViewBindings.findChildViewById(rootView, id);
      if (homepageBottom == null) {
        break missingId;
      }
      // The nested bind runs only on a non-null view. No catch surrounds it, so any exception it
      // throws leaves this method directly and does not reach the missing-id throw at the end.
      HomepageBottomBinding binding_homepageBottom = HomepageBottomBinding.bind(homepageBottom);

      id = R.id.homepage_club_bg;
      ImageView homepageClubBg = ViewBindings.findChildViewById(rootView, id);
      if (homepageClubBg == null) {
        break missingId;
      }

      id = R.id.homepage_club_level;
      TextView homepageClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (homepageClubLevel == null) {
        break missingId;
      }

      id = R.id.homepage_club_name;
      TextView homepageClubName = ViewBindings.findChildViewById(rootView, id);
      if (homepageClubName == null) {
        break missingId;
      }

      id = R.id.homepage_club_protect_layout;
      LinearLayout homepageClubProtectLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageClubProtectLayout == null) {
        break missingId;
      }

      id = R.id.homepage_disciple_count;
      TextView homepageDiscipleCount = ViewBindings.findChildViewById(rootView, id);
      if (homepageDiscipleCount == null) {
        break missingId;
      }

      id = R.id.homepage_disciple_layout;
      LinearLayout homepageDiscipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageDiscipleLayout == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_arrow;
      ImageView homepageDynamicArrow = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicArrow == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_image_1;
      ImageView homepageDynamicImage1 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicImage1 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_image_2;
      ImageView homepageDynamicImage2 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicImage2 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_image_3;
      ImageView homepageDynamicImage3 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicImage3 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_image_4;
      ImageView homepageDynamicImage4 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicImage4 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_layout;
      ConstraintLayout homepageDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicLayout == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_no_data;
      TextView homepageDynamicNoData = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicNoData == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_no_data_layout;
      ConstraintLayout homepageDynamicNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicNoDataLayout == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_no_data_title;
      TextView homepageDynamicNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicNoDataTitle == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_title;
      TextView homepageDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicTitle == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_title_layout;
      ConstraintLayout homepageDynamicTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicTitleLayout == null) {
        break missingId;
      }

      id = R.id.homepage_edit_more;
      ImageView homepageEditMore = ViewBindings.findChildViewById(rootView, id);
      if (homepageEditMore == null) {
        break missingId;
      }

      id = R.id.homepage_fans_count;
      TextView homepageFansCount = ViewBindings.findChildViewById(rootView, id);
      if (homepageFansCount == null) {
        break missingId;
      }

      id = R.id.homepage_fans_layout;
      LinearLayout homepageFansLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageFansLayout == null) {
        break missingId;
      }

      id = R.id.homepage_fav_count;
      TextView homepageFavCount = ViewBindings.findChildViewById(rootView, id);
      if (homepageFavCount == null) {
        break missingId;
      }

      id = R.id.homepage_fav_list_layout;
      LinearLayout homepageFavListLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageFavListLayout == null) {
        break missingId;
      }

      id = R.id.homepage_gift_layout;
      ConstraintLayout homepageGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageGiftLayout == null) {
        break missingId;
      }

      id = R.id.homepage_gift_title;
      TextView homepageGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (homepageGiftTitle == null) {
        break missingId;
      }

      id = R.id.homepage_height;
      TextView homepageHeight = ViewBindings.findChildViewById(rootView, id);
      if (homepageHeight == null) {
        break missingId;
      }

      id = R.id.homepage_hwj_layout;
      LinearLayout homepageHwjLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageHwjLayout == null) {
        break missingId;
      }

      id = R.id.homepage_id;
      TextView homepageId = ViewBindings.findChildViewById(rootView, id);
      if (homepageId == null) {
        break missingId;
      }

      id = R.id.homepage_in_room_ani;
      SimpleDraweeView homepageInRoomAni = ViewBindings.findChildViewById(rootView, id);
      if (homepageInRoomAni == null) {
        break missingId;
      }

      id = R.id.homepage_in_room_avatar;
      ImageView homepageInRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homepageInRoomAvatar == null) {
        break missingId;
      }

      id = R.id.homepage_in_room_avatar_bg;
      View homepageInRoomAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (homepageInRoomAvatarBg == null) {
        break missingId;
      }

      id = R.id.homepage_in_room_nickname;
      TextView homepageInRoomNickname = ViewBindings.findChildViewById(rootView, id);
      if (homepageInRoomNickname == null) {
        break missingId;
      }

      id = R.id.homepage_in_room_text;
      TextView homepageInRoomText = ViewBindings.findChildViewById(rootView, id);
      if (homepageInRoomText == null) {
        break missingId;
      }

      id = R.id.homepage_invite_count;
      TextView homepageInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (homepageInviteCount == null) {
        break missingId;
      }

      id = R.id.homepage_invite_layout;
      LinearLayout homepageInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageInviteLayout == null) {
        break missingId;
      }

      id = R.id.homepage_job;
      TextView homepageJob = ViewBindings.findChildViewById(rootView, id);
      if (homepageJob == null) {
        break missingId;
      }

      id = R.id.homepage_label;
      ChipGroup homepageLabel = ViewBindings.findChildViewById(rootView, id);
      if (homepageLabel == null) {
        break missingId;
      }

      id = R.id.homepage_label_layout;
      HorizontalScrollView homepageLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageLabelLayout == null) {
        break missingId;
      }

      id = R.id.homepage_last_online;
      TextView homepageLastOnline = ViewBindings.findChildViewById(rootView, id);
      if (homepageLastOnline == null) {
        break missingId;
      }

      id = R.id.homepage_live_level;
      StrokeTextView homepageLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (homepageLiveLevel == null) {
        break missingId;
      }

      id = R.id.homepage_location;
      TextView homepageLocation = ViewBindings.findChildViewById(rootView, id);
      if (homepageLocation == null) {
        break missingId;
      }

      id = R.id.homepage_music_layout;
      ConstraintLayout homepageMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageMusicLayout == null) {
        break missingId;
      }

      id = R.id.homepage_music_title;
      TextView homepageMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (homepageMusicTitle == null) {
        break missingId;
      }

      id = R.id.homepage_nickname;
      TextView homepageNickname = ViewBindings.findChildViewById(rootView, id);
      if (homepageNickname == null) {
        break missingId;
      }

      id = R.id.homepage_nickname_top;
      TextView homepageNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (homepageNicknameTop == null) {
        break missingId;
      }

      id = R.id.homepage_noble;
      ImageView homepageNoble = ViewBindings.findChildViewById(rootView, id);
      if (homepageNoble == null) {
        break missingId;
      }

      id = R.id.homepage_remark;
      TextView homepageRemark = ViewBindings.findChildViewById(rootView, id);
      if (homepageRemark == null) {
        break missingId;
      }

      id = R.id.homepage_room;
      TextView homepageRoom = ViewBindings.findChildViewById(rootView, id);
      if (homepageRoom == null) {
        break missingId;
      }

      // The constant keeps the mixed case of the layout id homepage_scrollView; the field name is
      // its camel-case form, and renaming the id in the layout renames this constant.
      id = R.id.homepage_scrollView;
      NestedScrollView homepageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homepageScrollView == null) {
        break missingId;
      }

      id = R.id.homepage_sign;
      ExpandTextView homepageSign = ViewBindings.findChildViewById(rootView, id);
      if (homepageSign == null) {
        break missingId;
      }

      id = R.id.homepage_star_sign;
      TextView homepageStarSign = ViewBindings.findChildViewById(rootView, id);
      if (homepageStarSign == null) {
        break missingId;
      }

      id = R.id.homepage_to_room_text;
      TextView homepageToRoomText = ViewBindings.findChildViewById(rootView, id);
      if (homepageToRoomText == null) {
        break missingId;
      }

      id = R.id.homepage_top_layout;
      ConstraintLayout homepageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageTopLayout == null) {
        break missingId;
      }

      id = R.id.homepage_wealth_level;
      StrokeTextView homepageWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (homepageWealthLevel == null) {
        break missingId;
      }

      id = R.id.homepage_weight;
      TextView homepageWeight = ViewBindings.findChildViewById(rootView, id);
      if (homepageWeight == null) {
        break missingId;
      }

      id = R.id.item_avatar_frame;
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_join_broker;
      ImageView itemJoinBroker = ViewBindings.findChildViewById(rootView, id);
      if (itemJoinBroker == null) {
        break missingId;
      }

      id = R.id.item_protect;
      ImageView itemProtect = ViewBindings.findChildViewById(rootView, id);
      if (itemProtect == null) {
        break missingId;
      }

      id = R.id.item_protect_text;
      TextView itemProtectText = ViewBindings.findChildViewById(rootView, id);
      if (itemProtectText == null) {
        break missingId;
      }

      id = R.id.item_renew_broker;
      ImageView itemRenewBroker = ViewBindings.findChildViewById(rootView, id);
      if (itemRenewBroker == null) {
        break missingId;
      }

      id = R.id.item_sign_broker;
      ImageView itemSignBroker = ViewBindings.findChildViewById(rootView, id);
      if (itemSignBroker == null) {
        break missingId;
      }

      id = R.id.like;
      SimpleDraweeView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_audio;
      TextView noAudio = ViewBindings.findChildViewById(rootView, id);
      if (noAudio == null) {
        break missingId;
      }

      id = R.id.pag;
      PAGImageView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.recyclerView_gift_wall;
      RecyclerView recyclerViewGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGiftWall == null) {
        break missingId;
      }

      id = R.id.recyclerView_music;
      RecyclerView recyclerViewMusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMusic == null) {
        break missingId;
      }

      id = R.id.seat_1;
      // Each seat is found as a plain View, checked, and only then bound. The four seats are
      // looked up in turn, so a missing seat_3 is reported only after seat_1 and seat_2 have been
      // found and bound.
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // Makes a new ItemIntimateViewBinding for this one view; the other seats get their own
      // instances from the same call on their own views.
      ItemIntimateViewBinding binding_seat1 = ItemIntimateViewBinding.bind(seat1);

      id = R.id.seat_2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      ItemIntimateViewBinding binding_seat2 = ItemIntimateViewBinding.bind(seat2);

      id = R.id.seat_3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      ItemIntimateViewBinding binding_seat3 = ItemIntimateViewBinding.bind(seat3);

      id = R.id.seat_4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      ItemIntimateViewBinding binding_seat4 = ItemIntimateViewBinding.bind(seat4);

      id = R.id.top_layout_margin8_line;
      // Both Space lookups are required like any other view, even though a Space draws nothing.
      Space topLayoutMargin8Line = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutMargin8Line == null) {
        break missingId;
      }

      id = R.id.top_main_layout_line;
      Space topMainLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (topMainLayoutLine == null) {
        break missingId;
      }

      // Last lookup; when this one succeeds, every earlier lookup in the block has succeeded as
      // well, and control goes on to the return.
      id = R.id.user_info_bg;
      ImageView userInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException here for any other root class, after all
      // lookups have passed. The nested bindings, not the raw views, are passed for
      // homepage_bottom and the four seats.
      return new ActivityHomepageBinding((ConstraintLayout) rootView, audioAni, audioLayout,
          audioLine, audioModify, audioStart, audioTime, brokerNameTv, btnSign, copyHomepageId,
          guideline, homepageAge, homepageAgent, homepageAudioLayout, homepageAvatar,
          homepageAvatarBg, homepageAvatarBlock, homepageAvatarBlockBg, homepageBack, homepageBg,
          binding_homepageBottom, homepageClubBg, homepageClubLevel, homepageClubName,
          homepageClubProtectLayout, homepageDiscipleCount, homepageDiscipleLayout,
          homepageDynamicArrow, homepageDynamicImage1, homepageDynamicImage2, homepageDynamicImage3,
          homepageDynamicImage4, homepageDynamicLayout, homepageDynamicNoData,
          homepageDynamicNoDataLayout, homepageDynamicNoDataTitle, homepageDynamicTitle,
          homepageDynamicTitleLayout, homepageEditMore, homepageFansCount, homepageFansLayout,
          homepageFavCount, homepageFavListLayout, homepageGiftLayout, homepageGiftTitle,
          homepageHeight, homepageHwjLayout, homepageId, homepageInRoomAni, homepageInRoomAvatar,
          homepageInRoomAvatarBg, homepageInRoomNickname, homepageInRoomText, homepageInviteCount,
          homepageInviteLayout, homepageJob, homepageLabel, homepageLabelLayout, homepageLastOnline,
          homepageLiveLevel, homepageLocation, homepageMusicLayout, homepageMusicTitle,
          homepageNickname, homepageNicknameTop, homepageNoble, homepageRemark, homepageRoom,
          homepageScrollView, homepageSign, homepageStarSign, homepageToRoomText, homepageTopLayout,
          homepageWealthLevel, homepageWeight, itemAvatarFrame, itemJoinBroker, itemProtect,
          itemProtectText, itemRenewBroker, itemSignBroker, like, line12, line13, line4, line7,
          line9, mainLayout, noAudio, pag, recyclerViewGiftWall, recyclerViewMusic, binding_seat1,
          binding_seat2, binding_seat3, binding_seat4, topLayoutMargin8Line, topMainLayoutLine,
          userInfoBg);
    }
    // Runs only after a break. getResourceName turns the number in id back into its
    // package:type/entry name; for R.id.audio_ani the name ends in id/audio_ani, so the message
    // shows the layout id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. Only
    // the first missing id in lookup order is reported, so fixing it can expose the next one on a
    // later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
