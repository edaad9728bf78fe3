/*
 * Binds the item_diamond_pay layout to five typed fields under a ConstraintLayout root: a TextView
 * (flower), two ImageViews (image, selectedImage) and two plain Views (itemBg, selected). Both
 * inflate overloads create the tree and call bind. bind also works on a row view inflated
 * elsewhere. All lookups happen once in bind, and construction fails if any of the five views is
 * absent.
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

public final class ItemDiamondPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flower;

  @NonNull
  public final ImageView image;

  /**
   * Declared as a plain View, so item_bg may be any view class. The same holds for selected below.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final View selected;

  @NonNull
  public final ImageView selectedImage;

  private ItemDiamondPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView flower,
      @NonNull ImageView image, @NonNull View itemBg, @NonNull View selected,
      @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.flower = flower;
    this.image = image;
    this.itemBg = itemBg;
    this.selected = selected;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is deferred, so the inflated root is what comes back.
    View root = inflater.inflate(R.layout.item_diamond_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order flower, image, item_bg, selected, selected_image. For example, a
    // layout missing both image and selected reports image, the first failure. Only views under
    // rootView are searched, not rootView itself.
    missingId: {
      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // Reached only when all five views are present. The root must be a ConstraintLayout,
      // otherwise this cast throws a ClassCastException.
      return new ItemDiamondPayBinding((ConstraintLayout) rootView, flower, image, itemBg, selected,
          selectedImage);
    }
    // The resource name includes package, type and entry, so the message points at the exact id in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
