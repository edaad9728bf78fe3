/*
 * Binds the room_full_fly layout, a ConstraintLayout with five required children, into one final
 * field per child. inflate builds the tree and hands its root to bind. bind looks up each child
 * under its ID and returns a binding only when all five resolve; otherwise it throws naming the
 * first missing ID in lookup order.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;

public final class RoomFullFlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView roomFullFlyAvatar;

  @NonNull
  public final ImageView roomFullFlyBg;

  /**
   * Declared as StrokeTextView, so the view under room_full_fly_level must be that class or a
   * subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView roomFullFlyLevel;

  @NonNull
  public final TextView roomFullFlyName;

  @NonNull
  public final TextView roomFullFlyText;

  private RoomFullFlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView roomFullFlyAvatar, @NonNull ImageView roomFullFlyBg,
      @NonNull StrokeTextView roomFullFlyLevel, @NonNull TextView roomFullFlyName,
      @NonNull TextView roomFullFlyText) {
    this.rootView = rootView;
    this.roomFullFlyAvatar = roomFullFlyAvatar;
    this.roomFullFlyBg = roomFullFlyBg;
    this.roomFullFlyLevel = roomFullFlyLevel;
    this.roomFullFlyName = roomFullFlyName;
    this.roomFullFlyText = roomFullFlyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFullFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params. The root is added afterwards by addView, which
   * needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static RoomFullFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_full_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFullFlyBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup, so the exception below can name the view that is
    // missing.
    int id;
    missingId: {
      id = R.id.room_full_fly_avatar;
      ImageView roomFullFlyAvatar = ViewBindings.findChildViewById(rootView, R.id.room_full_fly_avatar);
      if (roomFullFlyAvatar == null) {
        break missingId;
      }

      id = R.id.room_full_fly_bg;
      ImageView roomFullFlyBg = ViewBindings.findChildViewById(rootView, R.id.room_full_fly_bg);
      if (roomFullFlyBg == null) {
        break missingId;
      }

      id = R.id.room_full_fly_level;
      StrokeTextView roomFullFlyLevel = ViewBindings.findChildViewById(rootView, R.id.room_full_fly_level);
      if (roomFullFlyLevel == null) {
        break missingId;
      }

      id = R.id.room_full_fly_name;
      TextView roomFullFlyName = ViewBindings.findChildViewById(rootView, R.id.room_full_fly_name);
      if (roomFullFlyName == null) {
        break missingId;
      }

      id = R.id.room_full_fly_text;
      TextView roomFullFlyText = ViewBindings.findChildViewById(rootView, R.id.room_full_fly_text);
      if (roomFullFlyText == null) {
        break missingId;
      }

      // rootView is cast only here, after all five lookups, so a missing child is reported before
      // a wrong root type.
      return new RoomFullFlyBinding((ConstraintLayout) rootView, roomFullFlyAvatar, roomFullFlyBg,
          roomFullFlyLevel, roomFullFlyName, roomFullFlyText);
    }
    // If both room_full_fly_name and room_full_fly_text are missing, name is checked first and is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
