/*
 * Wraps a layout whose root is a RoomWebGameView, kept in a final field and returned by getRoot.
 * Both inflate overloads inflate the layout and pass it to bind. bind rejects null and casts the
 * root, so each instance wraps a non-null view of that type.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomWebGameView;

public final class RoomViewWebGameBinding implements ViewBinding {
  @NonNull
  private final RoomWebGameView rootView;

  private RoomViewWebGameBinding(@NonNull RoomWebGameView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomWebGameView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false applies the parent's layout params yet returns the new view, which keeps
    // bind's argument the same whether or not it is attached.
    View root = inflater.inflate(R.layout.room_view_web_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewWebGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a RoomWebGameView passes this cast; any other root throws ClassCastException.
    return new RoomViewWebGameBinding((RoomWebGameView) rootView);
  }
}
