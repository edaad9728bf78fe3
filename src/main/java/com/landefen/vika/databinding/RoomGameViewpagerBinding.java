/*
 * Inflates or wraps the room_game_viewpager layout and holds layoutPoint and roomViewpager under a
 * LinearLayout root. Calls flow from inflate(inflater) to inflate(inflater, null, false) and then
 * to bind. bind finds layout_point before room_viewpager, and either builds the binding or throws
 * naming whichever id is missing first.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class RoomGameViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final ViewPager roomViewpager;

  private RoomGameViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPoint, @NonNull ViewPager roomViewpager) {
    this.rootView = rootView;
    this.layoutPoint = layoutPoint;
    this.roomViewpager = roomViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so layout_ attributes
    // on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGameViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_game_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGameViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.room_viewpager;
      ViewPager roomViewpager = ViewBindings.findChildViewById(rootView, id);
      if (roomViewpager == null) {
        break missingId;
      }

      // The binding is built only after both lookups succeed, so neither public field is null in a
      // returned instance.
      return new RoomGameViewpagerBinding((LinearLayout) rootView, layoutPoint, roomViewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
