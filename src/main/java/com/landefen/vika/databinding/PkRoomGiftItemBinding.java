/*
 * Holds typed references to the views of the pk_room_gift_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each of the 23 child views by id, in a fixed order, and passes them to the private
 * constructor. If any lookup fails, no instance is built and bind throws with the missing id, so a
 * returned binding has every public field set.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BlodTextView;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PkRoomGiftItemBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot, unlike the child
   * views, which are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final SimpleDraweeView eggGift1;

  @NonNull
  public final SimpleDraweeView eggGift2;

  @NonNull
  public final SimpleDraweeView eggGift3;

  @NonNull
  public final FrameLayout eggGiftAwardLayout;

  @NonNull
  public final BlodTextView eggGiftNumber;

  @NonNull
  public final SimpleDraweeView giftAward;

  @NonNull
  public final ImageView giftBg;

  @NonNull
  public final TextView giftCrit;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final RelativeLayout giftIconLayout;

  @NonNull
  public final BlodTextView giftNumber;

  @NonNull
  public final SimpleDraweeView giftWebp;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that only position other views, yet bind
   * checks them like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Space itemGiftWebpLeft;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemShouhu;

  @NonNull
  public final ImageView itemWard;

  @NonNull
  public final StrokeTextView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView richLevel;

  /**
   * Although named space, this is a Barrier; the Space view in this layout is itemGiftWebpLeft.
   */
  @NonNull
  public final Barrier space;

  @NonNull
  public final TextView toNickname;

  /**
   * Private, so bind is the only way to build an instance; it stores each view as given and does
   * not check for null, relying on bind having checked every lookup first.
   */
  private PkRoomGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull SimpleDraweeView eggGift1, @NonNull SimpleDraweeView eggGift2,
      @NonNull SimpleDraweeView eggGift3, @NonNull FrameLayout eggGiftAwardLayout,
      @NonNull BlodTextView eggGiftNumber, @NonNull SimpleDraweeView giftAward,
      @NonNull ImageView giftBg, @NonNull TextView giftCrit, @NonNull ImageView giftIcon,
      @NonNull RelativeLayout giftIconLayout, @NonNull BlodTextView giftNumber,
      @NonNull SimpleDraweeView giftWebp, @NonNull Guideline guideline,
      @NonNull Space itemGiftWebpLeft, @NonNull ImageView itemNoble, @NonNull ImageView itemShouhu,
      @NonNull ImageView itemWard, @NonNull StrokeTextView level, @NonNull TextView nickname,
      @NonNull ImageView richLevel, @NonNull Barrier space, @NonNull TextView toNickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.eggGift1 = eggGift1;
    this.eggGift2 = eggGift2;
    this.eggGift3 = eggGift3;
    this.eggGiftAwardLayout = eggGiftAwardLayout;
    this.eggGiftNumber = eggGiftNumber;
    this.giftAward = giftAward;
    this.giftBg = giftBg;
    this.giftCrit = giftCrit;
    this.giftIcon = giftIcon;
    this.giftIconLayout = giftIconLayout;
    this.giftNumber = giftNumber;
    this.giftWebp = giftWebp;
    this.guideline = guideline;
    this.itemGiftWebpLeft = itemGiftWebpLeft;
    this.itemNoble = itemNoble;
    this.itemShouhu = itemShouhu;
    this.itemWard = itemWard;
    this.level = level;
    this.nickname = nickname;
    this.richLevel = richLevel;
    this.space = space;
    this.toNickname = toNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static PkRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; attachToRoot is always
    // false here, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.pk_room_gift_item, parent, false);
    // Attaching is done here by hand; parent must be non-null when attachToParent is true, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as the ids are present and rootView is a
   * ConstraintLayout; otherwise the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static PkRoomGiftItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step writes it before searching, so after a break it
    // still names the view that was missing.
    int id;
    // Labeled block used as the single exit for every failed lookup: a break skips the constructor
    // call and falls through to the error after the block.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when no view matches.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.egg_gift_1;
      SimpleDraweeView eggGift1 = ViewBindings.findChildViewById(rootView, id);
      if (eggGift1 == null) {
        break missingId;
      }

      id = R.id.egg_gift_2;
      SimpleDraweeView eggGift2 = ViewBindings.findChildViewById(rootView, id);
      if (eggGift2 == null) {
        break missingId;
      }

      id = R.id.egg_gift_3;
      SimpleDraweeView eggGift3 = ViewBindings.findChildViewById(rootView, id);
      if (eggGift3 == null) {
        break missingId;
      }

      id = R.id.egg_gift_award_layout;
      FrameLayout eggGiftAwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGiftAwardLayout == null) {
        break missingId;
      }

      id = R.id.egg_gift_number;
      BlodTextView eggGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (eggGiftNumber == null) {
        break missingId;
      }

      id = R.id.gift_award;
      SimpleDraweeView giftAward = ViewBindings.findChildViewById(rootView, id);
      if (giftAward == null) {
        break missingId;
      }

      id = R.id.gift_bg;
      ImageView giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.gift_crit;
      TextView giftCrit = ViewBindings.findChildViewById(rootView, id);
      if (giftCrit == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_icon_layout;
      RelativeLayout giftIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftIconLayout == null) {
        break missingId;
      }

      id = R.id.gift_number;
      BlodTextView giftNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftNumber == null) {
        break missingId;
      }

      id = R.id.gift_webp;
      SimpleDraweeView giftWebp = ViewBindings.findChildViewById(rootView, id);
      if (giftWebp == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_gift_webp_left;
      Space itemGiftWebpLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftWebpLeft == null) {
        break missingId;
      }

      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
        break missingId;
      }

      id = R.id.item_shouhu;
      ImageView itemShouhu = ViewBindings.findChildViewById(rootView, id);
      if (itemShouhu == null) {
        break missingId;
      }

      id = R.id.item_ward;
      ImageView itemWard = ViewBindings.findChildViewById(rootView, id);
      if (itemWard == null) {
        break missingId;
      }

      id = R.id.level;
      StrokeTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      id = R.id.space;
      Barrier space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.to_nickname;
      TextView toNickname = ViewBindings.findChildViewById(rootView, id);
      if (toNickname == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new PkRoomGiftItemBinding((ConstraintLayout) rootView, avatar, eggGift1, eggGift2,
          eggGift3, eggGiftAwardLayout, eggGiftNumber, giftAward, giftBg, giftCrit, giftIcon,
          giftIconLayout, giftNumber, giftWebp, guideline, itemGiftWebpLeft, itemNoble, itemShouhu,
          itemWard, level, nickname, richLevel, space, toNickname);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, e.g.
    // com.landefen.vika:id/avatar if the first lookup failed, so the message names the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; if several are missing, the later
    // ones show up one at a time as each earlier one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
