/*
 * Wraps a layout whose root view is a Chip: inflate builds the view with a LayoutInflater and
 * hands it to bind, which casts it to Chip and keeps it as the root that getRoot returns.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.google.android.material.chip.Chip;

public final class ItemRegionLabelBinding implements ViewBinding {
  private final Chip rootView;

  private ItemRegionLabelBinding(Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  public Chip getRoot() {
    return rootView;
  }

  public static ItemRegionLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRegionLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps root as the chip itself;
    // attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_region_label, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRegionLabelBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a Chip.
    return new ItemRegionLabelBinding((Chip) rootView);
  }
}
