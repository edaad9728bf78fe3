/*
 * Wraps one inflated row layout in an object whose final fields point at each of its 28 named
 * child views, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree from R.layout.item_rank_action_item and hand its root to bind, which is the only code
 * that calls the private constructor. bind resolves every id in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find, so a returned
 * instance never holds a null view. Apart from these view references the object keeps no state,
 * and it does not search the tree again after binding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * The constructor takes its views by position, and many neighbours share a type (for example the
 * ImageView run itemGift, itemGift1, itemGiftBg), so an argument placed out of order in bind would
 * still compile and bind the wrong view; fields, parameters, lookups and the constructor call must
 * change together.
 */
public final class ItemRankActionItemBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as ConstraintLayout because bind casts it, and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.guideline; like every public field below it, it is set once in the
   * constructor and is never null, because bind checks each lookup before constructing.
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
  public final TextView itemFav;

  @NonNull
  public final ImageView itemGift;

  @NonNull
  public final ImageView itemGift1;

  @NonNull
  public final ImageView itemGiftBg;

  /**
   * Declared as ViewSwitcher, so the view under R.id.item_gift_switcher must be a ViewSwitcher or
   * a subclass, otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ViewSwitcher itemGiftSwitcher;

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
  public final ThinTextView itemRank;

  @NonNull
  public final ImageView itemRankImage;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSubDescrible;

  @NonNull
  public final StrokeTextView itemUserLevel;

  @NonNull
  public final StrokeTextView itemUserLiveLevel;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference as given and
   * does no checking of its own, relying on bind having rejected nulls.
   */
  private ItemRankActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull TextView itemBtn,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel,
      @NonNull TextView itemClubName, @NonNull TextView itemFav, @NonNull ImageView itemGift,
      @NonNull ImageView itemGift1, @NonNull ImageView itemGiftBg,
      @NonNull ViewSwitcher itemGiftSwitcher, @NonNull SimpleDraweeView itemLivingAni,
      @NonNull View itemLivingBg, @NonNull ImageView itemLivingImage,
      @NonNull LinearLayout itemLivingLayout, @NonNull TextView itemLivingText,
      @NonNull TextView itemNickname, @NonNull ImageView itemNoble, @NonNull ImageView itemProtect,
      @NonNull TextView itemProtectText, @NonNull ThinTextView itemRank,
      @NonNull ImageView itemRankImage, @NonNull ImageView itemSex,
      @NonNull TextView itemSubDescrible, @NonNull StrokeTextView itemUserLevel,
      @NonNull StrokeTextView itemUserLiveLevel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemBtn = itemBtn;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemFav = itemFav;
    this.itemGift = itemGift;
    this.itemGift1 = itemGift1;
    this.itemGiftBg = itemGiftBg;
    this.itemGiftSwitcher = itemGiftSwitcher;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemRank = itemRank;
    this.itemRankImage = itemRankImage;
    this.itemSex = itemSex;
    this.itemSubDescrible = itemSubDescrible;
    this.itemUserLevel = itemUserLevel;
    this.itemUserLiveLevel = itemUserLiveLevel;
  }

  /**
   * Returns the same view that was passed to bind, now typed as ConstraintLayout, which is the
   * view to add to a hierarchy when inflate did not attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching, so the inflater has
   * no parent from which to build layout params for the root.
   */
  @NonNull
  public static ItemRankActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested: a given parent
    // still supplies layout params for the root, and the separate addView below keeps root
    // pointing at the inflated view rather than at the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_rank_action_item, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view failure leaves the new row already attached
    // to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere from the same layout, provided the root is a
   * ConstraintLayout and each of the 28 ids is found beneath it.
   */
  @NonNull
  public static ItemRankActionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss: if guideline is present but
      // item_avatar is absent, id is left at R.id.item_avatar and no later id is tried.
      id = R.id.guideline;
      // findChildViewById searches the views under rootView and returns the match already cast to
      // the declared local type, so a view of the wrong class under a listed id throws
      // ClassCastException here instead of the missing-view exception.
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

      id = R.id.item_fav;
      TextView itemFav = ViewBindings.findChildViewById(rootView, id);
      if (itemFav == null) {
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

      // The cast runs only after all 28 lookups succeed, so a root that is not a ConstraintLayout
      // is reported as ClassCastException only when no child view is missing.
      return new ItemRankActionItemBinding((ConstraintLayout) rootView, guideline, itemAvatar,
          itemAvatarBg, itemAvatarFrame, itemBtn, itemClubBg, itemClubLevel, itemClubName, itemFav,
          itemGift, itemGift1, itemGiftBg, itemGiftSwitcher, itemLivingAni, itemLivingBg,
          itemLivingImage, itemLivingLayout, itemLivingText, itemNickname, itemNoble, itemProtect,
          itemProtectText, itemRank, itemRankImage, itemSex, itemSubDescrible, itemUserLevel,
          itemUserLiveLevel);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into the package:type/entry form, giving a message ending in id/item_avatar for the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
