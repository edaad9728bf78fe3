/*
 * Binds the room_voice_video_view layout, which holds header texts and icons, two ViewStubs, a
 * ViewSwitcher and nine seat sub-layouts. Each seat is wrapped in its own
 * RoomVoiceVideoViewItemBinding. bind walks the required ids in a fixed order. For each seat it
 * finds the seat's root view and at once calls the nested binding's bind on it, so that seat's
 * children are checked before the outer lookups continue. The first missing id, outer or nested,
 * ends the process with a NullPointerException; only a fully resolved tree yields an instance.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.MarqueeTextView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomWishView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomVoiceVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorMic;

  @NonNull
  public final ImageView gameCenter;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final MarqueeTextView notice;

  /**
   * Holds the ViewStub itself rather than the layout it can inflate. After ViewStub.inflate the
   * stub removes itself from the hierarchy, so the inflated content must be reached through the
   * view that call returns.
   */
  @NonNull
  public final ViewStub roomEnergyBallStub;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final ImageView roomLock;

  /**
   * The same stub handling as roomEnergyBallStub applies here.
   */
  @NonNull
  public final ViewStub roomMusicStub;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final RelativeLayout roomNoticeLayout;

  @NonNull
  public final TextView roomOnline;

  @NonNull
  public final RoomWishView roomWish;

  /**
   * Nested binding for a seat inside this layout: its fields are the seat's children, and its
   * getRoot is the view found by id seat1.
   */
  @NonNull
  public final RoomVoiceVideoViewItemBinding seat1;

  @NonNull
  public final RoomVoiceVideoViewItemBinding seat2;

  @NonNull
  public final RoomVoiceVideoViewItemBinding seat3;

  @NonNull
  public final RoomVoiceVideoViewItemBinding seat4;

  @NonNull
  public final RoomVoiceVideoViewItemBinding seat5;

  @NonNull
  public final RoomVoiceVideoViewItemBinding seat6;

  @NonNull
  public final RoomVoiceVideoViewItemBinding seat7;

  @NonNull
  public final RoomVoiceVideoViewItemBinding seat8;

  /**
   * Ninth seat binding, of the same type as seat1 to seat8 and built the same way.
   */
  @NonNull
  public final RoomVoiceVideoViewItemBinding seatAnchor;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final SimpleDraweeView userSignIn;

  /**
   * Private; bind supplies every argument after its null checks, including the nine seat bindings
   * it has already built.
   */
  private RoomVoiceVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorMic, @NonNull ImageView gameCenter, @NonNull ImageView menu,
      @NonNull TextView musicName, @NonNull MarqueeTextView notice,
      @NonNull ViewStub roomEnergyBallStub, @NonNull TextView roomId, @NonNull ImageView roomLock,
      @NonNull ViewStub roomMusicStub, @NonNull TextView roomName,
      @NonNull RelativeLayout roomNoticeLayout, @NonNull TextView roomOnline,
      @NonNull RoomWishView roomWish, @NonNull RoomVoiceVideoViewItemBinding seat1,
      @NonNull RoomVoiceVideoViewItemBinding seat2, @NonNull RoomVoiceVideoViewItemBinding seat3,
      @NonNull RoomVoiceVideoViewItemBinding seat4, @NonNull RoomVoiceVideoViewItemBinding seat5,
      @NonNull RoomVoiceVideoViewItemBinding seat6, @NonNull RoomVoiceVideoViewItemBinding seat7,
      @NonNull RoomVoiceVideoViewItemBinding seat8,
      @NonNull RoomVoiceVideoViewItemBinding seatAnchor, @NonNull ViewSwitcher switcher,
      @NonNull SimpleDraweeView userSignIn) {
    this.rootView = rootView;
    this.anchorMic = anchorMic;
    this.gameCenter = gameCenter;
    this.menu = menu;
    this.musicName = musicName;
    this.notice = notice;
    this.roomEnergyBallStub = roomEnergyBallStub;
    this.roomId = roomId;
    this.roomLock = roomLock;
    this.roomMusicStub = roomMusicStub;
    this.roomName = roomName;
    this.roomNoticeLayout = roomNoticeLayout;
    this.roomOnline = roomOnline;
    this.roomWish = roomWish;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.seatAnchor = seatAnchor;
    this.switcher = switcher;
    this.userSignIn = userSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomVoiceVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomVoiceVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that match parent's type
    // while returning the inflated root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.room_voice_video_view, parent, false);
    // A true attachToParent with a null parent cannot work here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomVoiceVideoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Only the first absent id is reported. For example, if music_name and seat4 are both missing,
    // the block breaks at music_name, the fourth check, and seat4 is never reached.
    missingId: {
      id = R.id.anchor_mic;
      TextView anchorMic = ViewBindings.findChildViewById(rootView, id);
      if (anchorMic == null) {
        break missingId;
      }

      id = R.id.game_center;
      ImageView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.notice;
      MarqueeTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.room_energy_ball_stub;
      // Typed as ViewStub, so at bind time the view carrying this id must be a ViewStub, or the
      // assignment throws ClassCastException.
      ViewStub roomEnergyBallStub = ViewBindings.findChildViewById(rootView, id);
      if (roomEnergyBallStub == null) {
        break missingId;
      }

      id = R.id.room_id;
      TextView roomId = ViewBindings.findChildViewById(rootView, id);
      if (roomId == null) {
        break missingId;
      }

      id = R.id.room_lock;
      ImageView roomLock = ViewBindings.findChildViewById(rootView, id);
      if (roomLock == null) {
        break missingId;
      }

      id = R.id.room_music_stub;
      ViewStub roomMusicStub = ViewBindings.findChildViewById(rootView, id);
      if (roomMusicStub == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_notice_layout;
      RelativeLayout roomNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomNoticeLayout == null) {
        break missingId;
      }

      id = R.id.room_online;
      TextView roomOnline = ViewBindings.findChildViewById(rootView, id);
      if (roomOnline == null) {
        break missingId;
      }

      id = R.id.room_wish;
      RoomWishView roomWish = ViewBindings.findChildViewById(rootView, id);
      if (roomWish == null) {
        break missingId;
      }

      id = R.id.seat1;
      // Fetched as a plain View; the seat's type is checked only by the nested bind below, which
      // casts it to ConstraintLayout.
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // Binds the seat's children right away. If one is missing, the nested bind throws its own
      // NullPointerException naming that child's id, for example avatar_frame, and this method
      // stops without checking seat2 or anything after it.
      RoomVoiceVideoViewItemBinding binding_seat1 = RoomVoiceVideoViewItemBinding.bind(seat1);

      id = R.id.seat2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      // Each seat repeats the same find-then-bind pair, and each call yields a separate instance
      // over its own seat view.
      RoomVoiceVideoViewItemBinding binding_seat2 = RoomVoiceVideoViewItemBinding.bind(seat2);

      id = R.id.seat3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      RoomVoiceVideoViewItemBinding binding_seat3 = RoomVoiceVideoViewItemBinding.bind(seat3);

      id = R.id.seat4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      RoomVoiceVideoViewItemBinding binding_seat4 = RoomVoiceVideoViewItemBinding.bind(seat4);

      id = R.id.seat5;
      View seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }
      RoomVoiceVideoViewItemBinding binding_seat5 = RoomVoiceVideoViewItemBinding.bind(seat5);

      id = R.id.seat6;
      View seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }
      RoomVoiceVideoViewItemBinding binding_seat6 = RoomVoiceVideoViewItemBinding.bind(seat6);

      id = R.id.seat7;
      View seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }
      RoomVoiceVideoViewItemBinding binding_seat7 = RoomVoiceVideoViewItemBinding.bind(seat7);

      id = R.id.seat8;
      View seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }
      RoomVoiceVideoViewItemBinding binding_seat8 = RoomVoiceVideoViewItemBinding.bind(seat8);

      id = R.id.seat_anchor;
      View seatAnchor = ViewBindings.findChildViewById(rootView, id);
      if (seatAnchor == null) {
        break missingId;
      }
      // seat_anchor goes through the same nested bind, so it must contain the same children as the
      // numbered seats.
      RoomVoiceVideoViewItemBinding binding_seatAnchor = RoomVoiceVideoViewItemBinding.bind(seatAnchor);

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.user_sign_in;
      SimpleDraweeView userSignIn = ViewBindings.findChildViewById(rootView, id);
      if (userSignIn == null) {
        break missingId;
      }

      // This root cast happens last, after every outer lookup and all nine nested binds have
      // succeeded.
      return new RoomVoiceVideoViewBinding((ConstraintLayout) rootView, anchorMic, gameCenter, menu,
          musicName, notice, roomEnergyBallStub, roomId, roomLock, roomMusicStub, roomName,
          roomNoticeLayout, roomOnline, roomWish, binding_seat1, binding_seat2, binding_seat3,
          binding_seat4, binding_seat5, binding_seat6, binding_seat7, binding_seat8,
          binding_seatAnchor, switcher, userSignIn);
    }
    // Reached only from a break in the outer block. Failures inside a seat's bind are thrown from
    // that method, so the id named here is always one this method looked up itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
