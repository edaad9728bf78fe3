/*
 * Wraps a layout whose root is a RoomUserInView and exposes it through getRoot. Both inflate
 * overloads inflate the layout and then call bind. bind throws NullPointerException for a null
 * view and ClassCastException for a view of another type.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomUserInView;

public final class RoomViewRoomuserinviewBinding implements ViewBinding {
  @NonNull
  private final RoomUserInView rootView;

  private RoomViewRoomuserinviewBinding(@NonNull RoomUserInView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomUserInView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomuserinviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomuserinviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate sizes the root by the parent's layout params but returns the root
    // itself, not the parent. That keeps bind's argument the new view whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.room_view_roomuserinview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomuserinviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a RoomUserInView passes this cast; any other root throws ClassCastException.
    return new RoomViewRoomuserinviewBinding((RoomUserInView) rootView);
  }
}
