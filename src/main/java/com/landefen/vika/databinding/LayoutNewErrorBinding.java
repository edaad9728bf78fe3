/*
 * Binds the layout_new_error tree, whose root is a RelativeLayout, to typed fields for its image,
 * two text views and an inner RelativeLayout. The inflate overloads build the tree and call bind,
 * which checks each child id in turn and throws on the first absent one, naming it by resource
 * name.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class LayoutNewErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newErrorImage;

  @NonNull
  public final RelativeLayout newErrorLl;

  @NonNull
  public final TextView newErrorNodata;

  @NonNull
  public final RelativeLayout newErrorRl;

  @NonNull
  public final TextView newErrorTv;

  private LayoutNewErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newErrorImage,
      @NonNull RelativeLayout newErrorLl, @NonNull TextView newErrorNodata,
      @NonNull RelativeLayout newErrorRl, @NonNull TextView newErrorTv) {
    this.rootView = rootView;
    this.newErrorImage = newErrorImage;
    this.newErrorLl = newErrorLl;
    this.newErrorNodata = newErrorNodata;
    this.newErrorRl = newErrorRl;
    this.newErrorTv = newErrorTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is always the new root, then attaches only on
    // request; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of the labeled block leaves id
    // pointing at the first view not found, and later views are never searched.
    missingId: {
      id = R.id.new_error_image;
      ImageView newErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (newErrorImage == null) {
        break missingId;
      }

      id = R.id.new_error_ll;
      RelativeLayout newErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (newErrorLl == null) {
        break missingId;
      }

      id = R.id.new_error_nodata;
      TextView newErrorNodata = ViewBindings.findChildViewById(rootView, id);
      if (newErrorNodata == null) {
        break missingId;
      }

      // The root view doubles as newErrorRl instead of being looked up by id, so newErrorRl and
      // getRoot return the same object and it cannot be reported missing.
      RelativeLayout newErrorRl = (RelativeLayout) rootView;

      id = R.id.new_error_tv;
      TextView newErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (newErrorTv == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails here with a ClassCastException rather
      // than the missing-view exception.
      return new LayoutNewErrorBinding((RelativeLayout) rootView, newErrorImage, newErrorLl,
          newErrorNodata, newErrorRl, newErrorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
