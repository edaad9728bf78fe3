/*
 * Holds typed handles for the bind-anchor item: an "add" image and a main image inside a
 * `ConstraintLayout` root. Items are created by the `inflate` overloads or wrapped directly with
 * `bind`. `bind` requires both image ids and throws a `NullPointerException` naming the first one
 * that is absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemBindAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final ImageView itemImage;

  /**
   * Private, so an instance always has both images, as checked in `bind`.
   */
  private ItemBindAnchorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemAdd,
      @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent but is attached separately, so `bind` always
    // wraps the item root.
    View root = inflater.inflate(R.layout.item_bind_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindAnchorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // `item_add` is checked before `item_image`. If both are missing, only `item_add` is named in
    // the error.
    missingId: {
      id = R.id.item_add;
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root is cast to `ConstraintLayout` only after both images were found.
      return new ItemBindAnchorBinding((ConstraintLayout) rootView, itemAdd, itemImage);
    }
    // `id` still holds the id of the lookup that returned null, and it is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
