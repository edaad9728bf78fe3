/*
 * Binds a layout made of a single `ConvenientBanner` used as both root and banner. `bind` only
 * checks for null and casts, so `getRoot()` and `itemBanner` always refer to the same banner
 * instance. The `inflate` overloads create it, optionally add it to a parent, and then bind it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public final class ItemBannerListimageBinding implements ViewBinding {
  @NonNull
  private final ConvenientBanner rootView;

  @NonNull
  public final ConvenientBanner itemBanner;

  private ItemBannerListimageBinding(@NonNull ConvenientBanner rootView,
      @NonNull ConvenientBanner itemBanner) {
    this.rootView = rootView;
    this.itemBanner = itemBanner;
  }

  @Override
  @NonNull
  public ConvenientBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerListimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerListimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the banner layout params suited to that parent,
    // and `bind` then wraps the banner itself.
    View root = inflater.inflate(R.layout.item_banner_listimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerListimageBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there are no child lookups to catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields. A root of any other type fails the cast.
    ConvenientBanner itemBanner = (ConvenientBanner) rootView;
    return new ItemBannerListimageBinding((ConvenientBanner) rootView, itemBanner);
  }
}
