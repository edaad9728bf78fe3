/*
 * Wraps the pk_room_enemy_gift_item layout. bind resolves twenty-three required child views by ID,
 * one after another, and builds an instance only when all are present. inflate is a front end that
 * creates the tree and passes it to bind. Each field is a direct, final reference to one child, so
 * callers fill in text and images through the fields without further lookups. Any missing child
 * stops binding with an exception that names the absent ID.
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

/**
 * Built only through bind, so no field is null on a returned object; a new inflate or bind call
 * yields a fresh instance rather than updating this one.
 */
public final class PkRoomEnemyGiftItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields below are all descendants of this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * eggGift1 to eggGift3 map to egg_gift_1 to egg_gift_3 and are Fresco SimpleDraweeViews, like
   * giftAward and giftWebp.
   */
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
   * A Guideline draws nothing and only serves as a constraint anchor, yet it is still required;
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space, so the layout must declare
   * that class for the lookup to return a usable value.
   */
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
   * Named space but typed as a ConstraintLayout Barrier, matching the ID space in the layout.
   */
  @NonNull
  public final Barrier space;

  @NonNull
  public final TextView toNickname;

  /**
   * Private so that every instance passes bind's checks; it stores each of the twenty-four
   * arguments, the root included, without copying or validating them.
   */
  private PkRoomEnemyGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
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

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkRoomEnemyGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRoomEnemyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to build the root's layout params; attaching is done
    // separately below so it happens at most once. attachToParent set to true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.pk_room_enemy_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkRoomEnemyGiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.avatar;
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

      // Guideline and the Barrier below are checked like any visible view, so a layout that drops
      // either helper cannot be bound.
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

      // The view with ID space must be a Barrier for this typed assignment to hold.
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

      // The cast needs the layout's root element to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new PkRoomEnemyGiftItemBinding((ConstraintLayout) rootView, avatar, eggGift1, eggGift2,
          eggGift3, eggGiftAwardLayout, eggGiftNumber, giftAward, giftBg, giftCrit, giftIcon,
          giftIconLayout, giftNumber, giftWebp, guideline, itemGiftWebpLeft, itemNoble, itemShouhu,
          itemWard, level, nickname, richLevel, space, toNickname);
    }
    // Runs only after a break, with id set to the missing view. getResourceName expands it to
    // package:type/entry form, so the message reads like "Missing required view with ID:
    // <package>:id/to_nickname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
