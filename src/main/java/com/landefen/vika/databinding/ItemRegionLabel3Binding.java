/*
 * Binds the item_region_label3 layout, whose root is itself a Material Chip with no bound
 * children. bind has no ids to look up; it only rejects a null view and casts the root, so getRoot
 * returns the Chip directly.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.google.android.material.chip.Chip;

public final class ItemRegionLabel3Binding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemRegionLabel3Binding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionLabel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView; parent is otherwise only a
   * source of layout params.
   */
  @NonNull
  public static ItemRegionLabel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_label3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionLabel3Binding bind(@NonNull View rootView) {
    // The explicit check turns a null argument, despite the NonNull annotation, into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // The cast throws ClassCastException if the inflated root is not a Chip.
    return new ItemRegionLabel3Binding((Chip) rootView);
  }
}
