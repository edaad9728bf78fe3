/*
 * Binds the blacklist_item layout to its root ConstraintLayout and twenty-one child views showing
 * avatar, club, living, protect, sex, sign and timing details. Both inflate overloads create the
 * tree and end in bind, which looks up every child by ID in a fixed order and calls the private
 * constructor only when all were found. The first ID that is absent ends the lookups and is named
 * in a NullPointerException, so a layout variant lacking any of these views cannot be bound.
 * Fields are final and set once, so a binding always refers to the view tree it was built from.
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

public final class BlacklistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without breaking bind.
   */
  @NonNull
  public final View itemAvatarBg;

  /**
   * A Fresco SimpleDraweeView; a view with this ID of another class throws ClassCastException
   * during bind.
   */
  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final TextView itemLastTime;

  /**
   * Also a SimpleDraweeView, like itemAvatarFrame, so the two can be swapped by mistake without a
   * type error.
   */
  @NonNull
  public final SimpleDraweeView itemLivingAni;

  @NonNull
  public final View itemLivingBg;

  @NonNull
  public final ImageView itemLivingImage;

  /**
   * A LinearLayout child with its own ID, looked up and required like the others.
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

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  /**
   * Typed as plain View like itemAvatarBg and itemLivingBg, so it accepts any view class.
   */
  @NonNull
  public final View line;

  /**
   * All twenty-two parameters are positional and many share a type (eight TextViews, six
   * ImageViews, three Views), so the order here must match the call in bind exactly; a swap of two
   * same-typed arguments compiles but wires a field to the wrong view.
   */
  private BlacklistItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull SimpleDraweeView itemAvatarFrame,
      @NonNull TextView itemCancel, @NonNull ImageView itemClubBg,
      @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull TextView itemLastTime, @NonNull SimpleDraweeView itemLivingAni,
      @NonNull View itemLivingBg, @NonNull ImageView itemLivingImage,
      @NonNull LinearLayout itemLivingLayout, @NonNull TextView itemLivingText,
      @NonNull TextView itemNickname, @NonNull ImageView itemNoble, @NonNull ImageView itemProtect,
      @NonNull TextView itemProtectText, @NonNull ImageView itemSex, @NonNull TextView itemSign,
      @NonNull View line) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemCancel = itemCancel;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemLastTime = itemLastTime;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container-derived layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done separately and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.blacklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order; if item_avatar is missing,
      // none of the other twenty children are looked up.
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      // The plain View type means any view class with this ID is accepted without a cast failure.
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_frame;
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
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

      id = R.id.item_last_time;
      TextView itemLastTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLastTime == null) {
        break missingId;
      }

      id = R.id.item_living_ani;
      // The assignment casts to SimpleDraweeView, so a different view class with this ID throws
      // ClassCastException here.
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
      // Each lookup searches below rootView, so a view carrying the same ID nested deeper may be
      // the one returned.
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

      id = R.id.line;
      // The last lookup; reaching the return below means all twenty-one views were found.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BlacklistItemBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemAvatarFrame, itemCancel, itemClubBg, itemClubLevel, itemClubName, itemLastTime,
          itemLivingAni, itemLivingBg, itemLivingImage, itemLivingLayout, itemLivingText,
          itemNickname, itemNoble, itemProtect, itemProtectText, itemSex, itemSign, line);
    }
    // For example, if item_noble is absent, the fourteen lookups before it succeeded, id holds
    // R.id.item_noble, and the message ends with a name of the form package:id/item_noble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
