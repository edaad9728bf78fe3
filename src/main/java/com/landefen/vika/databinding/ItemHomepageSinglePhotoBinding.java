/*
 * Binds the item_homepage_single_photo layout, whose root is a SquareLayout holding one ImageView.
 * The root is exposed twice, through getRoot and through homepageDynamicPhotoLayout, and both
 * refer to the same object. bind takes that field straight from the root instead of searching for
 * it, because ViewBindings.findChildViewById looks only below the root. Only the image is looked
 * up by id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.SquareLayout;

public final class ItemHomepageSinglePhotoBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final SquareLayout homepageDynamicPhotoLayout;

  @NonNull
  public final ImageView itemHomepageSinglePhoto;

  private ItemHomepageSinglePhotoBinding(@NonNull SquareLayout rootView,
      @NonNull SquareLayout homepageDynamicPhotoLayout,
      @NonNull ImageView itemHomepageSinglePhoto) {
    this.rootView = rootView;
    this.homepageDynamicPhotoLayout = homepageDynamicPhotoLayout;
    this.itemHomepageSinglePhoto = itemHomepageSinglePhoto;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageSinglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageSinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching through addView afterwards means a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_homepage_single_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to SquareLayout before any lookup, so a root of another type throws
   * ClassCastException even when the image exists. A missing image gives a NullPointerException
   * that names item_homepage_single_photo.
   */
  @NonNull
  public static ItemHomepageSinglePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    SquareLayout homepageDynamicPhotoLayout = (SquareLayout) rootView;
    int id;
    missingId: {
      id = R.id.item_homepage_single_photo;
      ImageView itemHomepageSinglePhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemHomepageSinglePhoto == null) {
        break missingId;
      }

      return new ItemHomepageSinglePhotoBinding((SquareLayout) rootView, homepageDynamicPhotoLayout,
          itemHomepageSinglePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
