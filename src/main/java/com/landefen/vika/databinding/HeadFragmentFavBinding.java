/*
 * Binds the head_fragment_fav layout, whose root is itself a BannerView, so the binding makes no
 * child lookups. bind only casts the given view, and the single public field refers to the same
 * object that getRoot returns.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BannerView;

public final class HeadFragmentFavBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView bannerLayout;

  private HeadFragmentFavBinding(@NonNull BannerView rootView,
      @NonNull BannerView bannerLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadFragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadFragmentFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_fragment_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadFragmentFavBinding bind(@NonNull View rootView) {
    // With no id lookups, a null root is the only failure reported by name; a root that is not a
    // BannerView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerLayout and rootView end up as the same instance.
    BannerView bannerLayout = (BannerView) rootView;

    return new HeadFragmentFavBinding((BannerView) rootView, bannerLayout);
  }
}
