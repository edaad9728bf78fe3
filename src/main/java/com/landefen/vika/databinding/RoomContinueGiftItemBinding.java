/*
 * Holds typed references to the views of the room_continue_gift_item layout, so callers read
 * fields instead of repeating ID lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each of the 23 required child views by ID and
 * throws at the first absent one, naming it. Only bind calls the private constructor, so every
 * instance has all fields non-null and fixed for its lifetime, and getRoot returns the same root
 * view bind received.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BlodTextView;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomContinueGiftItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout eggGiftAwardLayout;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Declared as plain View, so bind accepts any view type with this ID; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final SimpleDraweeView itemEggGift1;

  @NonNull
  public final SimpleDraweeView itemEggGift2;

  @NonNull
  public final SimpleDraweeView itemEggGift3;

  @NonNull
  public final BlodTextView itemEggGiftNumber;

  @NonNull
  public final SimpleDraweeView itemGiftAward;

  @NonNull
  public final TextView itemGiftCrit;

  @NonNull
  public final ImageView itemGiftIcon;

  @NonNull
  public final RelativeLayout itemGiftIconLayout;

  @NonNull
  public final BlodTextView itemGiftNumber;

  @NonNull
  public final SimpleDraweeView itemGiftWebp;

  /**
   * This is the androidx.legacy Space class, so the layout element with this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space itemGiftWebpLeft;

  @NonNull
  public final StrokeTextView itemLevel;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ConstraintLayout itemSendInfoLayout;

  @NonNull
  public final ImageView itemShouhu;

  @NonNull
  public final TextView itemToNickname;

  @NonNull
  public final ImageView itemWard;

  @NonNull
  public final ImageView richLevel;

  @NonNull
  public final Space space;

  private RoomContinueGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout eggGiftAwardLayout, @NonNull ImageView itemAvatar, @NonNull View itemBg,
      @NonNull SimpleDraweeView itemEggGift1, @NonNull SimpleDraweeView itemEggGift2,
      @NonNull SimpleDraweeView itemEggGift3, @NonNull BlodTextView itemEggGiftNumber,
      @NonNull SimpleDraweeView itemGiftAward, @NonNull TextView itemGiftCrit,
      @NonNull ImageView itemGiftIcon, @NonNull RelativeLayout itemGiftIconLayout,
      @NonNull BlodTextView itemGiftNumber, @NonNull SimpleDraweeView itemGiftWebp,
      @NonNull Space itemGiftWebpLeft, @NonNull StrokeTextView itemLevel,
      @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull ConstraintLayout itemSendInfoLayout, @NonNull ImageView itemShouhu,
      @NonNull TextView itemToNickname, @NonNull ImageView itemWard, @NonNull ImageView richLevel,
      @NonNull Space space) {
    this.rootView = rootView;
    this.eggGiftAwardLayout = eggGiftAwardLayout;
    this.itemAvatar = itemAvatar;
    this.itemBg = itemBg;
    this.itemEggGift1 = itemEggGift1;
    this.itemEggGift2 = itemEggGift2;
    this.itemEggGift3 = itemEggGift3;
    this.itemEggGiftNumber = itemEggGiftNumber;
    this.itemGiftAward = itemGiftAward;
    this.itemGiftCrit = itemGiftCrit;
    this.itemGiftIcon = itemGiftIcon;
    this.itemGiftIconLayout = itemGiftIconLayout;
    this.itemGiftNumber = itemGiftNumber;
    this.itemGiftWebp = itemGiftWebp;
    this.itemGiftWebpLeft = itemGiftWebpLeft;
    this.itemLevel = itemLevel;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemSendInfoLayout = itemSendInfoLayout;
    this.itemShouhu = itemShouhu;
    this.itemToNickname = itemToNickname;
    this.itemWard = itemWard;
    this.richLevel = richLevel;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the LayoutInflater ignores the layout_* attributes on the layout's top
   * element, and the new tree is left detached.
   */
  @NonNull
  public static RoomContinueGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomContinueGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the new root rather than the parent, while a
    // non-null parent is still used to build the root's LayoutParams; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.room_continue_gift_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomContinueGiftItemBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup fails and the block is left, id holds
    // exactly the ID that was not found.
    int id;
    // Every break jumps past the return to the error path after the block; a normal run returns
    // from inside it and never reaches that path.
    missingId: {
      id = R.id.egg_gift_award_layout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; the generic result is cast to the declared type at this assignment.
      FrameLayout eggGiftAwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGiftAwardLayout == null) {
        break missingId;
      }

      // Lookups run in field-name order and stop at the first failure, so if item_avatar and space
      // are both absent, only item_avatar is reported.
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_egg_gift_1;
      SimpleDraweeView itemEggGift1 = ViewBindings.findChildViewById(rootView, id);
      if (itemEggGift1 == null) {
        break missingId;
      }

      id = R.id.item_egg_gift_2;
      SimpleDraweeView itemEggGift2 = ViewBindings.findChildViewById(rootView, id);
      if (itemEggGift2 == null) {
        break missingId;
      }

      id = R.id.item_egg_gift_3;
      SimpleDraweeView itemEggGift3 = ViewBindings.findChildViewById(rootView, id);
      if (itemEggGift3 == null) {
        break missingId;
      }

      id = R.id.item_egg_gift_number;
      BlodTextView itemEggGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemEggGiftNumber == null) {
        break missingId;
      }

      id = R.id.item_gift_award;
      SimpleDraweeView itemGiftAward = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftAward == null) {
        break missingId;
      }

      id = R.id.item_gift_crit;
      TextView itemGiftCrit = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftCrit == null) {
        break missingId;
      }

      id = R.id.item_gift_icon;
      ImageView itemGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIcon == null) {
        break missingId;
      }

      id = R.id.item_gift_icon_layout;
      RelativeLayout itemGiftIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIconLayout == null) {
        break missingId;
      }

      id = R.id.item_gift_number;
      BlodTextView itemGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftNumber == null) {
        break missingId;
      }

      id = R.id.item_gift_webp;
      SimpleDraweeView itemGiftWebp = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftWebp == null) {
        break missingId;
      }

      id = R.id.item_gift_webp_left;
      Space itemGiftWebpLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftWebpLeft == null) {
        break missingId;
      }

      id = R.id.item_level;
      StrokeTextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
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

      id = R.id.item_send_info_layout;
      ConstraintLayout itemSendInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSendInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_shouhu;
      ImageView itemShouhu = ViewBindings.findChildViewById(rootView, id);
      if (itemShouhu == null) {
        break missingId;
      }

      id = R.id.item_to_nickname;
      TextView itemToNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemToNickname == null) {
        break missingId;
      }

      id = R.id.item_ward;
      ImageView itemWard = ViewBindings.findChildViewById(rootView, id);
      if (itemWard == null) {
        break missingId;
      }

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even though all children were found.
      return new RoomContinueGiftItemBinding((ConstraintLayout) rootView, eggGiftAwardLayout,
          itemAvatar, itemBg, itemEggGift1, itemEggGift2, itemEggGift3, itemEggGiftNumber,
          itemGiftAward, itemGiftCrit, itemGiftIcon, itemGiftIconLayout, itemGiftNumber,
          itemGiftWebp, itemGiftWebpLeft, itemLevel, itemNickname, itemNoble, itemSendInfoLayout,
          itemShouhu, itemToNickname, itemWard, richLevel, space);
    }
    // getResourceName returns the full package:type/entry form, so a missing item_gift_crit gives
    // a message ending in id/item_gift_crit; it throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
