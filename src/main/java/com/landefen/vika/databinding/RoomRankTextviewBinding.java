/*
 * Binds the room_rank_textview layout, whose root is itself a TextView with no children to look
 * up; the inflate overloads inflate it and bind wraps that root.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;

public final class RoomRankTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemButton;

  private RoomRankTextviewBinding(@NonNull TextView rootView, @NonNull TextView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRankTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRankTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_rank_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRankTextviewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup runs that would fail on null first; null
    // gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as itemButton, so rootView and itemButton are the same object; a root
    // that is not a TextView fails here with ClassCastException.
    TextView itemButton = (TextView) rootView;

    return new RoomRankTextviewBinding((TextView) rootView, itemButton);
  }
}
