/*
 * Binds a layout whose root is itself the only view, an `ImageView`. Because of that, `bind` needs
 * no child lookup; it checks for null and casts, and `getRoot` and `itemBanner` refer to the same
 * image view.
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

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemBanner;

  private ItemBannerImageBinding(@NonNull ImageView rootView, @NonNull ImageView itemBanner) {
    this.rootView = rootView;
    this.itemBanner = itemBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps layout params from that parent, and
    // `bind` gets the image view rather than the container.
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    // This is an explicit null check, because with no child lookup nothing else would reject a
    // null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The banner handle and the root are one object. A root that is not an `ImageView` throws
    // `ClassCastException`.
    ImageView itemBanner = (ImageView) rootView;
    return new ItemBannerImageBinding((ImageView) rootView, itemBanner);
  }
}
