/*
 * Binds the video float layout, a ConstraintLayout root with an ImageView avatar and an animated
 * SimpleDraweeView. inflate loads the layout and hands it to bind. bind looks up the two children
 * in a fixed order and builds the binding only when both exist.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomWebGameVideoFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final SimpleDraweeView avatarAni;

  private RoomWebGameVideoFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull SimpleDraweeView avatarAni) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarAni = avatarAni;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomWebGameVideoFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomWebGameVideoFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. If attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.room_web_game_video_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomWebGameVideoFloatBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This is reached only when avatar was found. If avatar_ani is then missing, id still holds
      // R.id.avatar_ani and the exception names that view.
      id = R.id.avatar_ani;
      SimpleDraweeView avatarAni = ViewBindings.findChildViewById(rootView, id);
      if (avatarAni == null) {
        break missingId;
      }

      return new RoomWebGameVideoFloatBinding((ConstraintLayout) rootView, avatar, avatarAni);
    }
    // Only the first missing id in lookup order is reported, because the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
