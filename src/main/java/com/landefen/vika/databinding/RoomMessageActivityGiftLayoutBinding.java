/*
 * Builds a typed holder for the views of one inflated layout, whose root must be a
 * ConstraintLayout. The two inflate overloads inflate the layout resource, optionally add it to a
 * parent, and then hand the root to bind. bind looks up each required child by resource ID in a
 * fixed order. It stops at the first lookup that returns null and throws with that ID's resource
 * name; otherwise it passes every view to the private constructor. After that, callers reach the
 * views through final fields and reach the root through getRoot, so no further lookups are needed.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * end in bind. Every field is final and assigned once, so a binding always refers to the hierarchy
 * it was built from, and a newly inflated layout needs a new binding.
 */
public final class RoomMessageActivityGiftLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bagTotalBeanNeed;

  @NonNull
  public final ImageView bagTotalBeanNeedArrow;

  @NonNull
  public final ConstraintLayout bagTotalBeanNeedLayout;

  @NonNull
  public final Space bagTotalBeanNeedSpace;

  @NonNull
  public final TextView giftEnd;

  @NonNull
  public final ViewPager giftGiftViewpager;

  @NonNull
  public final TextView giftIntro;

  @NonNull
  public final RelativeLayout giftIntroLayout;

  @NonNull
  public final TextView giftLayoutLevelFrom;

  @NonNull
  public final TextView giftLayoutLevelPercent;

  @NonNull
  public final ProgressBar giftLayoutProgressBarLevel;

  /**
   * Holds the same object as rootView: bind casts the root into this field instead of searching
   * for it, so changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout giftLayoutRoot;

  @NonNull
  public final CheckBox giftLayoutSendAll;

  @NonNull
  public final LinearLayout giftLayoutSendToLl;

  @NonNull
  public final RecyclerView giftLayoutSendToRy;

  @NonNull
  public final LinearLayout giftLayoutTab;

  @NonNull
  public final ImageView inconspicuousMode;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Declared as plain View, so only View members are available without a cast, whatever class the
   * layout uses for this ID; lockBg, mixGiftBg, totalBeanNeedLocate and userChange are the same.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lockBg;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final View mixGiftBg;

  @NonNull
  public final ImageView mixGiftImage;

  @NonNull
  public final ConstraintLayout mixGiftLayout;

  @NonNull
  public final TextView mixGiftText;

  @NonNull
  public final LinearLayout myAwardLayout;

  @NonNull
  public final ImageView noble;

  @NonNull
  public final ImageView pressVoice;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView roomGiftRecord;

  @NonNull
  public final ImageView textDoodle;

  @NonNull
  public final TextView textViewFlower;

  @NonNull
  public final TextView textViewNickname;

  @NonNull
  public final TextView textViewSendto;

  @NonNull
  public final View totalBeanNeedLocate;

  @NonNull
  public final ImageView transfer;

  @NonNull
  public final ImageView transferText;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final View userChange;

  @NonNull
  public final TextView userChangeText;

  @NonNull
  public final ConstraintLayout userSelectLayout;

  /**
   * Takes one argument per field, in field order, and performs no checks of its own; bind only
   * calls it after every lookup has returned non-null, which is what backs the NonNull
   * annotations.
   */
  private RoomMessageActivityGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bagTotalBeanNeed, @NonNull ImageView bagTotalBeanNeedArrow,
      @NonNull ConstraintLayout bagTotalBeanNeedLayout, @NonNull Space bagTotalBeanNeedSpace,
      @NonNull TextView giftEnd, @NonNull ViewPager giftGiftViewpager, @NonNull TextView giftIntro,
      @NonNull RelativeLayout giftIntroLayout, @NonNull TextView giftLayoutLevelFrom,
      @NonNull TextView giftLayoutLevelPercent, @NonNull ProgressBar giftLayoutProgressBarLevel,
      @NonNull ConstraintLayout giftLayoutRoot, @NonNull CheckBox giftLayoutSendAll,
      @NonNull LinearLayout giftLayoutSendToLl, @NonNull RecyclerView giftLayoutSendToRy,
      @NonNull LinearLayout giftLayoutTab, @NonNull ImageView inconspicuousMode,
      @NonNull ConstraintLayout layoutBottom, @NonNull View line, @NonNull View lockBg,
      @NonNull ImageView lockImage, @NonNull View mixGiftBg, @NonNull ImageView mixGiftImage,
      @NonNull ConstraintLayout mixGiftLayout, @NonNull TextView mixGiftText,
      @NonNull LinearLayout myAwardLayout, @NonNull ImageView noble,
      @NonNull ImageView pressVoice, @NonNull TextView recharge, @NonNull TextView roomGiftRecord,
      @NonNull ImageView textDoodle, @NonNull TextView textViewFlower,
      @NonNull TextView textViewNickname, @NonNull TextView textViewSendto,
      @NonNull View totalBeanNeedLocate, @NonNull ImageView transfer,
      @NonNull ImageView transferText, @NonNull TextView tvAwardName,
      @NonNull ImageView userAvatar, @NonNull View userChange,
      @NonNull TextView userChangeText, @NonNull ConstraintLayout userSelectLayout) {
    // Plain one-to-one assignments; their order does not matter because nothing reads the fields
    // during construction.
    this.rootView = rootView;
    this.bagTotalBeanNeed = bagTotalBeanNeed;
    this.bagTotalBeanNeedArrow = bagTotalBeanNeedArrow;
    this.bagTotalBeanNeedLayout = bagTotalBeanNeedLayout;
    this.bagTotalBeanNeedSpace = bagTotalBeanNeedSpace;
    this.giftEnd = giftEnd;
    this.giftGiftViewpager = giftGiftViewpager;
    this.giftIntro = giftIntro;
    this.giftIntroLayout = giftIntroLayout;
    this.giftLayoutLevelFrom = giftLayoutLevelFrom;
    this.giftLayoutLevelPercent = giftLayoutLevelPercent;
    this.giftLayoutProgressBarLevel = giftLayoutProgressBarLevel;
    this.giftLayoutRoot = giftLayoutRoot;
    this.giftLayoutSendAll = giftLayoutSendAll;
    this.giftLayoutSendToLl = giftLayoutSendToLl;
    this.giftLayoutSendToRy = giftLayoutSendToRy;
    this.giftLayoutTab = giftLayoutTab;
    this.inconspicuousMode = inconspicuousMode;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.lockBg = lockBg;
    this.lockImage = lockImage;
    this.mixGiftBg = mixGiftBg;
    this.mixGiftImage = mixGiftImage;
    this.mixGiftLayout = mixGiftLayout;
    this.mixGiftText = mixGiftText;
    this.myAwardLayout = myAwardLayout;
    this.noble = noble;
    this.pressVoice = pressVoice;
    this.recharge = recharge;
    this.roomGiftRecord = roomGiftRecord;
    this.textDoodle = textDoodle;
    this.textViewFlower = textViewFlower;
    this.textViewNickname = textViewNickname;
    this.textViewSendto = textViewSendto;
    this.totalBeanNeedLocate = totalBeanNeedLocate;
    this.transfer = transfer;
    this.transferText = transferText;
    this.tvAwardName = tvAwardName;
    this.userAvatar = userAvatar;
    this.userChange = userChange;
    this.userChangeText = userChangeText;
    this.userSelectLayout = userSelectLayout;
  }

  /**
   * Returns ConstraintLayout instead of View, a covariant narrowing of the interface method, so
   * callers need no cast to use constraint-specific APIs on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_* attributes on the layout's root
   * element are not turned into layout params; the caller attaches the root later.
   */
  @NonNull
  public static RoomMessageActivityGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because the parent is
   * dereferenced directly when attaching.
   */
  @NonNull
  public static RoomMessageActivityGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind expects. A non-null parent still supplies layout params built from the root
    // element's attributes.
    View root = inflater.inflate(R.layout.room_message_activity_gift_layout, parent, false);
    // Attachment is done here, after inflation, so the returned root stays the layout's root
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped child surfaces from bind as an exception thrown out of inflate,
    // after the view may already have been added to the parent.
    return bind(root);
  }

  /**
   * Expects the root of this specific layout. Every listed ID must be present beneath it with a
   * compatible type. Lookups run in the order below, and only the first missing ID is reported
   * even when several are absent.
   */
  @NonNull
  public static RoomMessageActivityGiftLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, which the error path reads.
    int id;
    // Each break leaves this block and falls through to the error path below. The return at the
    // end of the block is reached only when every lookup succeeded, so the block never completes
    // normally.
    missingId: {
      id = R.id.bag_total_bean_need;
      // findChildViewById is generic, so the assignment inserts a cast. A view that exists under
      // this ID but has another class causes a ClassCastException here, not the
      // NullPointerException used for a missing ID.
      TextView bagTotalBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (bagTotalBeanNeed == null) {
        break missingId;
      }

      id = R.id.bag_total_bean_need_arrow;
      ImageView bagTotalBeanNeedArrow = ViewBindings.findChildViewById(rootView, id);
      if (bagTotalBeanNeedArrow == null) {
        break missingId;
      }

      id = R.id.bag_total_bean_need_layout;
      ConstraintLayout bagTotalBeanNeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagTotalBeanNeedLayout == null) {
        break missingId;
      }

      id = R.id.bag_total_bean_need_space;
      Space bagTotalBeanNeedSpace = ViewBindings.findChildViewById(rootView, id);
      if (bagTotalBeanNeedSpace == null) {
        break missingId;
      }

      id = R.id.gift_end;
      TextView giftEnd = ViewBindings.findChildViewById(rootView, id);
      if (giftEnd == null) {
        break missingId;
      }

      id = R.id.gift_gift_viewpager;
      ViewPager giftGiftViewpager = ViewBindings.findChildViewById(rootView, id);
      if (giftGiftViewpager == null) {
        break missingId;
      }

      id = R.id.gift_intro;
      TextView giftIntro = ViewBindings.findChildViewById(rootView, id);
      if (giftIntro == null) {
        break missingId;
      }

      id = R.id.gift_intro_layout;
      RelativeLayout giftIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftIntroLayout == null) {
        break missingId;
      }

      id = R.id.gift_layout_level_from;
      TextView giftLayoutLevelFrom = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutLevelFrom == null) {
        break missingId;
      }

      id = R.id.gift_layout_level_percent;
      TextView giftLayoutLevelPercent = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutLevelPercent == null) {
        break missingId;
      }

      // The ID spells the name with a capital B, so renaming it in the layout without changing
      // this reference would turn it into a missing-ID failure.
      id = R.id.gift_layout_progressBar_level;
      ProgressBar giftLayoutProgressBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutProgressBarLevel == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the root is not a ConstraintLayout, this throws
      // ClassCastException, but only after the eleven lookups above have succeeded; a missing ID
      // among those is reported first.
      ConstraintLayout giftLayoutRoot = (ConstraintLayout) rootView;

      // From here on, lookups continue in the same pattern; the order only decides which missing
      // ID is named when several are absent.
      id = R.id.gift_layout_send_all;
      CheckBox giftLayoutSendAll = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutSendAll == null) {
        break missingId;
      }

      id = R.id.gift_layout_send_to_ll;
      LinearLayout giftLayoutSendToLl = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutSendToLl == null) {
        break missingId;
      }

      id = R.id.gift_layout_send_to_ry;
      RecyclerView giftLayoutSendToRy = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutSendToRy == null) {
        break missingId;
      }

      id = R.id.gift_layout_tab;
      LinearLayout giftLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutTab == null) {
        break missingId;
      }

      id = R.id.inconspicuous_mode;
      ImageView inconspicuousMode = ViewBindings.findChildViewById(rootView, id);
      if (inconspicuousMode == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line;
      // The result is assigned to a plain View, so any view class under this ID passes without a
      // cast failure.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lock_bg;
      View lockBg = ViewBindings.findChildViewById(rootView, id);
      if (lockBg == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.mix_gift_bg;
      View mixGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftBg == null) {
        break missingId;
      }

      id = R.id.mix_gift_image;
      ImageView mixGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftImage == null) {
        break missingId;
      }

      id = R.id.mix_gift_layout;
      ConstraintLayout mixGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftLayout == null) {
        break missingId;
      }

      id = R.id.mix_gift_text;
      TextView mixGiftText = ViewBindings.findChildViewById(rootView, id);
      if (mixGiftText == null) {
        break missingId;
      }

      id = R.id.my_award_layout;
      LinearLayout myAwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAwardLayout == null) {
        break missingId;
      }

      id = R.id.noble;
      ImageView noble = ViewBindings.findChildViewById(rootView, id);
      if (noble == null) {
        break missingId;
      }

      id = R.id.press_voice;
      ImageView pressVoice = ViewBindings.findChildViewById(rootView, id);
      if (pressVoice == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.room_gift_record;
      TextView roomGiftRecord = ViewBindings.findChildViewById(rootView, id);
      if (roomGiftRecord == null) {
        break missingId;
      }

      id = R.id.text_doodle;
      ImageView textDoodle = ViewBindings.findChildViewById(rootView, id);
      if (textDoodle == null) {
        break missingId;
      }

      id = R.id.textView_flower;
      TextView textViewFlower = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlower == null) {
        break missingId;
      }

      id = R.id.textView_nickname;
      TextView textViewNickname = ViewBindings.findChildViewById(rootView, id);
      if (textViewNickname == null) {
        break missingId;
      }

      id = R.id.textView_sendto;
      TextView textViewSendto = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendto == null) {
        break missingId;
      }

      // Another plain View lookup; like line, lockBg, mixGiftBg and userChange, it accepts any
      // view class.
      id = R.id.total_bean_need_locate;
      View totalBeanNeedLocate = ViewBindings.findChildViewById(rootView, id);
      if (totalBeanNeedLocate == null) {
        break missingId;
      }

      id = R.id.transfer;
      ImageView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.transfer_text;
      ImageView transferText = ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_change;
      View userChange = ViewBindings.findChildViewById(rootView, id);
      if (userChange == null) {
        break missingId;
      }

      id = R.id.user_change_text;
      TextView userChangeText = ViewBindings.findChildViewById(rootView, id);
      if (userChangeText == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local below is non-null.
      id = R.id.user_select_layout;
      ConstraintLayout userSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelectLayout == null) {
        break missingId;
      }

      // The root is cast again for the constructor. It is the same object already cast into
      // giftLayoutRoot, so this cast cannot fail once that one succeeded.
      return new RoomMessageActivityGiftLayoutBinding((ConstraintLayout) rootView,
          bagTotalBeanNeed, bagTotalBeanNeedArrow, bagTotalBeanNeedLayout, bagTotalBeanNeedSpace,
          giftEnd, giftGiftViewpager, giftIntro, giftIntroLayout, giftLayoutLevelFrom,
          giftLayoutLevelPercent, giftLayoutProgressBarLevel, giftLayoutRoot, giftLayoutSendAll,
          giftLayoutSendToLl, giftLayoutSendToRy, giftLayoutTab, inconspicuousMode, layoutBottom,
          line, lockBg, lockImage, mixGiftBg, mixGiftImage, mixGiftLayout, mixGiftText,
          myAwardLayout, noble, pressVoice, recharge, roomGiftRecord, textDoodle, textViewFlower,
          textViewNickname, textViewSendto, totalBeanNeedLocate, transfer, transferText,
          tvAwardName, userAvatar, userChange, userChangeText, userSelectLayout);
    }
    // Reached only through a break. For example, if gift_end is absent, id holds R.id.gift_end,
    // and getResourceName returns its full name in the package:type/entry form ending in
    // id/gift_end. The message then names the ID from the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used even though nothing was dereferenced; callers that handle a
    // missing view must catch this type, while a wrong view type arrives as ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
