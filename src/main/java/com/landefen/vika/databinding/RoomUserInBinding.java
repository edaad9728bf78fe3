/*
 * Binds the room_user_in layout, a ConstraintLayout with an avatar and its background view, a
 * background image, nickname and descirble text views and a StrokeTextView level. The inflate
 * overloads inflate the layout and call bind. bind resolves the six children in order and throws
 * on the first that is missing; afterwards the fields hold those fixed references.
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

public final class RoomUserInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  /**
   * The field name matches the id R.id.descirble, and bind resolves the view through that exact
   * id.
   */
  @NonNull
  public final TextView descirble;

  @NonNull
  public final StrokeTextView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView roomBg;

  private RoomUserInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull TextView descirble, @NonNull StrokeTextView level,
      @NonNull TextView nickname, @NonNull ImageView roomBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.descirble = descirble;
    this.level = level;
    this.nickname = nickname;
    this.roomBg = roomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomUserInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params to the inflated root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.room_user_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUserInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in declaration order, so with both nickname and room_bg absent the exception
    // names nickname, the first one reached.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.descirble;
      TextView descirble = ViewBindings.findChildViewById(rootView, id);
      if (descirble == null) {
        break missingId;
      }

      id = R.id.level;
      StrokeTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.room_bg;
      ImageView roomBg = ViewBindings.findChildViewById(rootView, id);
      if (roomBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails with
      // ClassCastException only after all six children are found.
      return new RoomUserInBinding((ConstraintLayout) rootView, avatar, avatarBg, descirble, level,
          nickname, roomBg);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to these resources;
    // otherwise the message ends in, for example, id/room_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
