/*
 * Wraps the item_join_club_list layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first absent one,
 * naming it in a NullPointerException. On success the root and twenty-two children go to the
 * private constructor and are kept in final fields, so a binding never changes which views it
 * points to. Callers that already hold an inflated view of this layout can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds one final reference per required view id plus the private root; every public field is
 * non-null once construction succeeds.
 */
public final class ItemJoinClubListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot with the return type narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final TextView itemBadge;

  @NonNull
  public final View itemBadgeBg;

  //背景板
  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final TextView itemEndAtText;

  //文字进度条
  @NonNull
  public final TextView itemExpText;

  @NonNull
  public final View itemLine;

  //直播动画
  @NonNull
  public final SimpleDraweeView itemLivingAni;

  @NonNull
  public final View itemLivingBg;

  //直播图片
  @NonNull
  public final ImageView itemLivingImage;

  @NonNull
  public final LinearLayout itemLivingLayout;

  @NonNull
  public final TextView itemLivingText;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ImageView itemRemind;

  @NonNull
  public final TextView itemRemindTitle;

  @NonNull
  public final TextView itemRenew;

  @NonNull
  public final View itemTopLine;

  private ItemJoinClubListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull TextView itemBadge, @NonNull View itemBadgeBg,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel,
      @NonNull TextView itemClubName, @NonNull TextView itemEndAtText,
      @NonNull TextView itemExpText, @NonNull View itemLine,
      @NonNull SimpleDraweeView itemLivingAni, @NonNull View itemLivingBg,
      @NonNull ImageView itemLivingImage, @NonNull LinearLayout itemLivingLayout,
      @NonNull TextView itemLivingText, @NonNull TextView itemNickname,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText,
      @NonNull ImageView itemRemind, @NonNull TextView itemRemindTitle,
      @NonNull TextView itemRenew, @NonNull View itemTopLine) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemBadge = itemBadge;
    this.itemBadgeBg = itemBadgeBg;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemEndAtText = itemEndAtText;
    this.itemExpText = itemExpText;
    this.itemLine = itemLine;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemRemind = itemRemind;
    this.itemRemindTitle = itemRemindTitle;
    this.itemRenew = itemRenew;
    this.itemTopLine = itemTopLine;
  }

  /**
   * Returns the same root instance that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the XML root are not resolved against
   * any container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static ItemJoinClubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinClubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be read against it; attachment
    // stays false so the returned view is the layout root rather than the parent, and adding is
    // done separately below.
    View root = inflater.inflate(R.layout.item_join_club_list, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws; with false a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout: children are searched among the descendants of
   * rootView, and the root must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemJoinClubListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_avatar;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and yields null instead of throwing when nothing matches.
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_badge;
      TextView itemBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemBadge == null) {
        break missingId;
      }

      id = R.id.item_badge_bg;
      View itemBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBadgeBg == null) {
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

      id = R.id.item_end_at_text;
      TextView itemEndAtText = ViewBindings.findChildViewById(rootView, id);
      if (itemEndAtText == null) {
        break missingId;
      }

      id = R.id.item_exp_text;
      TextView itemExpText = ViewBindings.findChildViewById(rootView, id);
      if (itemExpText == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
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

      id = R.id.item_remind;
      ImageView itemRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemRemind == null) {
        break missingId;
      }

      id = R.id.item_remind_title;
      TextView itemRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRemindTitle == null) {
        break missingId;
      }

      id = R.id.item_renew;
      TextView itemRenew = ViewBindings.findChildViewById(rootView, id);
      if (itemRenew == null) {
        break missingId;
      }

      id = R.id.item_top_line;
      View itemTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTopLine == null) {
        break missingId;
      }

      // The lookup order above decides which id is reported: if both item_badge and item_renew
      // were absent, the message would name item_badge because its check runs first.
      return new ItemJoinClubListBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemBadge, itemBadgeBg, itemClubBg, itemClubLevel, itemClubName, itemEndAtText,
          itemExpText, itemLine, itemLivingAni, itemLivingBg, itemLivingImage, itemLivingLayout,
          itemLivingText, itemNickname, itemProtect, itemProtectText, itemRemind, itemRemindTitle,
          itemRenew, itemTopLine);
    }
    // Reached only through a break, so id holds the first missing resource id; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
