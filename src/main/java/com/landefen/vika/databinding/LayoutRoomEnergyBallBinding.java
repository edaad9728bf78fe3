/*
 * Binds layout_room_energy_ball, whose root is itself a RoomEnergyBallView, so the binding exposes
 * no child fields and getRoot is the only view it holds.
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

public final class LayoutRoomEnergyBallBinding implements ViewBinding {
  @NonNull
  private final RoomEnergyBallView rootView;

  private LayoutRoomEnergyBallBinding(@NonNull RoomEnergyBallView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomEnergyBallView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomEnergyBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomEnergyBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached and attached only on request so the returned root is the ball view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_energy_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomEnergyBallBinding bind(@NonNull View rootView) {
    // bind does no id lookups; it only rejects a null view and casts, so a root of any other type
    // fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRoomEnergyBallBinding((RoomEnergyBallView) rootView);
  }
}
