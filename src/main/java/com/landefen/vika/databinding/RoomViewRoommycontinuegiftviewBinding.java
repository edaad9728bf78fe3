/*
 * Binds a layout whose root view is a RoomMyContinueGiftView and gives typed access to that root.
 * Both inflate overloads finish in bind, which rejects null and casts the root. Every instance
 * therefore holds a non-null view of that type.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomMyContinueGiftView;

public final class RoomViewRoommycontinuegiftviewBinding implements ViewBinding {
  @NonNull
  private final RoomMyContinueGiftView rootView;

  private RoomViewRoommycontinuegiftviewBinding(@NonNull RoomMyContinueGiftView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomMyContinueGiftView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoommycontinuegiftviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoommycontinuegiftviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still applies the parent's layout params to the new view. It also makes
    // inflate return that view rather than the parent, so the next lines attach it by hand.
    View root = inflater.inflate(R.layout.room_view_roommycontinuegiftview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoommycontinuegiftviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomViewRoommycontinuegiftviewBinding((RoomMyContinueGiftView) rootView);
  }
}
