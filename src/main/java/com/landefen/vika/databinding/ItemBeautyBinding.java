/*
 * Wraps the beauty option item: a `SimpleDraweeView` icon and a text label inside a
 * `ConstraintLayout` root. The `inflate` overloads create the layout and pass it to `bind`. `bind`
 * finds the icon and then the label, and throws with the resource name of whichever it finds
 * missing first.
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

public final class ItemBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView itemIcon;

  @NonNull
  public final TextView itemLabel;

  /**
   * Private, so instances exist only after `bind` has found both children.
   */
  private ItemBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView itemIcon, @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the next lines rather than by `LayoutInflater`, so `bind` gets the item
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Single exit for a missing child. If `item_icon` is absent, the label is never looked up and
    // the error names `item_icon`. If only `item_label` is absent, the error names `item_label`.
    missingId: {
      id = R.id.item_icon;
      SimpleDraweeView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root is then cast to `ConstraintLayout`.
      return new ItemBeautyBinding((ConstraintLayout) rootView, itemIcon, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
