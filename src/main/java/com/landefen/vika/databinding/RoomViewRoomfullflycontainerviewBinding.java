/*
 * Binds the room_view_roomfullflycontainerview layout, requiring its root to be a
 * RoomFullFlyContainerView, and keeps only that root. Both inflate methods produce the view and
 * pass it to bind. bind null-checks it and casts it before constructing the binding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomFullFlyContainerView;

public final class RoomViewRoomfullflycontainerviewBinding implements ViewBinding {
  @NonNull
  private final RoomFullFlyContainerView rootView;

  private RoomViewRoomfullflycontainerviewBinding(@NonNull RoomFullFlyContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomFullFlyContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomfullflycontainerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomfullflycontainerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call inflates without attaching, so the layout root is returned; parent may be null only
    // when attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.room_view_roomfullflycontainerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomfullflycontainerviewBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a RoomFullFlyContainerView.
    return new RoomViewRoomfullflycontainerviewBinding((RoomFullFlyContainerView) rootView);
  }
}
