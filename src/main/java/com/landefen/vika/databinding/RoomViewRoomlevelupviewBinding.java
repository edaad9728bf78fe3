/*
 * Wraps the room_view_roomlevelupview layout, whose root is cast to RoomLevelUpView, in a
 * ViewBinding with no child fields. Inflation always ends in bind, which null-checks and casts.
 * The binding then returns that root from getRoot.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomLevelUpView;

public final class RoomViewRoomlevelupviewBinding implements ViewBinding {
  @NonNull
  private final RoomLevelUpView rootView;

  private RoomViewRoomlevelupviewBinding(@NonNull RoomLevelUpView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomLevelUpView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomlevelupviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomlevelupviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attach is false. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.room_view_roomlevelupview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomlevelupviewBinding bind(@NonNull View rootView) {
    // Fails with the message rootView when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a RoomLevelUpView.
    return new RoomViewRoomlevelupviewBinding((RoomLevelUpView) rootView);
  }
}
