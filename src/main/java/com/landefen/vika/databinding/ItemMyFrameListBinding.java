/*
 * Turns the item_my_frame_list layout, whose root is a CardView, into a binding holding seven
 * required children: two ImageViews and five TextViews. inflate builds the tree and may attach it
 * to a parent, then passes the root to bind. bind resolves each id in field order and throws a
 * NullPointerException naming the first absent one. getRoot returns the CardView itself, not a
 * ConstraintLayout as in the other item bindings.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemMyFrameListBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return the card directly; bind therefore requires the
   * layout's top element to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemIconWebp;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRenew;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemWear;

  private ItemMyFrameListBinding(@NonNull CardView rootView, @NonNull TextView itemBeanNeed,
      @NonNull ImageView itemIcon, @NonNull ImageView itemIconWebp, @NonNull TextView itemName,
      @NonNull TextView itemRenew, @NonNull TextView itemTime, @NonNull TextView itemWear) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
    this.itemIcon = itemIcon;
    this.itemIconWebp = itemIconWebp;
    this.itemName = itemName;
    this.itemRenew = itemRenew;
    this.itemTime = itemTime;
    this.itemWear = itemWear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFrameListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only LayoutParams come from the parent here. The addView below performs the attach and
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFrameListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Seven lookups run in field order and stop at the first null. For example, a layout missing
    // item_renew and item_wear reports item_renew, and item_time and item_wear are never searched.
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_icon_webp;
      // itemIconWebp is bound as an ImageView like itemIcon, so both are required and a view of an
      // incompatible class under this id throws ClassCastException.
      ImageView itemIconWebp = ViewBindings.findChildViewById(rootView, id);
      if (itemIconWebp == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_renew;
      TextView itemRenew = ViewBindings.findChildViewById(rootView, id);
      if (itemRenew == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_wear;
      TextView itemWear = ViewBindings.findChildViewById(rootView, id);
      if (itemWear == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root passed to bind is some other view
      // type.
      return new ItemMyFrameListBinding((CardView) rootView, itemBeanNeed, itemIcon, itemIconWebp,
          itemName, itemRenew, itemTime, itemWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, so a layout lacking several views fails on
    // each one in turn as they are restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
