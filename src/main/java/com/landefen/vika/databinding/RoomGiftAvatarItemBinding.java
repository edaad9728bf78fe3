/*
 * Inflates or wraps the room_gift_avatar_item layout and exposes five children of its
 * ConstraintLayout root: two text views, two image views and one view typed only as View. bind
 * looks them up in a fixed order: item_bean_need, item_gift_tips_image_1, item_imge, item_name and
 * then item_selected. It stops at the first absent one and throws a NullPointerException carrying
 * that id's resource name. Both inflate overloads delegate to bind after inflating.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomGiftAvatarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final ImageView itemGiftTipsImage1;

  @NonNull
  public final ImageView itemImge;

  @NonNull
  public final TextView itemName;

  /**
   * This field is typed as plain View, so a caller gets no subclass methods without a cast.
   */
  @NonNull
  public final View itemSelected;

  private RoomGiftAvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBeanNeed, @NonNull ImageView itemGiftTipsImage1,
      @NonNull ImageView itemImge, @NonNull TextView itemName, @NonNull View itemSelected) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
    this.itemGiftTipsImage1 = itemGiftTipsImage1;
    this.itemImge = itemImge;
    this.itemName = itemName;
    this.itemSelected = itemSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and any requested attaching happens through addView. This
    // way bind receives the inflated root itself rather than the parent, which inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.room_gift_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftAvatarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_1;
      ImageView itemGiftTipsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage1 == null) {
        break missingId;
      }

      // For example, if item_bean_need and item_gift_tips_image_1 are found but item_imge is not,
      // id equals R.id.item_imge when the break runs, and the message names that id.
      id = R.id.item_imge;
      ImageView itemImge = ViewBindings.findChildViewById(rootView, id);
      if (itemImge == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_selected;
      View itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      return new RoomGiftAvatarItemBinding((ConstraintLayout) rootView, itemBeanNeed,
          itemGiftTipsImage1, itemImge, itemName, itemSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
