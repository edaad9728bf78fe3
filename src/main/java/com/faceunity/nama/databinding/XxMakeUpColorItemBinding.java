/*
 * Gives typed references to the xx_make_up_color_item layout: under a FrameLayout root, an
 * ImageView, colorSelect, and a CircleFilledColorView, colorView, whose background drawable paints
 * the swatch. inflate creates the tree and passes it to bind. bind must find both children before
 * the private constructor runs, so both fields are never null.
 */
package com.faceunity.nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.R;
import com.faceunity.nama.view.CircleFilledColorView;

/**
 * Binding for xx_make_up_color_item, one colour swatch of a makeup part.
 */
public final class XxMakeUpColorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView colorSelect;

  @NonNull
  public final CircleFilledColorView colorView;

  private XxMakeUpColorItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView colorSelect, @NonNull CircleFilledColorView colorView) {
    this.rootView = rootView;
    this.colorSelect = colorSelect;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XxMakeUpColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the FrameLayout root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XxMakeUpColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xx_make_up_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XxMakeUpColorItemBinding bind(@NonNull View rootView) {
    int id;
    // colorSelect is looked up before colorView, and the first null jumps to the throw with id
    // naming that view. For example, a layout lacking only color_view reports id/color_view.
    missingId: {
      id = R.id.color_select;
      ImageView colorSelect = ViewBindings.findChildViewById(rootView, id);
      if (colorSelect == null) {
        break missingId;
      }

      id = R.id.color_view;
      CircleFilledColorView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws.
      return new XxMakeUpColorItemBinding((FrameLayout) rootView, colorSelect, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
