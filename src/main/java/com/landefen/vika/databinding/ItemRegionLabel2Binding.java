/*
 * Binds the item_region_label2 layout, a ConstraintLayout root with a Material Chip and an
 * ImageView named close, to typed final fields. Both inflate overloads end in bind, which returns
 * a binding only if both children are found by id and otherwise throws NullPointerException naming
 * the first missing one.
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
import com.google.android.material.chip.Chip;

public final class ItemRegionLabel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Material components Chip, so the label is shown through the Chip API and not a plain TextView.
   */
  @NonNull
  public final Chip chip;

  @NonNull
  public final ImageView close;

  /**
   * Private; bind creates every instance, after both lookups have succeeded.
   */
  private ItemRegionLabel2Binding(@NonNull ConstraintLayout rootView, @NonNull Chip chip,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.chip = chip;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionLabel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with addView after
   * being inflated against it.
   */
  @NonNull
  public static ItemRegionLabel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_label2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionLabel2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Example: if chip is present but close is not, id is R.id.close at the break and the
    // exception names it; if chip is absent, close is never searched.
    missingId: {
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemRegionLabel2Binding((ConstraintLayout) rootView, chip, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
