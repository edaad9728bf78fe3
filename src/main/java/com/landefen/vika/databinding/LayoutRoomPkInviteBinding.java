/*
 * Binds layout_room_pk_invite, whose root is a RoomPkInviteView; the binding holds that root alone
 * and looks up no children.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomPkInviteView;

public final class LayoutRoomPkInviteBinding implements ViewBinding {
  @NonNull
  private final RoomPkInviteView rootView;

  private LayoutRoomPkInviteBinding(@NonNull RoomPkInviteView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomPkInviteView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root the invite view; attaching follows only when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPkInviteBinding bind(@NonNull View rootView) {
    // A null view throws here; any other view is cast directly, so one that is not a
    // RoomPkInviteView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRoomPkInviteBinding((RoomPkInviteView) rootView);
  }
}
