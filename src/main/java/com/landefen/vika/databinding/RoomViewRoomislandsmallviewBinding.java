/*
 * Typed binding for the room_view_roomislandsmallview layout, whose root must be a
 * RoomIslandSmallView; it holds no child fields. Both inflate methods finish in bind, which checks
 * the view for null and casts it. getRoot returns that instance.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandSmallView;

public final class RoomViewRoomislandsmallviewBinding implements ViewBinding {
  @NonNull
  private final RoomIslandSmallView rootView;

  private RoomViewRoomislandsmallviewBinding(@NonNull RoomIslandSmallView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomIslandSmallView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomislandsmallviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomislandsmallviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attach is false. Adding it to parent afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.room_view_roomislandsmallview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomislandsmallviewBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RoomIslandSmallView.
    return new RoomViewRoomislandsmallviewBinding((RoomIslandSmallView) rootView);
  }
}
