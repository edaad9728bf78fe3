/*
 * Holds a RoomNobleView that is the root of its layout and returns it from getRoot. Each inflate
 * call inflates the layout, may attach it to a parent, and then passes it to bind, which checks
 * and casts it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomNobleView;

public final class RoomViewRoomnobleviewBinding implements ViewBinding {
  @NonNull
  private final RoomNobleView rootView;

  private RoomViewRoomnobleviewBinding(@NonNull RoomNobleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomNobleView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomnobleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomnobleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply, and the result is the new
    // view rather than the parent. Attaching is done separately below and only on request.
    View root = inflater.inflate(R.layout.room_view_roomnobleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomnobleviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check, so binding a view that is not a RoomNobleView throws
    // ClassCastException.
    return new RoomViewRoomnobleviewBinding((RoomNobleView) rootView);
  }
}
