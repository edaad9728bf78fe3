/*
 * Binds the room_view_roomlabaview layout, casting its root to RoomLaBaView, with no child
 * lookups. The inflate overloads create the root and delegate to bind. That root is the only state
 * the binding keeps.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomLaBaView;

public final class RoomViewRoomlabaviewBinding implements ViewBinding {
  @NonNull
  private final RoomLaBaView rootView;

  private RoomViewRoomlabaviewBinding(@NonNull RoomLaBaView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomLaBaView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomlabaviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomlabaviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the layout root is returned; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.room_view_roomlabaview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomlabaviewBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new RoomViewRoomlabaviewBinding((RoomLaBaView) rootView);
  }
}
