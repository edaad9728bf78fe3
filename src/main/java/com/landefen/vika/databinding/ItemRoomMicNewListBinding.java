/*
 * Wraps the item_room_mic_new_list layout in an object that exposes thirteen of its child views as
 * typed public final fields. The inflate overloads create the tree from
 * R.layout.item_room_mic_new_list and pass it to bind. bind finds each view by id, starting with
 * the guideline, and builds the binding only if none is absent. A missing id ends in a
 * NullPointerException naming that id, and the root must be a ConstraintLayout because of the cast
 * in bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;

public final class ItemRoomMicNewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, kept as a field like the visible views and checked first in
   * bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView itemAccept;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final View itemLivingBg;

  @NonNull
  public final ImageView itemLivingImage;

  @NonNull
  public final TextView itemLivingText;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final TextView itemRefuse;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  /**
   * Declared as the app's StrokeTextView, so the view with id item_user_level must be that class
   * or a subclass for bind to accept it.
   */
  @NonNull
  public final StrokeTextView itemUserLevel;

  /**
   * Reachable only from bind, after all thirteen references have been found non-null; it only
   * stores them.
   */
  private ItemRoomMicNewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView itemAccept, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull View itemLivingBg, @NonNull ImageView itemLivingImage,
      @NonNull TextView itemLivingText, @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull TextView itemRefuse, @NonNull ImageView itemSex, @NonNull TextView itemSign,
      @NonNull StrokeTextView itemUserLevel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemAccept = itemAccept;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemRefuse = itemRefuse;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.itemUserLevel = itemUserLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
   * against a parent.
   */
  @NonNull
  public static ItemRoomMicNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMicNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; a given parent still supplies
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.item_room_mic_new_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated ConstraintLayout that contains all thirteen ids below.
   */
  @NonNull
  public static ItemRoomMicNewListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss; e.g. with guideline and item_accept
      // found but item_avatar absent, id is left as R.id.item_avatar and the later views are never
      // searched.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_accept;
      TextView itemAccept = ViewBindings.findChildViewById(rootView, id);
      if (itemAccept == null) {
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

      id = R.id.item_refuse;
      TextView itemRefuse = ViewBindings.findChildViewById(rootView, id);
      if (itemRefuse == null) {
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

      id = R.id.item_user_level;
      // The generic lookup is cast to StrokeTextView here, so a view with this id but another
      // class throws ClassCastException instead of reaching the missing-view message.
      StrokeTextView itemUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLevel == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ItemRoomMicNewListBinding((ConstraintLayout) rootView, guideline, itemAccept,
          itemAvatar, itemAvatarBg, itemLivingBg, itemLivingImage, itemLivingText, itemNickname,
          itemNoble, itemRefuse, itemSex, itemSign, itemUserLevel);
    }
    // Reached only through a break; getResourceName gives the full resource name, e.g. one ending
    // in id/item_avatar for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
