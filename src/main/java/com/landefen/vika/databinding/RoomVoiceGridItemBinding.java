/*
 * Gives typed access to the twenty child views of the room_voice_grid_item layout. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each child by id in a fixed
 * sequence and builds the binding only after all of them are found; otherwise it throws a
 * NullPointerException naming the first id it could not find. The object holds no state besides
 * these final view references and the root.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.VoiceRoomMotionView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomVoiceGridItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as ImageView here, so the avatar_bg element of this layout must be an ImageView or a
   * subclass; any other class throws ClassCastException at its lookup in bind.
   */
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

  /**
   * micLayout and seatLayout are RelativeLayout containers below the root. Any views inside them
   * are found by the same search from the root, because findViewById descends through nested
   * groups.
   */
  @NonNull
  public final RelativeLayout micLayout;

  /**
   * A Space draws nothing but is still required, so a layout without mic_layout_bottom makes bind
   * throw.
   */
  @NonNull
  public final Space micLayoutBottom;

  @NonNull
  public final VoiceRoomMotionView motion;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView noble;

  @NonNull
  public final ImageView redAnimBg;

  @NonNull
  public final ImageView seatBg;

  @NonNull
  public final ImageView seatFrame;

  @NonNull
  public final RelativeLayout seatLayout;

  @NonNull
  public final TextView seatScore;

  @NonNull
  public final SimpleDraweeView seatScoreWebp;

  @NonNull
  public final ImageView seatWard;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView volumeClose;

  private RoomVoiceGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBg, @NonNull SimpleDraweeView avatarFrame,
      @NonNull ImageView micAnimBg, @NonNull ImageView micClose, @NonNull View micCloseBg,
      @NonNull RelativeLayout micLayout, @NonNull Space micLayoutBottom,
      @NonNull VoiceRoomMotionView motion, @NonNull TextView nickname, @NonNull ImageView noble,
      @NonNull ImageView redAnimBg, @NonNull ImageView seatBg, @NonNull ImageView seatFrame,
      @NonNull RelativeLayout seatLayout, @NonNull TextView seatScore,
      @NonNull SimpleDraweeView seatScoreWebp, @NonNull ImageView seatWard,
      @NonNull ImageView videoIcon, @NonNull ImageView volumeClose) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.avatarFrame = avatarFrame;
    this.micAnimBg = micAnimBg;
    this.micClose = micClose;
    this.micCloseBg = micCloseBg;
    this.micLayout = micLayout;
    this.micLayoutBottom = micLayoutBottom;
    this.motion = motion;
    this.nickname = nickname;
    this.noble = noble;
    this.redAnimBg = redAnimBg;
    this.seatBg = seatBg;
    this.seatFrame = seatFrame;
    this.seatLayout = seatLayout;
    this.seatScore = seatScore;
    this.seatScoreWebp = seatScoreWebp;
    this.seatWard = seatWard;
    this.videoIcon = videoIcon;
    this.volumeClose = volumeClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomVoiceGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomVoiceGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflate would then return the parent instead of
    // this root. The parent is passed only so the root's layout params suit it.
    View root = inflater.inflate(R.layout.room_voice_grid_item, parent, false);
    // Throws NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomVoiceGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The sequence decides the report. If both nickname and seat_score are absent, id still holds
    // R.id.nickname at the break, since that lookup comes first, and only nickname is named.
    missingId: {
      id = R.id.avatar;
      // findChildViewById returns null when no descendant of rootView has the id, which sends
      // control past the block to the throw.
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
      View micCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (micCloseBg == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      RelativeLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.mic_layout_bottom;
      // The inferred type makes this a checked cast to Space, so an element of another class under
      // this id fails here rather than later.
      Space micLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (micLayoutBottom == null) {
        break missingId;
      }

      id = R.id.motion;
      VoiceRoomMotionView motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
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

      id = R.id.seat_frame;
      ImageView seatFrame = ViewBindings.findChildViewById(rootView, id);
      if (seatFrame == null) {
        break missingId;
      }

      id = R.id.seat_layout;
      RelativeLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seat_score;
      TextView seatScore = ViewBindings.findChildViewById(rootView, id);
      if (seatScore == null) {
        break missingId;
      }

      id = R.id.seat_score_webp;
      SimpleDraweeView seatScoreWebp = ViewBindings.findChildViewById(rootView, id);
      if (seatScoreWebp == null) {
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

      // All twenty references are non-null here. The root cast throws ClassCastException if the
      // top element of the layout is not a ConstraintLayout.
      return new RoomVoiceGridItemBinding((ConstraintLayout) rootView, avatar, avatarBg, avatarFrame,
          micAnimBg, micClose, micCloseBg, micLayout, micLayoutBottom, motion, nickname, noble,
          redAnimBg, seatBg, seatFrame, seatLayout, seatScore, seatScoreWebp, seatWard, videoIcon,
          volumeClose);
    }
    // getResourceName gives the package:type/entry form, so a missing red_anim_bg is reported as a
    // name ending in id/red_anim_bg instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding surfaces here at bind time, instead of as a null field
    // read later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
