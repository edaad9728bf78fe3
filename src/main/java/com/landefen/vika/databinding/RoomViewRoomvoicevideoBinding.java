/*
 * Wraps a layout whose root is a RoomVoiceVideoView, storing it in a final field returned by
 * getRoot. Inflating always ends in bind, which rejects a null root and casts it to the widget
 * type. That cast throws for any other view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoiceVideoView;

public final class RoomViewRoomvoicevideoBinding implements ViewBinding {
  @NonNull
  private final RoomVoiceVideoView rootView;

  private RoomViewRoomvoicevideoBinding(@NonNull RoomVoiceVideoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomVoiceVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomvoicevideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomvoicevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root while applying the parent's layout
    // params. The attachToParent flag then decides whether addView runs.
    View root = inflater.inflate(R.layout.room_view_roomvoicevideo, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomvoicevideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomViewRoomvoicevideoBinding((RoomVoiceVideoView) rootView);
  }
}
