/*
 * Binds a layout whose root is a RoomVoicePkView and exposes it through getRoot. Each inflate path
 * inflates the layout and calls bind, which throws on a null root and casts it. A view of another
 * type fails that cast.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoicePkView;

public final class RoomViewVoicePkBinding implements ViewBinding {
  @NonNull
  private final RoomVoicePkView rootView;

  private RoomViewVoicePkBinding(@NonNull RoomVoicePkView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomVoicePkView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewVoicePkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewVoicePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than the parent but still uses the parent's
    // layout params. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.room_view_voice_pk, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewVoicePkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomViewVoicePkBinding((RoomVoicePkView) rootView);
  }
}
