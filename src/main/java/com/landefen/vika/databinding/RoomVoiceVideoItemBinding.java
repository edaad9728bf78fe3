/*
 * Holds direct references to the views of the room_voice_video_item layout, so callers reach them
 * through final fields instead of repeated lookups. Either inflate method builds the view tree and
 * passes its root to bind. bind looks up each required child by id and calls the private
 * constructor only when every one is found. If any child is absent, bind throws a
 * NullPointerException naming the first missing id in lookup order, so a partly filled binding is
 * never returned.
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
import com.landefen.vika.chat.modules.chatroom.widget.VoiceRoomMotionView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomVoiceVideoItemBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind fills it by casting the view it receives
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final SimpleDraweeView avatarFrame;

  @NonNull
  public final ImageView micAnimBg;

  @NonNull
  public final ImageView micClose;

  @NonNull
  public final View micCloseBg;

  @NonNull
  public final ConstraintLayout micLayout;

  /**
   * The generic lookup in bind casts on assignment, so the view with id motion must be a
   * VoiceRoomMotionView or bind fails with ClassCastException.
   */
  @NonNull
  public final VoiceRoomMotionView motion;

  @NonNull
  public final ImageView noble;

  @NonNull
  public final ImageView redAnimBg;

  @NonNull
  public final ImageView seatBg;

  @NonNull
  public final RelativeLayout seatLayout;

  @NonNull
  public final ConstraintLayout seatRlLayout;

  @NonNull
  public final ImageView seatWard;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView volumeClose;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private RoomVoiceVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBg, @NonNull SimpleDraweeView avatarFrame,
      @NonNull ImageView micAnimBg, @NonNull ImageView micClose, @NonNull View micCloseBg,
      @NonNull ConstraintLayout micLayout, @NonNull VoiceRoomMotionView motion,
      @NonNull ImageView noble, @NonNull ImageView redAnimBg, @NonNull ImageView seatBg,
      @NonNull RelativeLayout seatLayout, @NonNull ConstraintLayout seatRlLayout,
      @NonNull ImageView seatWard, @NonNull ImageView videoIcon, @NonNull ImageView volumeClose) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.avatarFrame = avatarFrame;
    this.micAnimBg = micAnimBg;
    this.micClose = micClose;
    this.micCloseBg = micCloseBg;
    this.micLayout = micLayout;
    this.motion = motion;
    this.noble = noble;
    this.redAnimBg = redAnimBg;
    this.seatBg = seatBg;
    this.seatLayout = seatLayout;
    this.seatRlLayout = seatRlLayout;
    this.seatWard = seatWard;
    this.videoIcon = videoIcon;
    this.volumeClose = volumeClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static RoomVoiceVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomVoiceVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, but it makes the call return the
    // layout's own root, which bind needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.room_voice_video_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomVoiceVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the listed order and stop at the first failure. For example, if avatar and
    // avatar_bg exist but avatar_frame does not, the third check breaks out, the message names
    // avatar_frame, and later views are never looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      SimpleDraweeView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.mic_anim_bg;
      ImageView micAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (micAnimBg == null) {
        break missingId;
      }

      id = R.id.mic_close;
      ImageView micClose = ViewBindings.findChildViewById(rootView, id);
      if (micClose == null) {
        break missingId;
      }

      id = R.id.mic_close_bg;
      // Found as a plain View, so a view of any type with id mic_close_bg passes.
      View micCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (micCloseBg == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      ConstraintLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.motion;
      VoiceRoomMotionView motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.noble;
      ImageView noble = ViewBindings.findChildViewById(rootView, id);
      if (noble == null) {
        break missingId;
      }

      id = R.id.red_anim_bg;
      ImageView redAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (redAnimBg == null) {
        break missingId;
      }

      id = R.id.seat_bg;
      ImageView seatBg = ViewBindings.findChildViewById(rootView, id);
      if (seatBg == null) {
        break missingId;
      }

      id = R.id.seat_layout;
      RelativeLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seat_rl_layout;
      ConstraintLayout seatRlLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatRlLayout == null) {
        break missingId;
      }

      id = R.id.seat_ward;
      ImageView seatWard = ViewBindings.findChildViewById(rootView, id);
      if (seatWard == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.volume_close;
      ImageView volumeClose = ViewBindings.findChildViewById(rootView, id);
      if (volumeClose == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException even though every child lookup succeeded.
      return new RoomVoiceVideoItemBinding((ConstraintLayout) rootView, avatar, avatarBg,
          avatarFrame, micAnimBg, micClose, micCloseBg, micLayout, motion, noble, redAnimBg, seatBg,
          seatLayout, seatRlLayout, seatWard, videoIcon, volumeClose);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
