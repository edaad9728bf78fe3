/*
 * Binds the room_voice_video_view_item layout, exposing its fifteen child views plus the
 * ConstraintLayout root. It is used on its own through inflate, and RoomVoiceVideoViewBinding also
 * calls bind on each seat view already inside the room layout. bind checks every child id in turn
 * and returns an instance only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.landefen.vika.chat.modules.chatroom.widget.VoiceRoomMotionView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomVoiceVideoViewItemBinding implements ViewBinding {
  /**
   * When RoomVoiceVideoViewBinding does the binding, this is the seat view found there by id, not
   * a freshly inflated one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as View, unlike avatarBg in RoomVoiceVideoItemBinding, which must be an ImageView;
   * here any view type with id avatar_bg passes, and the same holds for micCloseBg.
   */
  @NonNull
  public final View avatarBg;

  @NonNull
  public final SimpleDraweeView avatarFrame;

  @NonNull
  public final ImageView hostIcon;

  @NonNull
  public final ImageView hostLeaveText;

  @NonNull
  public final ImageView micAnimBg;

  @NonNull
  public final ImageView micClose;

  @NonNull
  public final View micCloseBg;

  @NonNull
  public final VoiceRoomMotionView motion;

  @NonNull
  public final ImageView noble;

  @NonNull
  public final ImageView seatBg;

  @NonNull
  public final ImageView seatFrame;

  @NonNull
  public final ImageView seatWard;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView volumeClose;

  /**
   * Private; only bind creates instances, after checking all fifteen views.
   */
  private RoomVoiceVideoViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View avatarBg, @NonNull SimpleDraweeView avatarFrame,
      @NonNull ImageView hostIcon, @NonNull ImageView hostLeaveText,
      @NonNull ImageView micAnimBg, @NonNull ImageView micClose, @NonNull View micCloseBg,
      @NonNull VoiceRoomMotionView motion, @NonNull ImageView noble, @NonNull ImageView seatBg,
      @NonNull ImageView seatFrame, @NonNull ImageView seatWard, @NonNull ImageView video,
      @NonNull ImageView volumeClose) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.avatarFrame = avatarFrame;
    this.hostIcon = hostIcon;
    this.hostLeaveText = hostLeaveText;
    this.micAnimBg = micAnimBg;
    this.micClose = micClose;
    this.micCloseBg = micCloseBg;
    this.motion = motion;
    this.noble = noble;
    this.seatBg = seatBg;
    this.seatFrame = seatFrame;
    this.seatWard = seatWard;
    this.video = video;
    this.volumeClose = volumeClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomVoiceVideoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomVoiceVideoViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so that inflate returns this layout's root, which bind
    // needs, while parent still provides layout params.
    View root = inflater.inflate(R.layout.room_voice_video_view_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomVoiceVideoViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in field order. For example, a seat lacking both host_icon and video fails
    // at host_icon, the fourth check. That name is what the exception carries, including when
    // RoomVoiceVideoViewBinding's bind called this method.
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

      id = R.id.avatar_frame;
      SimpleDraweeView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.host_icon;
      ImageView hostIcon = ViewBindings.findChildViewById(rootView, id);
      if (hostIcon == null) {
        break missingId;
      }

      id = R.id.host_leave_text;
      ImageView hostLeaveText = ViewBindings.findChildViewById(rootView, id);
      if (hostLeaveText == null) {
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
      View micCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (micCloseBg == null) {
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

      id = R.id.seat_bg;
      ImageView seatBg = ViewBindings.findChildViewById(rootView, id);
      if (seatBg == null) {
        break missingId;
      }

      id = R.id.seat_frame;
      ImageView seatFrame = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame == null) {
        break missingId;
      }

      id = R.id.seat_ward;
      ImageView seatWard = ViewBindings.findChildViewById(rootView, id);
      if (seatWard == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.volume_close;
      ImageView volumeClose = ViewBindings.findChildViewById(rootView, id);
      if (volumeClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, so each seat view in the room layout must be one too,
      // or this cast throws ClassCastException.
      return new RoomVoiceVideoViewItemBinding((ConstraintLayout) rootView, avatar, avatarBg,
          avatarFrame, hostIcon, hostLeaveText, micAnimBg, micClose, micCloseBg, motion, noble,
          seatBg, seatFrame, seatWard, video, volumeClose);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
