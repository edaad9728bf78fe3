/*
 * Holds typed references to the views of the room_gift_star_item layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind resolves each required
 * child by ID and only then calls the private constructor, so every field of an instance is set.
 * getRoot returns the ConstraintLayout under which the fields were found.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomGiftStarItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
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

  /**
   * Fresco drawee for item_imge. bind assigns the looked-up view to this type, so a layout that
   * puts a plain ImageView under this ID would fail with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView itemImge;

  @NonNull
  public final TextView itemName;

  /**
   * Typed as CheckBox here, while the wish item binding takes the same item_selected ID as a plain
   * View.
   */
  @NonNull
  public final CheckBox itemSelected;

  private RoomGiftStarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBeanNeed, @NonNull ImageView itemGiftTipsImage1,
      @NonNull ImageView itemGiftTipsImage2, @NonNull ImageView itemGiftTipsImage3,
      @NonNull ImageView itemGiftTipsImage4, @NonNull SimpleDraweeView itemImge,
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
  public static RoomGiftStarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root's layout params are
    // built from it; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.room_gift_star_item, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. With attachToParent false, the caller must add
      // getRoot() itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftStarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // Each lookup first stores its ID in id, so after a break id names exactly the view that was
    // missing. Lookups run in field order and stop at the first miss. If item_gift_tips_image_3 is
    // absent, the views from item_gift_tips_image_4 on are never checked, and only that one ID is
    // reported.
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
      SimpleDraweeView itemImge = ViewBindings.findChildViewById(rootView, id);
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

      return new RoomGiftStarItemBinding((ConstraintLayout) rootView, itemBeanNeed,
          itemGiftTipsImage1, itemGiftTipsImage2, itemGiftTipsImage3, itemGiftTipsImage4, itemImge,
          itemName, itemSelected);
    }
    // getResourceName turns the int ID into a package:id/name string, for example one ending in
    // id/item_name, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
