/*
 * Binds layout_room_energy_right_ball, whose single root view is a RoomEnergyBallView; no children
 * are looked up, so only the root is exposed.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomEnergyBallView;

public final class LayoutRoomEnergyRightBallBinding implements ViewBinding {
  @NonNull
  private final RoomEnergyBallView rootView;

  private LayoutRoomEnergyRightBallBinding(@NonNull RoomEnergyBallView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomEnergyBallView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomEnergyRightBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomEnergyRightBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned root is the new ball view; it joins parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_energy_right_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomEnergyRightBallBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, bind can fail only on a null view or on a root that is not a
    // RoomEnergyBallView, the latter through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRoomEnergyRightBallBinding((RoomEnergyBallView) rootView);
  }
}
