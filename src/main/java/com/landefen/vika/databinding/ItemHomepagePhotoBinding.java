/*
 * Binds the item_homepage_photo layout, whose RelativeLayout root must contain one ImageView. The
 * inflate overloads produce the root and pass it to bind, which finds the image by id. If the
 * image is absent, bind throws a NullPointerException that names the id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemHomepagePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemHomepagePhoto;

  private ItemHomepagePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemHomepagePhoto) {
    this.rootView = rootView;
    this.itemHomepagePhoto = itemHomepagePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout parameters. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homepage_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepagePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_homepage_photo;
      ImageView itemHomepagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemHomepagePhoto == null) {
        break missingId;
      }

      // The root is cast only after the image lookup succeeds, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new ItemHomepagePhotoBinding((RelativeLayout) rootView, itemHomepagePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
