/*
 * Gives typed references to the xx_make_up_item layout: a ConstraintLayout root with two plain
 * Views, line and redPoint, and a TextView, text. As in the other bindings, inflate feeds bind,
 * and bind constructs the object only after all three ids resolve, so callers use every field
 * without null checks.
 */
package com.faceunity.nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.R;

/**
 * Binding for xx_make_up_item, one part tab of the custom makeup.
 */
public final class XxMakeUpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView text;

  private XxMakeUpItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull View redPoint, @NonNull TextView text) {
    this.rootView = rootView;
    this.line = line;
    this.redPoint = redPoint;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XxMakeUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XxMakeUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root, which bind casts;
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.xx_make_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XxMakeUpItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go line, red_point, text. The first one missing ends the block early, and id keeps
    // that view's id for the error message.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new XxMakeUpItemBinding((ConstraintLayout) rootView, line, redPoint, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
