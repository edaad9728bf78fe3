/*
 * Binds the item_detail layout, a ConstraintLayout holding four TextViews, so callers get typed
 * references instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind can also be called on a tree that was inflated elsewhere, such as a recycled
 * row view. bind resolves every view once, and the final fields keep those references for the life
 * of the binding.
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

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flower;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView total;

  private ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView flower,
      @NonNull TextView reason, @NonNull TextView time, @NonNull TextView total) {
    this.rootView = rootView;
    this.flower = flower;
    this.reason = reason;
    this.time = time;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are resolved against it.
    // Attaching is left to the next step, so this call returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the fixed order flower, reason, time, total. If a layout lacks both reason
    // and total, the error names reason. Views are searched among rootView's descendants, not on
    // rootView itself.
    missingId: {
      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ItemDetailBinding((ConstraintLayout) rootView, flower, reason, time, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
