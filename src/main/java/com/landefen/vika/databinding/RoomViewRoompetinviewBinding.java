/*
 * Binds a layout whose root is a RoomUserPetInView, keeping that root in a final field that
 * getRoot returns. The inflate overloads create the view and route it through bind, which turns a
 * null root into a NullPointerException and casts any other root to the widget type.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomUserPetInView;

public final class RoomViewRoompetinviewBinding implements ViewBinding {
  @NonNull
  private final RoomUserPetInView rootView;

  private RoomViewRoompetinviewBinding(@NonNull RoomUserPetInView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomUserPetInView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoompetinviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the new root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoompetinviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_view_roompetinview, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoompetinviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomViewRoompetinviewBinding((RoomUserPetInView) rootView);
  }
}
