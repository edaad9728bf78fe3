/*
 * Wraps the room_user_noble_in layout as a ConstraintLayout root plus 13 required child views,
 * including an animation view and two image views. The inflate overloads produce the root and pass
 * it to bind, which finds each child by id in alphabetical order of the id names. It throws on the
 * first missing one, so every returned holder has all fields set.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.libpag.PAGImageView;

/**
 * A holder whose final public fields point at the bound children for its whole life. It is
 * obtained only from bind or inflate.
 */
public final class RoomUserNobleInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView descirble;

  @NonNull
  public final StrokeTextView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView noble;

  @NonNull
  public final PAGImageView pag;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final ImageView roomBg;

  @NonNull
  public final Space space;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView wardAvatarBg;

  @NonNull
  public final Space wardSpace;

  @NonNull
  public final SimpleDraweeView wardWebp;

  /**
   * Reached only from bind after all 13 lookups succeed. The argument order there must match these
   * parameters, several of which share a type, such as the three Space views.
   */
  private RoomUserNobleInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView descirble, @NonNull StrokeTextView level, @NonNull TextView nickname,
      @NonNull ImageView noble, @NonNull PAGImageView pag, @NonNull Space rightSpace,
      @NonNull ImageView roomBg, @NonNull Space space, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView wardAvatarBg, @NonNull Space wardSpace, @NonNull SimpleDraweeView wardWebp) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.descirble = descirble;
    this.level = level;
    this.nickname = nickname;
    this.noble = noble;
    this.pag = pag;
    this.rightSpace = rightSpace;
    this.roomBg = roomBg;
    this.space = space;
    this.topLayout = topLayout;
    this.wardAvatarBg = wardAvatarBg;
    this.wardSpace = wardSpace;
    this.wardWebp = wardWebp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomUserNobleInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserNobleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_user_noble_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUserNobleInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the missing one in it. For example, if
      // avatar and descirble exist but level does not, R.id.level is reported.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.noble;
      ImageView noble = ViewBindings.findChildViewById(rootView, id);
      if (noble == null) {
        break missingId;
      }

      id = R.id.pag;
      // The view at this id must be a PAGImageView (or subclass). Another class fails the cast
      // with ClassCastException rather than the missing-view error.
      PAGImageView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.room_bg;
      ImageView roomBg = ViewBindings.findChildViewById(rootView, id);
      if (roomBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ward_avatar_bg;
      ImageView wardAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (wardAvatarBg == null) {
        break missingId;
      }

      id = R.id.ward_space;
      Space wardSpace = ViewBindings.findChildViewById(rootView, id);
      if (wardSpace == null) {
        break missingId;
      }

      id = R.id.ward_webp;
      SimpleDraweeView wardWebp = ViewBindings.findChildViewById(rootView, id);
      if (wardWebp == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all children are found, so a root of
      // another type throws ClassCastException here.
      return new RoomUserNobleInBinding((ConstraintLayout) rootView, avatar, descirble, level,
          nickname, noble, pag, rightSpace, roomBg, space, topLayout, wardAvatarBg, wardSpace,
          wardWebp);
    }
    // Resolves the failing id to its resource name for the message. Only the first gap in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
