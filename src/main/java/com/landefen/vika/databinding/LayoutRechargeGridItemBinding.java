/*
 * Binds the layout_recharge_grid_item tree, rooted at a ConstraintLayout, to typed fields for two
 * text views, two image views and a LinearLayout. Inflation and binding are split so an already
 * inflated view can be passed straight to bind, which resolves the five children in field order
 * and throws on the first absent id.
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

public final class LayoutRechargeGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bean;

  @NonNull
  public final LinearLayout beanLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView itemBg;

  private LayoutRechargeGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bean,
      @NonNull LinearLayout beanLayout, @NonNull ImageView image, @NonNull TextView info,
      @NonNull ImageView itemBg) {
    this.rootView = rootView;
    this.bean = bean;
    this.beanLayout = beanLayout;
    this.image = image;
    this.info = info;
    this.itemBg = itemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; the view is attached afterwards when asked,
    // so the returned root is the item itself and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recharge_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeGridItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order bean, bean_layout, image, info, item_bg; if both image and
    // info were absent, only image is reported because the block exits at the first null.
    missingId: {
      id = R.id.bean;
      TextView bean = ViewBindings.findChildViewById(rootView, id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.bean_layout;
      LinearLayout beanLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      // Every child has been found by this point; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new LayoutRechargeGridItemBinding((ConstraintLayout) rootView, bean, beanLayout, image,
          info, itemBg);
    }
    // getResourceName turns the failed id into a full name such as com.landefen.vika:id/item_bg
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
