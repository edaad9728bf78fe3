/*
 * Binds the views of the room_voice_game_item layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up fourteen child views by id in a fixed order and builds the object only when every
 * one is found; otherwise it throws, naming the first id it could not find. Callers then read the
 * public fields and show getRoot.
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

public final class RoomVoiceGameItemBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts it to ConstraintLayout, and it is the same object that was
   * passed to bind and that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed only as View, so any view class under avatar_bg satisfies the lookup in bind.
   */
  @NonNull
  public final View avatarBg;

  /**
   * The lookup result is assigned to a SimpleDraweeView local, so bind throws ClassCastException
   * if avatar_frame in the layout is a different class.
   */
  @NonNull
  public final SimpleDraweeView avatarFrame;

  @NonNull
  public final ImageView game;

  @NonNull
  public final ImageView hostIcon;

  @NonNull
  public final ImageView micAnimBg;

  @NonNull
  public final ImageView micClose;

  @NonNull
  public final View micCloseBg;

  /**
   * The layout must declare VoiceRoomMotionView, or a subclass of it, under motion; another class
   * fails with ClassCastException when bind assigns it.
   */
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
  public final ImageView volumeClose;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private RoomVoiceGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull SimpleDraweeView avatarFrame, @NonNull ImageView game,
      @NonNull ImageView hostIcon, @NonNull ImageView micAnimBg, @NonNull ImageView micClose,
      @NonNull View micCloseBg, @NonNull VoiceRoomMotionView motion, @NonNull ImageView noble,
      @NonNull ImageView seatBg, @NonNull ImageView seatFrame, @NonNull ImageView seatWard,
      @NonNull ImageView volumeClose) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.avatarFrame = avatarFrame;
    this.game = game;
    this.hostIcon = hostIcon;
    this.micAnimBg = micAnimBg;
    this.micClose = micClose;
    this.micCloseBg = micCloseBg;
    this.motion = motion;
    this.noble = noble;
    this.seatBg = seatBg;
    this.seatFrame = seatFrame;
    this.seatWard = seatWard;
    this.volumeClose = volumeClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomVoiceGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomVoiceGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches below, because LayoutInflater.inflate returns the parent
    // instead of the new root when it attaches itself; the parent is still passed so that layout
    // params for it are made for the root.
    View root = inflater.inflate(R.layout.room_voice_game_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomVoiceGameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so the value left at a break belongs to the failed lookup.
    // Because the lookups run in this order, an earlier id wins when several views are absent.
    missingId: {
      id = R.id.avatar;
      // Searches the descendants of rootView and returns null when none carries the id.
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

      id = R.id.game;
      ImageView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.host_icon;
      ImageView hostIcon = ViewBindings.findChildViewById(rootView, id);
      if (hostIcon == null) {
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

      id = R.id.volume_close;
      ImageView volumeClose = ViewBindings.findChildViewById(rootView, id);
      if (volumeClose == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new RoomVoiceGameItemBinding((ConstraintLayout) rootView, avatar, avatarBg, avatarFrame,
          game, hostIcon, micAnimBg, micClose, micCloseBg, motion, noble, seatBg, seatFrame,
          seatWard, volumeClose);
    }
    // Turns the integer id into its package:id/entry name, e.g. ending in id/avatar_bg when that
    // view is absent, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
