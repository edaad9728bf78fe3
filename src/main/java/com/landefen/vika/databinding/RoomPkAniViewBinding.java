/*
 * Binds the room_pk_ani_view layout, whose root is itself a RoomPkAniView, so there are no child
 * fields to resolve. inflate builds the layout and passes the root to bind, which checks it for
 * null and casts it. getRoot returns that same view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomPkAniView;

public final class RoomPkAniViewBinding implements ViewBinding {
  @NonNull
  private final RoomPkAniView rootView;

  private RoomPkAniViewBinding(@NonNull RoomPkAniView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomPkAniView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPkAniViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPkAniViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_pk_ani_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPkAniViewBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and produce a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is any other type, for example a layout whose root is
    // not a RoomPkAniView.
    return new RoomPkAniViewBinding((RoomPkAniView) rootView);
  }
}
