/*
 * Binds the live_room_connect_mic_item layout, a ConstraintLayout root holding fifteen required
 * child views: image views, a drawee view, a stroke text view, a motion view, a plain View and
 * nested layouts. Either inflate overload builds the tree and passes its root to bind. bind casts
 * the root, looks up each child id in a fixed order and hands the results to the private
 * constructor. A lookup that returns null ends construction with a NullPointerException naming
 * that id, so no instance exists with an unset field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.modules.chatroom.widget.VoiceRoomMotionView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class LiveRoomConnectMicItemBinding implements ViewBinding {
  /**
   * rootView and root refer to the same ConstraintLayout; bind assigns both from the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the root, so callers can reach it as a field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView seatAvatar;

  @NonNull
  public final ImageView seatAvatarBg;

  @NonNull
  public final SimpleDraweeView seatAvatarFrame;

  @NonNull
  public final RelativeLayout seatLayout;

  @NonNull
  public final StrokeTextView seatLevel;

  @NonNull
  public final VoiceRoomMotionView seatMotion;

  @NonNull
  public final ImageView seatNoble;

  @NonNull
  public final ConstraintLayout seatRlLayout;

  @NonNull
  public final ImageView seatSpeakingBg;

  @NonNull
  public final ConstraintLayout seatSpeakingLayout;

  @NonNull
  public final ImageView seatSpeakingRed;

  @NonNull
  public final ImageView seatVideo;

  @NonNull
  public final ImageView seatVolumeClose;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View seatVolumeCloseBg;

  @NonNull
  public final ImageView seatWard;

  /**
   * The argument order must match the constructor call in bind. Several parameters share a type,
   * so a swap would compile but put views in the wrong fields.
   */
  private LiveRoomConnectMicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView seatAvatar,
      @NonNull ImageView seatAvatarBg, @NonNull SimpleDraweeView seatAvatarFrame,
      @NonNull RelativeLayout seatLayout, @NonNull StrokeTextView seatLevel,
      @NonNull VoiceRoomMotionView seatMotion, @NonNull ImageView seatNoble,
      @NonNull ConstraintLayout seatRlLayout, @NonNull ImageView seatSpeakingBg,
      @NonNull ConstraintLayout seatSpeakingLayout, @NonNull ImageView seatSpeakingRed,
      @NonNull ImageView seatVideo, @NonNull ImageView seatVolumeClose,
      @NonNull View seatVolumeCloseBg, @NonNull ImageView seatWard) {
    this.rootView = rootView;
    this.root = root;
    this.seatAvatar = seatAvatar;
    this.seatAvatarBg = seatAvatarBg;
    this.seatAvatarFrame = seatAvatarFrame;
    this.seatLayout = seatLayout;
    this.seatLevel = seatLevel;
    this.seatMotion = seatMotion;
    this.seatNoble = seatNoble;
    this.seatRlLayout = seatRlLayout;
    this.seatSpeakingBg = seatSpeakingBg;
    this.seatSpeakingLayout = seatSpeakingLayout;
    this.seatSpeakingRed = seatSpeakingRed;
    this.seatVideo = seatVideo;
    this.seatVolumeClose = seatVolumeClose;
    this.seatVolumeCloseBg = seatVolumeCloseBg;
    this.seatWard = seatWard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomConnectMicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomConnectMicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. Attachment follows
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_connect_mic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomConnectMicItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id set.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root of another type throws
      // ClassCastException regardless of its children. The root is not searched by id because
      // findChildViewById looks only at descendants.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in declaration order, and id is updated before each one, so after a break it
      // holds the first absent view. For example, if seat_level is missing, seat_avatar through
      // seat_layout succeed and the exception names seat_level.
      id = R.id.seat_avatar;
      ImageView seatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (seatAvatar == null) {
        break missingId;
      }

      id = R.id.seat_avatar_bg;
      ImageView seatAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (seatAvatarBg == null) {
        break missingId;
      }

      id = R.id.seat_avatar_frame;
      SimpleDraweeView seatAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (seatAvatarFrame == null) {
        break missingId;
      }

      id = R.id.seat_layout;
      RelativeLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seat_level;
      StrokeTextView seatLevel = ViewBindings.findChildViewById(rootView, id);
      if (seatLevel == null) {
        break missingId;
      }

      id = R.id.seat_motion;
      // The lookup result is assigned straight to a typed local, so a view with this id but of
      // another class fails with ClassCastException rather than with the missing-id error.
      VoiceRoomMotionView seatMotion = ViewBindings.findChildViewById(rootView, id);
      if (seatMotion == null) {
        break missingId;
      }

      id = R.id.seat_noble;
      ImageView seatNoble = ViewBindings.findChildViewById(rootView, id);
      if (seatNoble == null) {
        break missingId;
      }

      id = R.id.seat_rl_layout;
      ConstraintLayout seatRlLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatRlLayout == null) {
        break missingId;
      }

      id = R.id.seat_speaking_bg;
      ImageView seatSpeakingBg = ViewBindings.findChildViewById(rootView, id);
      if (seatSpeakingBg == null) {
        break missingId;
      }

      id = R.id.seat_speaking_layout;
      ConstraintLayout seatSpeakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatSpeakingLayout == null) {
        break missingId;
      }

      id = R.id.seat_speaking_red;
      ImageView seatSpeakingRed = ViewBindings.findChildViewById(rootView, id);
      if (seatSpeakingRed == null) {
        break missingId;
      }

      id = R.id.seat_video;
      ImageView seatVideo = ViewBindings.findChildViewById(rootView, id);
      if (seatVideo == null) {
        break missingId;
      }

      id = R.id.seat_volume_close;
      ImageView seatVolumeClose = ViewBindings.findChildViewById(rootView, id);
      if (seatVolumeClose == null) {
        break missingId;
      }

      id = R.id.seat_volume_close_bg;
      View seatVolumeCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (seatVolumeCloseBg == null) {
        break missingId;
      }

      id = R.id.seat_ward;
      ImageView seatWard = ViewBindings.findChildViewById(rootView, id);
      if (seatWard == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private field; it is the same object as root.
      return new LiveRoomConnectMicItemBinding((ConstraintLayout) rootView, root, seatAvatar,
          seatAvatarBg, seatAvatarFrame, seatLayout, seatLevel, seatMotion, seatNoble,
          seatRlLayout, seatSpeakingBg, seatSpeakingLayout, seatSpeakingRed, seatVideo,
          seatVolumeClose, seatVolumeCloseBg, seatWard);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
