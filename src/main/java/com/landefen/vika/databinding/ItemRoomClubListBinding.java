/*
 * Binds a club-list row layout, rooted at a ConstraintLayout, to 23 child views exposed as final
 * fields. inflate inflates the layout without attaching, adds it to the parent only when asked,
 * and then passes it to bind. bind looks up each child by id in a fixed order inside a labelled
 * block. The first lookup that returns null breaks out, and an exception naming that id is thrown,
 * so a binding exists only when all 23 views are present.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.ThinTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRoomClubListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ConstraintLayout, so callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final ImageView itemAvatar;

  /**
   * Typed as plain View, so any view class carrying this id is accepted; the same holds for
   * itemLivingBg and line.
   */
  public final View itemAvatarBg;

  /**
   * itemAvatarFrame and itemLivingAni are Fresco SimpleDraweeViews; changing either view's class
   * in the layout makes the cast in bind throw.
   */
  public final SimpleDraweeView itemAvatarFrame;

  public final ImageView itemClubBg;

  public final TextView itemClubLevel;

  public final TextView itemClubName;

  public final TextView itemEndAtText;

  public final TextView itemExpText;

  public final SimpleDraweeView itemLivingAni;

  public final View itemLivingBg;

  public final ImageView itemLivingImage;

  public final LinearLayout itemLivingLayout;

  public final TextView itemLivingText;

  public final TextView itemNickname;

  public final ImageView itemNoble;

  public final ImageView itemProtect;

  public final TextView itemProtectText;

  public final ThinTextView itemRank;

  public final ImageView itemRankImage;

  public final ImageView itemSex;

  public final TextView itemSign;

  public final TextView itemTime;

  public final View line;

  /**
   * Many parameters share a type (TextView, ImageView, View), so the compiler cannot catch two
   * swapped arguments; keep this order in step with the call in bind.
   */
  private ItemRoomClubListBinding(ConstraintLayout rootView, ImageView itemAvatar, View itemAvatarBg,
      SimpleDraweeView itemAvatarFrame, ImageView itemClubBg, TextView itemClubLevel,
      TextView itemClubName, TextView itemEndAtText, TextView itemExpText,
      SimpleDraweeView itemLivingAni, View itemLivingBg, ImageView itemLivingImage,
      LinearLayout itemLivingLayout, TextView itemLivingText, TextView itemNickname,
      ImageView itemNoble, ImageView itemProtect, TextView itemProtectText, ThinTextView itemRank,
      ImageView itemRankImage, ImageView itemSex, TextView itemSign, TextView itemTime, View line) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemEndAtText = itemEndAtText;
    this.itemExpText = itemExpText;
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
    this.itemSign = itemSign;
    this.itemTime = itemTime;
    this.line = line;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater drops the root's layout params from the XML, so the caller
   * must supply params when adding the view somewhere.
   */
  public static ItemRoomClubListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRoomClubListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps root as the row itself;
    // attaching through inflate would return the parent, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_room_club_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; the final cast throws ClassCastException
   * for any other class.
   */
  public static ItemRoomClubListBinding bind(View rootView) {
    // Id of the view currently looked up, reported if it is missing
    int id;
    // The label gives every failed lookup a single exit; id is assigned before each lookup, so
    // after a break it still holds the id that was not found.
    missingId: {
      // 0: itemAvatar
      id = R.id.item_avatar;
      // findChildViewById is generic, so the assignment casts the found view; a view with the
      // right id but an incompatible class throws ClassCastException here rather than yielding
      // null.
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      // 1: itemAvatarBg
      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      // 2: itemAvatarFrame
      id = R.id.item_avatar_frame;
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      // 3: itemClubBg
      id = R.id.item_club_bg;
      ImageView itemClubBg = ViewBindings.findChildViewById(rootView, id);
      if (itemClubBg == null) {
        break missingId;
      }

      // 4: itemClubLevel
      id = R.id.item_club_level;
      TextView itemClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemClubLevel == null) {
        break missingId;
      }

      // 5: itemClubName
      id = R.id.item_club_name;
      TextView itemClubName = ViewBindings.findChildViewById(rootView, id);
      if (itemClubName == null) {
        break missingId;
      }

      // 6: itemEndAtText
      id = R.id.item_end_at_text;
      TextView itemEndAtText = ViewBindings.findChildViewById(rootView, id);
      if (itemEndAtText == null) {
        break missingId;
      }

      // 7: itemExpText
      id = R.id.item_exp_text;
      TextView itemExpText = ViewBindings.findChildViewById(rootView, id);
      if (itemExpText == null) {
        break missingId;
      }

      // 8: itemLivingAni
      id = R.id.item_living_ani;
      SimpleDraweeView itemLivingAni = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingAni == null) {
        break missingId;
      }

      // 9: itemLivingBg
      id = R.id.item_living_bg;
      View itemLivingBg = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingBg == null) {
        break missingId;
      }

      // 10: itemLivingImage
      id = R.id.item_living_image;
      ImageView itemLivingImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingImage == null) {
        break missingId;
      }

      // 11: itemLivingLayout
      id = R.id.item_living_layout;
      // Only the presence of this group is checked; other views are looked up from rootView by
      // their own ids, not through it.
      LinearLayout itemLivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingLayout == null) {
        break missingId;
      }

      // 12: itemLivingText
      id = R.id.item_living_text;
      TextView itemLivingText = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingText == null) {
        break missingId;
      }

      // 13: itemNickname
      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // 14: itemNoble
      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
        break missingId;
      }

      // 15: itemProtect
      id = R.id.item_protect;
      ImageView itemProtect = ViewBindings.findChildViewById(rootView, id);
      if (itemProtect == null) {
        break missingId;
      }

      // 16: itemProtectText
      id = R.id.item_protect_text;
      TextView itemProtectText = ViewBindings.findChildViewById(rootView, id);
      if (itemProtectText == null) {
        break missingId;
      }

      // 17: itemRank
      id = R.id.item_rank;
      // The lookup is typed ThinTextView, so a plain TextView with id item_rank fails the cast
      // instead of binding.
      ThinTextView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      // 18: itemRankImage
      id = R.id.item_rank_image;
      ImageView itemRankImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRankImage == null) {
        break missingId;
      }

      // 19: itemSex
      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      // 20: itemSign
      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      // 21: itemTime
      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // 22: line
      id = R.id.line;
      // Last of the 23 lookups; reaching the return means every required view was found.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; only rootView is cast, since
      // it is the method's argument rather than a lookup result.
      return new ItemRoomClubListBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemAvatarFrame, itemClubBg, itemClubLevel, itemClubName, itemEndAtText, itemExpText,
          itemLivingAni, itemLivingBg, itemLivingImage, itemLivingLayout, itemLivingText, itemNickname,
          itemNoble, itemProtect, itemProtectText, itemRank, itemRankImage, itemSex, itemSign,
          itemTime, line);
    }
    // getResourceName turns id into its full resource name for the message. For example, if
    // item_sex is absent, lookups 0 to 18 succeed, id holds R.id.item_sex at the break, and the
    // message names that id rather than any later one.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
