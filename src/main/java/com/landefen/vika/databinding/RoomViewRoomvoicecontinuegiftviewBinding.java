/*
 * Binds a layout whose root is a RoomContinueGiftContainerView and returns that root from getRoot.
 * Each inflate overload inflates the layout, attaches it only when asked, and hands it to bind.
 * bind checks the root for null and casts it, so a binding exists only around a non-null view of
 * that type.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftContainerView;

public final class RoomViewRoomvoicecontinuegiftviewBinding implements ViewBinding {
  @NonNull
  private final RoomContinueGiftContainerView rootView;

  private RoomViewRoomvoicecontinuegiftviewBinding(
      @NonNull RoomContinueGiftContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomContinueGiftContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomvoicecontinuegiftviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form uses a null parent and never attaches, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomvoicecontinuegiftviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root, not the parent, while still using the parent's
    // layout params. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.room_view_roomvoicecontinuegiftview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomvoicecontinuegiftviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomViewRoomvoicecontinuegiftviewBinding((RoomContinueGiftContainerView) rootView);
  }
}
