/*
 * Holds typed references to twenty-one child views of the item_protect_me_list layout and to its
 * ConstraintLayout root, so an item's avatar, club, live-status, nickname, rank, ward and sign
 * views can be set without repeated lookups. inflate builds the tree from that layout and passes
 * the root to bind, and callers may also call bind on a tree inflated elsewhere. bind looks the
 * children up by id in a fixed order and stops at the first one missing, so an instance exists
 * only when every lookup succeeded. Beyond these final references the class keeps no state.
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
import com.landefen.vika.chat.customview.ThinTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemProtectMeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  /**
   * Unlike the plain ImageView fields, this is a Fresco SimpleDraweeView, so its image is set
   * through Fresco's loading calls.
   */
  @NonNull
  public final SimpleDraweeView itemLivingAni;

  @NonNull
  public final View itemLivingBg;

  @NonNull
  public final ImageView itemLivingImage;

  /**
   * The container typed as LinearLayout; itemLivingAni, itemLivingImage and itemLivingText are
   * separate fields and are found by id, not by position inside it.
   */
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

  /**
   * Typed as the app's ThinTextView. If item_rank in the layout is another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ThinTextView itemRank;

  @NonNull
  public final ImageView itemRankImage;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  @NonNull
  public final ImageView itemWardIcon;

  /**
   * Declared as an ImageView despite its name, so it takes a drawable rather than text.
   */
  @NonNull
  public final ImageView itemWardText;

  /**
   * A plain View, so only View-level calls such as visibility or background apply.
   */
  @NonNull
  public final View line;

  /**
   * Private, so only bind builds instances, and each argument has already passed bind's null
   * check.
   */
  private ItemProtectMeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg, @NonNull ImageView itemClubBg,
      @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull SimpleDraweeView itemLivingAni, @NonNull View itemLivingBg,
      @NonNull ImageView itemLivingImage, @NonNull LinearLayout itemLivingLayout,
      @NonNull TextView itemLivingText, @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText,
      @NonNull ThinTextView itemRank, @NonNull ImageView itemRankImage, @NonNull ImageView itemSex,
      @NonNull TextView itemSign, @NonNull ImageView itemWardIcon, @NonNull ImageView itemWardText,
      @NonNull View line) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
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
    this.itemRank = itemRank;
    this.itemRankImage = itemRankImage;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.itemWardIcon = itemWardIcon;
    this.itemWardText = itemWardText;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtectMeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtectMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater uses parent only for layout params; the optional
    // add below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.item_protect_me_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtectMeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it set to the first missing child.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported when several are
      // missing.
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

      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.item_ward_icon;
      ImageView itemWardIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWardIcon == null) {
        break missingId;
      }

      id = R.id.item_ward_text;
      ImageView itemWardText = ViewBindings.findChildViewById(rootView, id);
      if (itemWardText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Each argument here is non-null, because every lookup above either succeeded or broke out.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemProtectMeListBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemClubBg, itemClubLevel, itemClubName, itemLivingAni, itemLivingBg, itemLivingImage,
          itemLivingLayout, itemLivingText, itemNickname, itemNoble, itemProtect, itemProtectText,
          itemRank, itemRankImage, itemSex, itemSign, itemWardIcon, itemWardText, line);
    }
    // getResourceName returns the full package:type/entry name. For example, if item_sex were the
    // first lookup to fail, the message would end in id/item_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
