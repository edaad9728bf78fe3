/*
 * Binds the item_me_video_set_cover_vpager layout, which is a single ImageView, so the root and
 * bigImg are the same view. bind does no id lookups; it only checks for null and casts.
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

/**
 * 选取封面
 **/

public final class ItemMeVideoSetCoverVpagerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView bigImg;

  private ItemMeVideoSetCoverVpagerBinding(@NonNull ImageView rootView,
      @NonNull ImageView bigImg) {
    this.rootView = rootView;
    this.bigImg = bigImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeVideoSetCoverVpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeVideoSetCoverVpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below so the returned view is the ImageView root itself.
    View root = inflater.inflate(R.layout.item_me_video_set_cover_vpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeVideoSetCoverVpagerBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would not fail and would leave null in the @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException here.
    ImageView bigImg = (ImageView) rootView;

    return new ItemMeVideoSetCoverVpagerBinding((ImageView) rootView, bigImg);
  }
}
