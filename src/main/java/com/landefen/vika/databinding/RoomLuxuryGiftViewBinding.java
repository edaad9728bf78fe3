/*
 * Wraps the room_luxury_gift_view layout in an object whose public final fields hold each named
 * child view, typed as the layout declares it. The flow is inflate, then bind: inflate builds the
 * view tree and can add it to a parent, and bind looks up all 26 child ids and passes them to the
 * private constructor. If any id is missing, bind stops at the first gap and throws, naming that
 * id. No state is shared beyond the fields, which are set once when the object is built.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.modules.chatroom.widget.videogift.VideoEffectView;

/**
 * The only way to get an instance is through bind, directly or via inflate, because the
 * constructor is private. That means a binding never exists with any view reference left null.
 */
public final class RoomLuxuryGiftViewBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; its type is the one bind casts the bound view
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final View giftInfoLayout;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final TextView giftNumberX;

  @NonNull
  public final TextView itemGiftCrit;

  @NonNull
  public final ConstraintLayout loadedLayout;

  @NonNull
  public final ImageView loadedUserAvatar;

  @NonNull
  public final StrokeTextView loadedUserLevel;

  @NonNull
  public final TextView loadedUserName;

  @NonNull
  public final ImageView loadedUserToAvatar;

  @NonNull
  public final StrokeTextView loadedUserToLevel;

  @NonNull
  public final TextView loadedUserToName;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final VideoEffectView luxuryVideo;

  @NonNull
  public final TextView totalBeanNeed;

  /**
   * This Space is the androidx.legacy one, so the layout's element must be of that class for the
   * lookup's inferred type to match.
   */
  @NonNull
  public final Space totalBeanNeedSpace;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userToAvatar;

  @NonNull
  public final TextView userToName;

  @NonNull
  public final ImageView xin1Left;

  @NonNull
  public final ImageView xin2Right;

  @NonNull
  public final ImageView xinLeft;

  @NonNull
  public final ImageView xinRight;

  /**
   * Arguments are taken positionally in the same order bind passes them. Many share a type, such
   * as the ten TextView and StrokeTextView slots, so a reordered call would still compile but
   * would swap views silently.
   */
  private RoomLuxuryGiftViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftImage,
      @NonNull View giftInfoLayout, @NonNull TextView giftName, @NonNull TextView giftNumber,
      @NonNull TextView giftNumberX, @NonNull TextView itemGiftCrit,
      @NonNull ConstraintLayout loadedLayout, @NonNull ImageView loadedUserAvatar,
      @NonNull StrokeTextView loadedUserLevel, @NonNull TextView loadedUserName,
      @NonNull ImageView loadedUserToAvatar, @NonNull StrokeTextView loadedUserToLevel,
      @NonNull TextView loadedUserToName, @NonNull ImageView loadingImage,
      @NonNull ConstraintLayout loadingLayout, @NonNull VideoEffectView luxuryVideo,
      @NonNull TextView totalBeanNeed, @NonNull Space totalBeanNeedSpace,
      @NonNull ImageView userAvatar, @NonNull TextView userName, @NonNull ImageView userToAvatar,
      @NonNull TextView userToName, @NonNull ImageView xin1Left, @NonNull ImageView xin2Right,
      @NonNull ImageView xinLeft, @NonNull ImageView xinRight) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftInfoLayout = giftInfoLayout;
    this.giftName = giftName;
    this.giftNumber = giftNumber;
    this.giftNumberX = giftNumberX;
    this.itemGiftCrit = itemGiftCrit;
    this.loadedLayout = loadedLayout;
    this.loadedUserAvatar = loadedUserAvatar;
    this.loadedUserLevel = loadedUserLevel;
    this.loadedUserName = loadedUserName;
    this.loadedUserToAvatar = loadedUserToAvatar;
    this.loadedUserToLevel = loadedUserToLevel;
    this.loadedUserToName = loadedUserToName;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.luxuryVideo = luxuryVideo;
    this.totalBeanNeed = totalBeanNeed;
    this.totalBeanNeedSpace = totalBeanNeedSpace;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userToAvatar = userToAvatar;
    this.userToName = userToName;
    this.xin1Left = xin1Left;
    this.xin2Right = xin2Right;
    this.xinLeft = xinLeft;
    this.xinRight = xinRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the freshly inflated layout root when the binding
    // came from inflate.
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes from XML get no LayoutParams from a parent
   * during inflation.
   */
  @NonNull
  public static RoomLuxuryGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLuxuryGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply LayoutParams for the root.
    // Attaching is done by hand below, which keeps root as the inflated view; LayoutInflater would
    // return the parent instead if attach were true.
    View root = inflater.inflate(R.layout.room_luxury_gift_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static RoomLuxuryGiftViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and reaches the throw with id still holding
    // the failing lookup. For example, if gift_image is found but gift_info_layout is not, id is
    // R.id.gift_info_layout at the break, so that name is reported and no later id is checked.
    missingId: {
      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_info_layout;
      View giftInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoLayout == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_number;
      TextView giftNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftNumber == null) {
        break missingId;
      }

      id = R.id.gift_number_x;
      TextView giftNumberX = ViewBindings.findChildViewById(rootView, id);
      if (giftNumberX == null) {
        break missingId;
      }

      id = R.id.item_gift_crit;
      TextView itemGiftCrit = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftCrit == null) {
        break missingId;
      }

      id = R.id.loaded_layout;
      ConstraintLayout loadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadedLayout == null) {
        break missingId;
      }

      id = R.id.loaded_user_avatar;
      ImageView loadedUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loadedUserAvatar == null) {
        break missingId;
      }

      // The resource names here and for loaded_user_to_Level use a capital L, and lookups match
      // resource names exactly, so the layout's ids must be spelled the same way.
      id = R.id.loaded_user_Level;
      StrokeTextView loadedUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (loadedUserLevel == null) {
        break missingId;
      }

      id = R.id.loaded_user_name;
      TextView loadedUserName = ViewBindings.findChildViewById(rootView, id);
      if (loadedUserName == null) {
        break missingId;
      }

      id = R.id.loaded_user_to_avatar;
      ImageView loadedUserToAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loadedUserToAvatar == null) {
        break missingId;
      }

      id = R.id.loaded_user_to_Level;
      StrokeTextView loadedUserToLevel = ViewBindings.findChildViewById(rootView, id);
      if (loadedUserToLevel == null) {
        break missingId;
      }

      id = R.id.loaded_user_to_name;
      TextView loadedUserToName = ViewBindings.findChildViewById(rootView, id);
      if (loadedUserToName == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.luxury_video;
      VideoEffectView luxuryVideo = ViewBindings.findChildViewById(rootView, id);
      if (luxuryVideo == null) {
        break missingId;
      }

      id = R.id.total_bean_need;
      TextView totalBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (totalBeanNeed == null) {
        break missingId;
      }

      id = R.id.total_bean_need_space;
      Space totalBeanNeedSpace = ViewBindings.findChildViewById(rootView, id);
      if (totalBeanNeedSpace == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_to_avatar;
      ImageView userToAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userToAvatar == null) {
        break missingId;
      }

      id = R.id.user_to_name;
      TextView userToName = ViewBindings.findChildViewById(rootView, id);
      if (userToName == null) {
        break missingId;
      }

      id = R.id.xin1_left;
      ImageView xin1Left = ViewBindings.findChildViewById(rootView, id);
      if (xin1Left == null) {
        break missingId;
      }

      id = R.id.xin2_right;
      ImageView xin2Right = ViewBindings.findChildViewById(rootView, id);
      if (xin2Right == null) {
        break missingId;
      }

      id = R.id.xin_left;
      ImageView xinLeft = ViewBindings.findChildViewById(rootView, id);
      if (xinLeft == null) {
        break missingId;
      }

      id = R.id.xin_right;
      ImageView xinRight = ViewBindings.findChildViewById(rootView, id);
      if (xinRight == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast throws ClassCastException if
      // the caller's root is not a ConstraintLayout.
      return new RoomLuxuryGiftViewBinding((ConstraintLayout) rootView, giftImage, giftInfoLayout,
          giftName, giftNumber, giftNumberX, itemGiftCrit, loadedLayout, loadedUserAvatar,
          loadedUserLevel, loadedUserName, loadedUserToAvatar, loadedUserToLevel, loadedUserToName,
          loadingImage, loadingLayout, luxuryVideo, totalBeanNeed, totalBeanNeedSpace, userAvatar,
          userName, userToAvatar, userToName, xin1Left, xin2Right, xinLeft, xinRight);
    }
    // getResourceName returns the full package:type/name form, so the message reads like "Missing
    // required view with ID: <package>:id/gift_name" rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown instead of returning null, so callers never receive a
    // partial binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
