/*
 * Binds a layout whose root is a StartLiveLayout and hands it back through getRoot. The inflate
 * overloads inflate the layout, optionally attach it, and call bind. bind throws
 * NullPointerException for a null root and casts the rest, so each instance wraps a non-null
 * StartLiveLayout.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.room.widgets.StartLiveLayout;

public final class RoomViewStartliveBinding implements ViewBinding {
  @NonNull
  private final StartLiveLayout rootView;

  private RoomViewStartliveBinding(@NonNull StartLiveLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StartLiveLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomViewStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params, and the new view is returned. That makes
    // bind always receive the root itself.
    View root = inflater.inflate(R.layout.room_view_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewStartliveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding any view that is not a StartLiveLayout throws ClassCastException here.
    return new RoomViewStartliveBinding((StartLiveLayout) rootView);
  }
}
