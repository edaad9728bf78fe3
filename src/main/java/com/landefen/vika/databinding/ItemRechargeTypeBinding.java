/*
 * Binds the item_recharge_type layout, a ConstraintLayout root with five required children, to
 * typed final fields. The children are three text views and two image views, one of them named
 * itemCheckbox. Both inflate overloads defer to bind. bind constructs the binding only when every
 * child id is found and throws NullPointerException for the first one that is not.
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

public final class ItemRechargeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBalance;

  /**
   * Bound as an ImageView, not a CheckBox, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView itemCheckbox;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTips;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, leaving bind as the only constructor path and keeping all five fields non-null.
   */
  private ItemRechargeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBalance, @NonNull ImageView itemCheckbox, @NonNull ImageView itemImage,
      @NonNull TextView itemTips, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBalance = itemBalance;
    this.itemCheckbox = itemCheckbox;
    this.itemImage = itemImage;
    this.itemTips = itemTips;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false yields correct layout params without auto-attaching.
   * Attaching by hand then needs a non-null parent.
   */
  @NonNull
  public static ItemRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookup order is item_balance, item_checkbox, item_image, item_tips, item_title. Example:
    // with item_image missing, the first two succeed and the break leaves id at R.id.item_image,
    // so the message names item_image and item_tips and item_title are not searched.
    missingId: {
      id = R.id.item_balance;
      TextView itemBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      ImageView itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_tips;
      TextView itemTips = ViewBindings.findChildViewById(rootView, id);
      if (itemTips == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root is not a ConstraintLayout.
      return new ItemRechargeTypeBinding((ConstraintLayout) rootView, itemBalance, itemCheckbox,
          itemImage, itemTips, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
