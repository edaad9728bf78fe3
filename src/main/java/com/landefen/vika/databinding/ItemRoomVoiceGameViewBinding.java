/*
 * Wraps a layout whose root is a single ImageView and gives typed access to it. Both inflate
 * overloads end in bind, which checks the view and casts it, so any view passed to bind must be
 * that ImageView root.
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

public final class ItemRoomVoiceGameViewBinding implements ViewBinding {

  @NonNull
  private final ImageView rootView;

  private ItemRoomVoiceGameViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomVoiceGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomVoiceGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attaching,
    // when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_voice_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomVoiceGameViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRoomVoiceGameViewBinding((ImageView) rootView);
  }
}
