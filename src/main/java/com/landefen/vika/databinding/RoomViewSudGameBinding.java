/*
 * Wraps a layout whose root is a RoomSudGameView and returns it from getRoot. Both inflate
 * overloads inflate the layout and finish in bind. bind rejects a null root and casts the view to
 * the widget type.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomSudGameView;

public final class RoomViewSudGameBinding implements ViewBinding {
  @NonNull
  private final RoomSudGameView rootView;

  private RoomViewSudGameBinding(@NonNull RoomSudGameView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomSudGameView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewSudGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewSudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies the parent's layout params and returns the new
    // view. addView below attaches it only on request.
    View root = inflater.inflate(R.layout.room_view_sud_game, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewSudGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomViewSudGameBinding((RoomSudGameView) rootView);
  }
}
