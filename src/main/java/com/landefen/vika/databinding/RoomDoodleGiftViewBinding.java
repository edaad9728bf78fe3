/*
 * Binds the room_doodle_gift_view layout, whose single required child is a DoodleGiftView. inflate
 * builds the tree and passes it to bind, which returns the binding or throws naming doodle_view
 * when that child is absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.DoodleGiftView;

public final class RoomDoodleGiftViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoodleGiftView doodleView;

  private RoomDoodleGiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoodleGiftView doodleView) {
    this.rootView = rootView;
    this.doodleView = doodleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDoodleGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDoodleGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is done by hand below only when requested,
    // and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.room_doodle_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDoodleGiftViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doodle_view;
      // Searches the children of rootView only; the generic result is cast to DoodleGiftView at
      // this assignment.
      DoodleGiftView doodleView = ViewBindings.findChildViewById(rootView, id);
      if (doodleView == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new RoomDoodleGiftViewBinding((ConstraintLayout) rootView, doodleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
