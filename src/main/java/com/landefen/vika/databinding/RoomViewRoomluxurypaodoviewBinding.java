/*
 * Binds the room_view_roomluxurypaodoview layout, whose root must be a RoomLuxuryPaodaoView; the
 * layout name and the root class name are spelled differently. The binding keeps only that root.
 * Both inflate overloads end in bind, which null-checks and casts.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomLuxuryPaodaoView;

public final class RoomViewRoomluxurypaodoviewBinding implements ViewBinding {
  @NonNull
  private final RoomLuxuryPaodaoView rootView;

  private RoomViewRoomluxurypaodoviewBinding(@NonNull RoomLuxuryPaodaoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomLuxuryPaodaoView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewRoomluxurypaodoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewRoomluxurypaodoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root. The later addView needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_view_roomluxurypaodoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewRoomluxurypaodoviewBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new RoomViewRoomluxurypaodoviewBinding((RoomLuxuryPaodaoView) rootView);
  }
}
