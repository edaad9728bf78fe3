/*
 * Wraps a layout whose root is a RoomUserNobleInView and exposes that root through getRoot.
 * Inflating always goes through bind, which rejects a null root and casts it to the widget type.
 * The wrapped view is set once and never changes.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomUserNobleInView;

public final class RoomViewRoomnobleinviewBinding implements ViewBinding {
  @NonNull
  private final RoomUserNobleInView rootView;

  private RoomViewRoomnobleinviewBinding(@NonNull RoomUserNobleInView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomUserNobleInView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomnobleinviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the new root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomnobleinviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_view_roomnobleinview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomnobleinviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here, while a null root has already
    // become a NullPointerException naming "rootView".
    return new RoomViewRoomnobleinviewBinding((RoomUserNobleInView) rootView);
  }
}
