/*
 * Binds the item_homepage_label layout, whose root is itself a Chip. The binding therefore holds
 * no child references, and getRoot is the only view it exposes.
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

public final class ItemHomepageLabelBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemHomepageLabelBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homepage_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageLabelBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only test before the cast, which throws
    // ClassCastException if the root is not a Chip.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomepageLabelBinding((Chip) rootView);
  }
}
