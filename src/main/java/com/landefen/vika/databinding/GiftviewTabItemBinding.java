/*
 * Binds the giftview_tab_item layout, exposing its root ConstraintLayout and four other views as
 * final fields. Both inflate overloads funnel into bind, which resolves children by id in
 * declaration order and throws on the first one absent. The itemTabLayout field is the root itself
 * rather than a looked-up child, so it and getRoot always return the same object.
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

public final class GiftviewTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final ConstraintLayout itemTabLayout;

  @NonNull
  public final TextView newGiftTip;

  private GiftviewTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull View clickView, @NonNull TextView itemButton,
      @NonNull ConstraintLayout itemTabLayout, @NonNull TextView newGiftTip) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.clickView = clickView;
    this.itemButton = itemButton;
    this.itemTabLayout = itemTabLayout;
    this.newGiftTip = newGiftTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftviewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftviewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is a separate step so that bind always
    // receives the layout's root view.
    View root = inflater.inflate(R.layout.giftview_tab_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftviewTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.click_view;
      // Typed as plain View, so any view class carrying this id is accepted.
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.item_button;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // No lookup is made because findChildViewById searches only below the given view, and this
      // field is the root; the cast cannot yield null, so no check follows.
      ConstraintLayout itemTabLayout = (ConstraintLayout) rootView;

      id = R.id.new_gift_tip;
      TextView newGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (newGiftTip == null) {
        break missingId;
      }

      return new GiftviewTabItemBinding((ConstraintLayout) rootView, arrowIv, clickView, itemButton,
          itemTabLayout, newGiftTip);
    }
    // getResourceName turns the recorded int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
