/*
 * Binds the item_rate_task layout, whose root is a ConstraintLayout, and holds typed final
 * references to its four required child views: a progress bar and three text views. Both inflate
 * overloads end in bind. bind either returns an instance with every field filled or throws, so
 * callers never receive a partially bound object and need no findViewById calls of their own.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemRateTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final TextView itemProgressText;

  @NonNull
  public final TextView itemRate;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field it sets has already
   * been null-checked there.
   */
  private ItemRateTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar itemProgress, @NonNull TextView itemProgressText,
      @NonNull TextView itemRate, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemProgress = itemProgress;
    this.itemProgressText = itemProgressText;
    this.itemRate = itemRate;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so the parent still
   * supplies layout params and the root is then added by hand. If attachToParent is true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static ItemRateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rate_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Example: if item_progress is found but item_progress_text is absent, id still holds
    // R.id.item_progress_text when the break runs. The error names that id, and item_rate and
    // item_title are never searched.
    missingId: {
      id = R.id.item_progress;
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_progress_text;
      TextView itemProgressText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressText == null) {
        break missingId;
      }

      id = R.id.item_rate;
      TextView itemRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException, not with the missing-view error.
      return new ItemRateTaskBinding((ConstraintLayout) rootView, itemProgress, itemProgressText,
          itemRate, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
