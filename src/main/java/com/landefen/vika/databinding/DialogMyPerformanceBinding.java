/*
 * Wraps the dialog_my_performance layout in typed view references. inflate builds the view tree
 * and passes its root to bind, which finds four required children and returns a binding holding
 * them, or throws naming the first one not found. getRoot then supplies the ConstraintLayout root
 * for use as the dialog's content.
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

public final class DialogMyPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView dialogAdd;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  private DialogMyPerformanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView dialogAdd, @NonNull TextView dialogTitle,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.count = count;
    this.dialogAdd = dialogAdd;
    this.dialogTitle = dialogTitle;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, which
    // bind needs. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_my_performance, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so breaking out of this block leaves it holding the first
    // required view that was not found. Views after that one are never checked.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dialog_add;
      TextView dialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdd == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new DialogMyPerformanceBinding((ConstraintLayout) rootView, count, dialogAdd,
          dialogTitle, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
