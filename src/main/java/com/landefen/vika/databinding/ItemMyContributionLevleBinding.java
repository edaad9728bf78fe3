/*
 * Turns the item_my_contribution_levle layout into a ConstraintLayout root and binds three
 * required TextViews: itemBean, itemCode and itemRate. inflate produces the tree and optionally
 * attaches it to a parent, then always ends in bind. bind searches the ids in that order and
 * throws a NullPointerException naming the first absent one.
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

public final class ItemMyContributionLevleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBean;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemRate;

  private ItemMyContributionLevleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBean, @NonNull TextView itemCode, @NonNull TextView itemRate) {
    this.rootView = rootView;
    this.itemBean = itemBean;
    this.itemCode = itemCode;
    this.itemRate = itemRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyContributionLevleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyContributionLevleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; the separate addView attaches it and fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_contribution_levle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyContributionLevleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // For a layout lacking item_code but holding item_bean, the break fires with id equal to
    // R.id.item_code. item_rate is never searched, and the message names item_code.
    missingId: {
      id = R.id.item_bean;
      TextView itemBean = ViewBindings.findChildViewById(rootView, id);
      if (itemBean == null) {
        break missingId;
      }

      id = R.id.item_code;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.item_rate;
      TextView itemRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires a ConstraintLayout root,
      // otherwise ClassCastException is thrown.
      return new ItemMyContributionLevleBinding((ConstraintLayout) rootView, itemBean, itemCode,
          itemRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
