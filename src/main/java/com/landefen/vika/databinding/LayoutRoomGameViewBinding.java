/*
 * Binds layout_room_game_view, whose root is a RoomGameView; the binding keeps only that root and
 * exposes no child fields.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomGameView;

public final class LayoutRoomGameViewBinding implements ViewBinding {
  @NonNull
  private final RoomGameView rootView;

  private LayoutRoomGameViewBinding(@NonNull RoomGameView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomGameView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned root the game view itself, and attaching happens only
    // on request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGameViewBinding bind(@NonNull View rootView) {
    // bind performs no id lookups: it rejects a null view, then casts, so a root that is not a
    // RoomGameView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRoomGameViewBinding((RoomGameView) rootView);
  }
}
