/*
 * Binds the item_room_mix_gift_record layout and hands out its ConstraintLayout root and
 * twenty-one child views: two RecyclerViews, seven TextViews, seven ImageViews, two
 * SimpleDraweeViews, two plain Views and a LinearLayout. The inflate overloads create the view
 * tree and pass it to bind. bind resolves each child id in a fixed order and throws on the first
 * one it cannot find. Only when all are found does the private constructor run, so callers read
 * the public fields without null checks and use getRoot as the item's view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Immutable holder: every view reference is final and set once, so rebinding a different view tree
 * means calling bind again for a new instance.
 */
public final class ItemRoomMixGiftRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView awardRecyclerView;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; the same
   * holds for itemLivingBg.
   */
  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final SimpleDraweeView itemLivingAni;

  @NonNull
  public final View itemLivingBg;

  @NonNull
  public final ImageView itemLivingImage;

  @NonNull
  public final LinearLayout itemLivingLayout;

  @NonNull
  public final TextView itemLivingText;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ImageView itemSafe;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final RecyclerView sendRecyclerView;

  /**
   * Private, so bind is the only way to build an instance. It stores the references and does no
   * lookup or null check of its own, relying on bind having verified every argument.
   */
  private ItemRoomMixGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView awardRecyclerView, @NonNull TextView awardText,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull ImageView itemClubBg,
      @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull SimpleDraweeView itemLivingAni, @NonNull View itemLivingBg,
      @NonNull ImageView itemLivingImage, @NonNull LinearLayout itemLivingLayout,
      @NonNull TextView itemLivingText, @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText, @NonNull ImageView itemSafe,
      @NonNull ImageView itemSex, @NonNull TextView itemTime,
      @NonNull RecyclerView sendRecyclerView) {
    this.rootView = rootView;
    this.awardRecyclerView = awardRecyclerView;
    this.awardText = awardText;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemSafe = itemSafe;
    this.itemSex = itemSex;
    this.itemTime = itemTime;
    this.sendRecyclerView = sendRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, narrowed to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemRoomMixGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add it
    // to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMixGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_room_mix_gift_record, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated tree missing a required id fails here
    // just as a bad bind call would.
    return bind(root);
  }

  @NonNull
  public static ItemRoomMixGiftRecordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if item_nickname and item_time are
      // both missing, the break happens at item_nickname because it is checked first.
      id = R.id.award_recycler_view;
      RecyclerView awardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (awardRecyclerView == null) {
        break missingId;
      }

      id = R.id.award_text;
      TextView awardText = ViewBindings.findChildViewById(rootView, id);
      if (awardText == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_frame;
      // findChildViewById is generic, so this assignment casts the found view. A view of another
      // type under this id throws ClassCastException here rather than yielding null.
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_club_bg;
      ImageView itemClubBg = ViewBindings.findChildViewById(rootView, id);
      if (itemClubBg == null) {
        break missingId;
      }

      id = R.id.item_club_level;
      TextView itemClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemClubLevel == null) {
        break missingId;
      }

      id = R.id.item_club_name;
      TextView itemClubName = ViewBindings.findChildViewById(rootView, id);
      if (itemClubName == null) {
        break missingId;
      }

      id = R.id.item_living_ani;
      SimpleDraweeView itemLivingAni = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingAni == null) {
        break missingId;
      }

      id = R.id.item_living_bg;
      View itemLivingBg = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingBg == null) {
        break missingId;
      }

      id = R.id.item_living_image;
      ImageView itemLivingImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingImage == null) {
        break missingId;
      }

      id = R.id.item_living_layout;
      // The same cast applies here: item_living_layout must be a LinearLayout or a subclass of
      // one.
      LinearLayout itemLivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingLayout == null) {
        break missingId;
      }

      id = R.id.item_living_text;
      TextView itemLivingText = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingText == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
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

      id = R.id.item_safe;
      ImageView itemSafe = ViewBindings.findChildViewById(rootView, id);
      if (itemSafe == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.send_recycler_view;
      // This is the last check, so reaching the constructor means all twenty-one lookups returned
      // non-null views.
      RecyclerView sendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sendRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ItemRoomMixGiftRecordBinding((ConstraintLayout) rootView, awardRecyclerView,
          awardText, itemAvatar, itemAvatarBg, itemAvatarFrame, itemClubBg, itemClubLevel,
          itemClubName, itemLivingAni, itemLivingBg, itemLivingImage, itemLivingLayout,
          itemLivingText, itemNickname, itemNoble, itemProtect, itemProtectText, itemSafe, itemSex,
          itemTime, sendRecyclerView);
    }
    // getResourceName gives the full package:id/name form of the first missing id, which makes the
    // message name the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
