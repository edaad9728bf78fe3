/*
 * Wraps the room_gift_grid_view layout, whose root is itself the only bound view, a
 * ScrollGrideView. There are no child lookups, so bind only checks for null and casts.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.me.fragment.ScrollGrideView;

public final class RoomGiftGridViewBinding implements ViewBinding {
  @NonNull
  private final ScrollGrideView rootView;

  private RoomGiftGridViewBinding(@NonNull ScrollGrideView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollGrideView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_gift_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftGridViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding whose getRoot
    // returned null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new RoomGiftGridViewBinding((ScrollGrideView) rootView);
  }
}
