/*
 * Binds the room_view_roomlivecontinuegiftview layout, whose root must be a
 * RoomContinueGiftContainerView, so the root class name differs from the layout name. There are no
 * child fields. Both inflate overloads pass the inflated root to bind, which null-checks and casts
 * it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftContainerView;

public final class RoomViewRoomlivecontinuegiftviewBinding implements ViewBinding {
  @NonNull
  private final RoomContinueGiftContainerView rootView;

  private RoomViewRoomlivecontinuegiftviewBinding(
      @NonNull RoomContinueGiftContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomContinueGiftContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomlivecontinuegiftviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomlivecontinuegiftviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; addView on parent then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.room_view_roomlivecontinuegiftview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomlivecontinuegiftviewBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new RoomViewRoomlivecontinuegiftviewBinding((RoomContinueGiftContainerView) rootView);
  }
}
