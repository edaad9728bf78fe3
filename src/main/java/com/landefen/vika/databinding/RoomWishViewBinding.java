/*
 * Binds a layout whose root is itself a SimpleDraweeView. No children are looked up, so no
 * required view can be missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomWishViewBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView roomWish;

  private RoomWishViewBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView roomWish) {
    this.rootView = rootView;
    this.roomWish = roomWish;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomWishViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomWishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_wish_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomWishViewBinding bind(@NonNull View rootView) {
    // A null root throws with the bare message "rootView". Past this check, nothing in bind can
    // fail except the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // roomWish and the root are the same view object. The cast throws ClassCastException if the
    // layout root is any other type.
    SimpleDraweeView roomWish = (SimpleDraweeView) rootView;

    return new RoomWishViewBinding((SimpleDraweeView) rootView, roomWish);
  }
}
