/*
 * Wraps the room_view_protectview layout in a ViewBinding with no child fields, expecting the
 * layout root to be a RoomProtectView. Both inflate overloads end in bind, which only null-checks
 * and casts that root. getRoot therefore returns the inflated view itself.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomProtectView;

public final class RoomViewProtectviewBinding implements ViewBinding {
  @NonNull
  private final RoomProtectView rootView;

  private RoomViewProtectviewBinding(@NonNull RoomProtectView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomProtectView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewProtectviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewProtectviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root. Attaching is then done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.room_view_protectview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewProtectviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RoomProtectView.
    return new RoomViewProtectviewBinding((RoomProtectView) rootView);
  }
}
