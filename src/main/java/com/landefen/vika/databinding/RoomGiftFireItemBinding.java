/*
 * Inflates or wraps the room_gift_fire_item layout and exposes eight children of its
 * ConstraintLayout root: two text views, five image views including four numbered tips images, and
 * a CheckBox. bind resolves them in field order and returns a binding only when all eight exist.
 * The first null lookup breaks out of the labelled block, and the method then throws with that
 * id's name. The ids match those in RoomGiftItemBinding, but here item_selected must be a
 * CheckBox.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomGiftFireItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final ImageView itemGiftTipsImage1;

  @NonNull
  public final ImageView itemGiftTipsImage2;

  @NonNull
  public final ImageView itemGiftTipsImage3;

  @NonNull
  public final ImageView itemGiftTipsImage4;

  @NonNull
  public final ImageView itemImge;

  @NonNull
  public final TextView itemName;

  /**
   * Unlike the item_selected View in the other gift item bindings, this field is declared as
   * CheckBox. A layout whose item_selected is some other type therefore fails with a
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final CheckBox itemSelected;

  private RoomGiftFireItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBeanNeed, @NonNull ImageView itemGiftTipsImage1,
      @NonNull ImageView itemGiftTipsImage2, @NonNull ImageView itemGiftTipsImage3,
      @NonNull ImageView itemGiftTipsImage4, @NonNull ImageView itemImge,
      @NonNull TextView itemName, @NonNull CheckBox itemSelected) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
    this.itemGiftTipsImage1 = itemGiftTipsImage1;
    this.itemGiftTipsImage2 = itemGiftTipsImage2;
    this.itemGiftTipsImage3 = itemGiftTipsImage3;
    this.itemGiftTipsImage4 = itemGiftTipsImage4;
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
  public static RoomGiftFireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftFireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A fresh tree is inflated on each call, so each binding owns its own set of views.
    View root = inflater.inflate(R.layout.room_gift_fire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftFireItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      // Each of the four tips images is required. A layout lacking item_gift_tips_image_3, for
      // example, throws naming it even when images 1, 2 and 4 exist, because the lookups stop at
      // the first null.
      id = R.id.item_gift_tips_image_1;
      ImageView itemGiftTipsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage1 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_2;
      ImageView itemGiftTipsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage2 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_3;
      ImageView itemGiftTipsImage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage3 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_4;
      ImageView itemGiftTipsImage4 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage4 == null) {
        break missingId;
      }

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
      CheckBox itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The four tips images share the
      // ImageView type, so swapping two of them would compile and bind the wrong views.
      return new RoomGiftFireItemBinding((ConstraintLayout) rootView, itemBeanNeed,
          itemGiftTipsImage1, itemGiftTipsImage2, itemGiftTipsImage3, itemGiftTipsImage4, itemImge,
          itemName, itemSelected);
    }
    // Each lookup assigns id before calling findChildViewById, so id here always matches the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
