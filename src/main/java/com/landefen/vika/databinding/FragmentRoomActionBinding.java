/*
 * Holds typed references to the views of the fragment_room_action layout, including custom text
 * views, library views, a ViewStub, a Guideline and a nested binding for an included loading
 * layout. Both inflate methods inflate the layout without attaching it, optionally add it to a
 * parent, and pass the root to bind. bind resolves each id in field order and wraps the view found
 * under R.id.loading in a LayoutLoadingBinding. It then either returns an instance with all fields
 * set or throws a NullPointerException naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.customview.ThinTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Only bind constructs instances, so once an instance exists all twenty-nine public fields are set
 * and non-null.
 */
public final class FragmentRoomActionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is distinct from myLayout, which is another ConstraintLayout
   * found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Refers to the ViewStub itself; the field is final, so it keeps pointing at the stub even after
   * a caller inflates the stub into its replacement view.
   */
  @NonNull
  public final ViewStub errorEmpty;

  /**
   * Looked up like any other view, so a Guideline missing from the layout also makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final ImageView itemGift;

  /**
   * Bound to R.id.item_gift_1; the field name drops the underscore before the digit.
   */
  @NonNull
  public final ImageView itemGift1;

  @NonNull
  public final ImageView itemGiftBg;

  @NonNull
  public final ViewSwitcher itemGiftSwitcher;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ThinTextView itemRank;

  @NonNull
  public final ImageView itemRankImage;

  @NonNull
  public final TextView itemRule;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSubDescrible;

  @NonNull
  public final StrokeTextView itemUserLevel;

  @NonNull
  public final StrokeTextView itemUserLiveLevel;

  /**
   * A nested binding rather than a View; its root is the view with id loading, and its own fields
   * are set by LayoutLoadingBinding.bind.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LRecyclerView lrecyclerview;

  @NonNull
  public final ConstraintLayout myLayout;

  @NonNull
  public final TextView tips;

  /**
   * Takes the views in the same order as the fields and stores them unchecked; bind is its only
   * caller and passes only views that passed their null checks.
   */
  private FragmentRoomActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ViewStub errorEmpty, @NonNull Guideline guideline,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull TextView itemBtn,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull ImageView itemGift, @NonNull ImageView itemGift1, @NonNull ImageView itemGiftBg,
      @NonNull ViewSwitcher itemGiftSwitcher, @NonNull TextView itemNickname,
      @NonNull ImageView itemNoble, @NonNull ImageView itemProtect,
      @NonNull TextView itemProtectText, @NonNull ThinTextView itemRank,
      @NonNull ImageView itemRankImage, @NonNull TextView itemRule, @NonNull ImageView itemSex,
      @NonNull TextView itemSubDescrible, @NonNull StrokeTextView itemUserLevel,
      @NonNull StrokeTextView itemUserLiveLevel, @NonNull LayoutLoadingBinding loading,
      @NonNull LRecyclerView lrecyclerview, @NonNull ConstraintLayout myLayout,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.errorEmpty = errorEmpty;
    this.guideline = guideline;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemBtn = itemBtn;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemGift = itemGift;
    this.itemGift1 = itemGift1;
    this.itemGiftBg = itemGiftBg;
    this.itemGiftSwitcher = itemGiftSwitcher;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemRank = itemRank;
    this.itemRankImage = itemRankImage;
    this.itemRule = itemRule;
    this.itemSex = itemSex;
    this.itemSubDescrible = itemSubDescrible;
    this.itemUserLevel = itemUserLevel;
    this.itemUserLiveLevel = itemUserLiveLevel;
    this.loading = loading;
    this.lrecyclerview = lrecyclerview;
    this.myLayout = myLayout;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root; the parent,
    // if any, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_room_action, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through bind, so a layout missing any required id fails here as
    // well.
    return bind(root);
  }

  @NonNull
  public static FragmentRoomActionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first view that was
    // absent. Lookups run in field order, so if both guideline and tips are missing, the message
    // names guideline.
    missingId: {
      id = R.id.bottom_line;
      // Declared as a plain View, so a view of any class with this id is accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but another class throws ClassCastException instead of reaching the message below.
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_btn;
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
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

      id = R.id.item_gift;
      ImageView itemGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGift == null) {
        break missingId;
      }

      id = R.id.item_gift_1;
      ImageView itemGift1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGift1 == null) {
        break missingId;
      }

      id = R.id.item_gift_bg;
      ImageView itemGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftBg == null) {
        break missingId;
      }

      id = R.id.item_gift_switcher;
      ViewSwitcher itemGiftSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftSwitcher == null) {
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

      id = R.id.item_rank;
      ThinTextView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.item_rank_image;
      ImageView itemRankImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRankImage == null) {
        break missingId;
      }

      id = R.id.item_rule;
      TextView itemRule = ViewBindings.findChildViewById(rootView, id);
      if (itemRule == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_sub_describle;
      TextView itemSubDescrible = ViewBindings.findChildViewById(rootView, id);
      if (itemSubDescrible == null) {
        break missingId;
      }

      id = R.id.item_user_level;
      StrokeTextView itemUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLevel == null) {
        break missingId;
      }

      id = R.id.item_user_live_level;
      StrokeTextView itemUserLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLiveLevel == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included layout is found as a plain View here and only wrapped after the null check,
      // so a missing include is reported through this block with the id loading.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Lookups inside the included layout are done by LayoutLoadingBinding.bind, not by this
      // block, so a failure there does not come out through the message below.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      id = R.id.my_layout;
      ConstraintLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Passes binding_loading, not the raw loading view, to match the field type; the root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRoomActionBinding((ConstraintLayout) rootView, bottomLine, errorEmpty,
          guideline, itemAvatar, itemAvatarBg, itemAvatarFrame, itemBtn, itemClubBg, itemClubLevel,
          itemClubName, itemGift, itemGift1, itemGiftBg, itemGiftSwitcher, itemNickname, itemNoble,
          itemProtect, itemProtectText, itemRank, itemRankImage, itemRule, itemSex,
          itemSubDescrible, itemUserLevel, itemUserLiveLevel, binding_loading, lrecyclerview,
          myLayout, tips);
    }
    // Runs only after a break; getResourceName gives the full package:type/entry name of the id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
