/*
 * Wraps the item_contact_us_image layout in a holder for its two image views, add and photo.
 * Either inflate overload builds the tree and hands it to bind. bind resolves both ids under the
 * root and constructs the holder only if both exist; otherwise it throws naming the missing one.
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

public final class ItemContactUsImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView photo;

  private ItemContactUsImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.add = add;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but attachment happens only through the explicit addView. That
   * call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemContactUsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_us_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * add is looked up before photo. If both are missing, the message names add.
   */
  @NonNull
  public static ItemContactUsImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemContactUsImageBinding((ConstraintLayout) rootView, add, photo);
    }
    // The failing id becomes its package:type/entry name, such as one ending in ":id/photo" when
    // only photo is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
