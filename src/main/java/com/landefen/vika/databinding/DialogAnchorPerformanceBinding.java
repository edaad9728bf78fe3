/*
 * Binds the dialog_anchor_performance layout, giving typed access to two text views and a
 * FrameLayout under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * finds each child by id and returns a binding only when all three exist; otherwise it throws,
 * naming the missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogAnchorPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView dialogTitle;

  /**
   * This class only holds the reference to this container and adds nothing to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private DialogAnchorPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull TextView dialogTitle,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.count = count;
    this.dialogTitle = dialogTitle;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_anchor_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing the exception names the first
    // one found absent: count is checked before dialog_title, and dialog_title before
    // fragment_container.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new DialogAnchorPerformanceBinding((ConstraintLayout) rootView, count, dialogTitle,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
