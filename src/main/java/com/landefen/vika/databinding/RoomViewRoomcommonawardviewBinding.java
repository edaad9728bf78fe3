/*
 * Binds the room_view_roomcommonawardview layout to a single typed root, a RoomCommonAwardView,
 * and exposes no child views. Each inflate path calls bind, which checks the view for null and
 * casts it. The resulting binding only holds that root for getRoot.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomCommonAwardView;

public final class RoomViewRoomcommonawardviewBinding implements ViewBinding {
  @NonNull
  private final RoomCommonAwardView rootView;

  private RoomViewRoomcommonawardviewBinding(@NonNull RoomCommonAwardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomCommonAwardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomcommonawardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomcommonawardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; when attachToParent is set, it is added to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.room_view_roomcommonawardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomcommonawardviewBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class makes this cast throw ClassCastException.
    return new RoomViewRoomcommonawardviewBinding((RoomCommonAwardView) rootView);
  }
}
