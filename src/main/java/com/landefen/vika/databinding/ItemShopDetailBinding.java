/*
 * Binds the item_shop_detail layout, exposing its ConstraintLayout root and four required views as
 * final fields. inflate builds the tree, and bind checks item_bean, item_bean_need, item_bg and
 * item_time in that order. The first one absent ends the search and is named in the thrown
 * exception, and otherwise all four go to the private constructor.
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

public final class ItemShopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBean;

  @NonNull
  public final TextView itemBeanNeed;

  /**
   * itemBg is a plain View, so any view class under item_bg is accepted.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final TextView itemTime;

  private ItemShopDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemBean,
      @NonNull TextView itemBeanNeed, @NonNull View itemBg, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemBean = itemBean;
    this.itemBeanNeed = itemBeanNeed;
    this.itemBg = itemBg;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so callers must add getRoot() to a container themselves.
   */
  @NonNull
  public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root, and a given parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order decides what is reported: if item_bg and item_time are both absent, only item_bg
      // is named, because its check comes first.
      id = R.id.item_bean;
      TextView itemBean = ViewBindings.findChildViewById(rootView, id);
      if (itemBean == null) {
        break missingId;
      }

      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      return new ItemShopDetailBinding((ConstraintLayout) rootView, itemBean, itemBeanNeed, itemBg,
          itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
