/*
 * Wraps the item_default_image layout, whose root element is the image view itself. bind does no
 * child lookup. It casts the root to ImageView and stores it as both rootView and photo, so the
 * two fields are one object.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;

public final class ItemDefaultImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same instance as rootView; changes made through photo apply to the root view.
   */
  @NonNull
  public final ImageView photo;

  private ItemDefaultImageBinding(@NonNull ImageView rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ItemDefaultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_default_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws NullPointerException("rootView"). A root of any class other than
   * ImageView throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemDefaultImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView photo = (ImageView) rootView;

    return new ItemDefaultImageBinding((ImageView) rootView, photo);
  }
}
