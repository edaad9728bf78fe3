/*
 * Holds the root SimpleDraweeView of a layout made of that one view. Inflation always goes through
 * bind, which rejects null and casts the root, so binding any other view type fails with a
 * ClassCastException.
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

public final class ItemRoomVoiceWebpGameViewBinding implements ViewBinding {

  @NonNull
  private final SimpleDraweeView rootView;

  private ItemRoomVoiceWebpGameViewBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomVoiceWebpGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomVoiceWebpGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_voice_webp_game_view, parent, false);
    // Passing true with a null parent fails here, so the overload without a parent always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomVoiceWebpGameViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a named exception even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRoomVoiceWebpGameViewBinding((SimpleDraweeView) rootView);
  }
}
