/*
 * Binds the item_rate_task_list layout under a ConstraintLayout root to six required children:
 * four text views, a progress bar and a plain View named line. inflate always ends in bind, which
 * looks the children up by id. It returns an instance only when all six exist and throws
 * otherwise, so every field of a returned binding is non-null.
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

public final class ItemRateTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPercent;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final TextView itemProgressText;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ItemRateTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
      @NonNull TextView itemPercent, @NonNull ProgressBar itemProgress,
      @NonNull TextView itemProgressText, @NonNull TextView itemStatus, @NonNull View line) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemPercent = itemPercent;
    this.itemProgress = itemProgress;
    this.itemProgressText = itemProgressText;
    this.itemStatus = itemStatus;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so it can supply the root's layout params. The root is
   * attached afterwards by addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemRateTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rate_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateTaskListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The lookups run in the fixed order item_name, item_percent, item_progress,
    // item_progress_text, item_status, line. If only line is missing, the five earlier lookups
    // succeed, the break leaves id at R.id.line, and the exception names that id.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_percent;
      TextView itemPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemPercent == null) {
        break missingId;
      }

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

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so a view of any class carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were already found.
      return new ItemRateTaskListBinding((ConstraintLayout) rootView, itemName, itemPercent,
          itemProgress, itemProgressText, itemStatus, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
