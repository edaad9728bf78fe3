/*
 * Binds the room_bag_gift_item layout and exposes nine required children as public final fields:
 * text views, Fresco SimpleDraweeView images and one plain View. The inflate overloads create the
 * tree and hand its root to bind. bind looks the children up in a fixed order, stops at the first
 * one that is absent and throws NullPointerException with that view's resource name. The private
 * constructor is called only after every lookup succeeds, so each field of a built binding refers
 * to a view that was actually found under the root.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomBagGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final SimpleDraweeView itemGiftTipsImage1;

  @NonNull
  public final SimpleDraweeView itemGiftTipsImage2;

  @NonNull
  public final SimpleDraweeView itemGiftTipsImage3;

  @NonNull
  public final SimpleDraweeView itemGiftTipsImage4;

  @NonNull
  public final SimpleDraweeView itemImge;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup and no concrete type is
   * checked.
   */
  @NonNull
  public final View itemSelected;

  private RoomBagGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemBeanNeed,
      @NonNull SimpleDraweeView itemGiftTipsImage1, @NonNull SimpleDraweeView itemGiftTipsImage2,
      @NonNull SimpleDraweeView itemGiftTipsImage3, @NonNull SimpleDraweeView itemGiftTipsImage4,
      @NonNull SimpleDraweeView itemImge, @NonNull TextView itemName, @NonNull TextView itemNumber,
      @NonNull View itemSelected) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
    this.itemGiftTipsImage1 = itemGiftTipsImage1;
    this.itemGiftTipsImage2 = itemGiftTipsImage2;
    this.itemGiftTipsImage3 = itemGiftTipsImage3;
    this.itemGiftTipsImage4 = itemGiftTipsImage4;
    this.itemImge = itemImge;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemSelected = itemSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBagGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBagGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // expects. The parent is used only to build matching LayoutParams.
    View root = inflater.inflate(R.layout.room_bag_gift_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBagGiftItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      // The four tips images are searched in order from 1 to 4, right after itemBeanNeed. If the
      // third is absent, id holds R.id.item_gift_tips_image_3 when the block is left, and the
      // fourth is never searched.
      id = R.id.item_gift_tips_image_1;
      SimpleDraweeView itemGiftTipsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage1 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_2;
      SimpleDraweeView itemGiftTipsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage2 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_3;
      SimpleDraweeView itemGiftTipsImage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage3 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_4;
      SimpleDraweeView itemGiftTipsImage4 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage4 == null) {
        break missingId;
      }

      id = R.id.item_imge;
      // itemImge is expected to be a SimpleDraweeView. A different view class under this ID throws
      // ClassCastException at this assignment instead of producing the missing-view message.
      SimpleDraweeView itemImge = ViewBindings.findChildViewById(rootView, id);
      if (itemImge == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_selected;
      // As the last lookup, this is reached only after the other eight children were found.
      View itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      // The root is stored as a ConstraintLayout, so getRoot can return that type without another
      // cast.
      return new RoomBagGiftItemBinding((ConstraintLayout) rootView, itemBeanNeed,
          itemGiftTipsImage1, itemGiftTipsImage2, itemGiftTipsImage3, itemGiftTipsImage4, itemImge,
          itemName, itemNumber, itemSelected);
    }
    // The message carries the full package:type/entry name. A missing item_number, for example,
    // ends in ":id/item_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
