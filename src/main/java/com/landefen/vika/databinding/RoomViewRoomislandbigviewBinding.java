/*
 * Binds the room_view_roomislandbigview layout to a RoomIslandBigView root and exposes no child
 * views. Each inflate overload hands the inflated view to bind. bind null-checks and casts it, so
 * getRoot returns the inflated view itself.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandBigView;

public final class RoomViewRoomislandbigviewBinding implements ViewBinding {
  @NonNull
  private final RoomIslandBigView rootView;

  private RoomViewRoomislandbigviewBinding(@NonNull RoomIslandBigView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomIslandBigView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomislandbigviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomislandbigviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root. With attachToParent true, the
    // addView call requires a non-null parent.
    View root = inflater.inflate(R.layout.room_view_roomislandbigview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomislandbigviewBinding bind(@NonNull View rootView) {
    // A null argument throws with rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException.
    return new RoomViewRoomislandbigviewBinding((RoomIslandBigView) rootView);
  }
}
