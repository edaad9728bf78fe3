/*
 * Binds the item_setting_performance layout, keeping its ConstraintLayout root and four required
 * views: two TextViews, a SimpleDraweeView and a plain View. inflate builds the tree, and bind
 * looks up item_bean_need, item_imge, item_name and item_selected in that order. It throws with
 * the name of the first missing id, or otherwise passes all four views to the private constructor.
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

public final class ItemSettingPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final SimpleDraweeView itemImge;

  @NonNull
  public final TextView itemName;

  /**
   * itemSelected is typed as plain View, so any widget class under that id satisfies the lookup.
   */
  @NonNull
  public final View itemSelected;

  private ItemSettingPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBeanNeed, @NonNull SimpleDraweeView itemImge,
      @NonNull TextView itemName, @NonNull View itemSelected) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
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
  public static ItemSettingPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ItemSettingPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new row instead of parent, so bind gets the item
    // root.
    View root = inflater.inflate(R.layout.item_setting_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPerformanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      id = R.id.item_imge;
      // This lookup throws ClassCastException if the view under item_imge is not a
      // SimpleDraweeView.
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
      View itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      return new ItemSettingPerformanceBinding((ConstraintLayout) rootView, itemBeanNeed, itemImge,
          itemName, itemSelected);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
