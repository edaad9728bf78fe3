/*
 * Connects a room's mic-connect panel layout to typed view fields so callers never look views up
 * by ID themselves. The inflate methods build the layout and pass its root to bind, which finds 29
 * views by ID in a fixed order and hands them to the private constructor. Each of the eight seat
 * slots is wrapped in its own nested item binding instead of a single view. If any lookup finds
 * nothing, bind stops at that point and throws, naming the resource ID that failed, so no instance
 * is ever built with a null field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds final references that are set once in the constructor and never reassigned, so a binding
 * stays tied to the one view tree it was bound from.
 */
public final class RoomMicConnectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allSeatLayout;

  @NonNull
  public final SimpleDraweeView applyConnectAni;

  @NonNull
  public final TextView applyConnectCount;

  @NonNull
  public final ConstraintLayout applyConnectMicLayout;

  @NonNull
  public final ImageView changeRoom;

  @NonNull
  public final TextView club;

  @NonNull
  public final SimpleDraweeView connectMicAni;

  @NonNull
  public final ImageView connectMicBg;

  @NonNull
  public final ConstraintLayout connectMicLayout;

  @NonNull
  public final TextView connectMicText;

  @NonNull
  public final TextView fav;

  /**
   * Typed as Space even though it is named guideline, so callers get a Space rather than a
   * ConstraintLayout Guideline.
   */
  @NonNull
  public final Space guideline;

  @NonNull
  public final TextView roomConnectText;

  @NonNull
  public final ImageView roomFavClubAvatar;

  /**
   * Declared as a plain View, so any widget carrying this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View roomFavClubBg;

  @NonNull
  public final ConstraintLayout roomFavClubLayout;

  @NonNull
  public final ImageView roomPerfermance;

  /**
   * Each seat field is a nested binding built from the seat's child view rather than the view
   * itself; seat1 through seat8 are all produced the same way in bind.
   */
  @NonNull
  public final LiveRoomConnectMicItemBinding seat1;

  @NonNull
  public final LiveRoomConnectMicItemBinding seat2;

  @NonNull
  public final LiveRoomConnectMicItemBinding seat3;

  @NonNull
  public final LiveRoomConnectMicItemBinding seat4;

  @NonNull
  public final LiveRoomConnectMicItemBinding seat5;

  @NonNull
  public final LiveRoomConnectMicItemBinding seat6;

  @NonNull
  public final LiveRoomConnectMicItemBinding seat7;

  @NonNull
  public final LiveRoomConnectMicItemBinding seat8;

  @NonNull
  public final TextView seatFold;

  @NonNull
  public final TextView seatOpen;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView startVideo;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull annotations on the public fields hold.
   */
  private RoomMicConnectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allSeatLayout, @NonNull SimpleDraweeView applyConnectAni,
      @NonNull TextView applyConnectCount, @NonNull ConstraintLayout applyConnectMicLayout,
      @NonNull ImageView changeRoom, @NonNull TextView club, @NonNull SimpleDraweeView connectMicAni,
      @NonNull ImageView connectMicBg, @NonNull ConstraintLayout connectMicLayout,
      @NonNull TextView connectMicText, @NonNull TextView fav, @NonNull Space guideline,
      @NonNull TextView roomConnectText, @NonNull ImageView roomFavClubAvatar,
      @NonNull View roomFavClubBg, @NonNull ConstraintLayout roomFavClubLayout,
      @NonNull ImageView roomPerfermance, @NonNull LiveRoomConnectMicItemBinding seat1,
      @NonNull LiveRoomConnectMicItemBinding seat2, @NonNull LiveRoomConnectMicItemBinding seat3,
      @NonNull LiveRoomConnectMicItemBinding seat4, @NonNull LiveRoomConnectMicItemBinding seat5,
      @NonNull LiveRoomConnectMicItemBinding seat6, @NonNull LiveRoomConnectMicItemBinding seat7,
      @NonNull LiveRoomConnectMicItemBinding seat8, @NonNull TextView seatFold,
      @NonNull TextView seatOpen, @NonNull Space space, @NonNull ImageView startVideo) {
    this.rootView = rootView;
    this.allSeatLayout = allSeatLayout;
    this.applyConnectAni = applyConnectAni;
    this.applyConnectCount = applyConnectCount;
    this.applyConnectMicLayout = applyConnectMicLayout;
    this.changeRoom = changeRoom;
    this.club = club;
    this.connectMicAni = connectMicAni;
    this.connectMicBg = connectMicBg;
    this.connectMicLayout = connectMicLayout;
    this.connectMicText = connectMicText;
    this.fav = fav;
    this.guideline = guideline;
    this.roomConnectText = roomConnectText;
    this.roomFavClubAvatar = roomFavClubAvatar;
    this.roomFavClubBg = roomFavClubBg;
    this.roomFavClubLayout = roomFavClubLayout;
    this.roomPerfermance = roomPerfermance;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.seatFold = seatFold;
    this.seatOpen = seatOpen;
    this.space = space;
    this.startVideo = startVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RoomMicConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element, because it has no parent to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMicConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a non-null parent is used only to generate
    // the root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.room_mic_connect_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so lookups see the same tree in both cases; they
    // search only under root.
    return bind(root);
  }

  @NonNull
  public static RoomMicConnectViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The labeled block lets each null check jump straight to the error path while id still holds
    // the ID that was being searched for.
    missingId: {
      // id is assigned before every lookup so that a break leaves the failing ID in it; for
      // example, if club is the first missing view, id equals R.id.club when control reaches the
      // error path.
      id = R.id.all_seat_layout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      LinearLayout allSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (allSeatLayout == null) {
        break missingId;
      }

      id = R.id.apply_connect_ani;
      SimpleDraweeView applyConnectAni = ViewBindings.findChildViewById(rootView, id);
      if (applyConnectAni == null) {
        break missingId;
      }

      id = R.id.apply_connect_count;
      TextView applyConnectCount = ViewBindings.findChildViewById(rootView, id);
      if (applyConnectCount == null) {
        break missingId;
      }

      id = R.id.apply_connect_mic_layout;
      ConstraintLayout applyConnectMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyConnectMicLayout == null) {
        break missingId;
      }

      id = R.id.change_room;
      ImageView changeRoom = ViewBindings.findChildViewById(rootView, id);
      if (changeRoom == null) {
        break missingId;
      }

      id = R.id.club;
      TextView club = ViewBindings.findChildViewById(rootView, id);
      if (club == null) {
        break missingId;
      }

      id = R.id.connect_mic_ani;
      SimpleDraweeView connectMicAni = ViewBindings.findChildViewById(rootView, id);
      if (connectMicAni == null) {
        break missingId;
      }

      id = R.id.connect_mic_bg;
      ImageView connectMicBg = ViewBindings.findChildViewById(rootView, id);
      if (connectMicBg == null) {
        break missingId;
      }

      id = R.id.connect_mic_layout;
      ConstraintLayout connectMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectMicLayout == null) {
        break missingId;
      }

      id = R.id.connect_mic_text;
      TextView connectMicText = ViewBindings.findChildViewById(rootView, id);
      if (connectMicText == null) {
        break missingId;
      }

      id = R.id.fav;
      TextView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.guideline;
      Space guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.room_connect_text;
      TextView roomConnectText = ViewBindings.findChildViewById(rootView, id);
      if (roomConnectText == null) {
        break missingId;
      }

      id = R.id.room_fav_club_avatar;
      ImageView roomFavClubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomFavClubAvatar == null) {
        break missingId;
      }

      id = R.id.room_fav_club_bg;
      // Because this lookup uses the View type, it fails only when the ID is absent, never because
      // of the widget's class.
      View roomFavClubBg = ViewBindings.findChildViewById(rootView, id);
      if (roomFavClubBg == null) {
        break missingId;
      }

      id = R.id.room_fav_club_layout;
      ConstraintLayout roomFavClubLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomFavClubLayout == null) {
        break missingId;
      }

      id = R.id.room_perfermance;
      ImageView roomPerfermance = ViewBindings.findChildViewById(rootView, id);
      if (roomPerfermance == null) {
        break missingId;
      }

      id = R.id.seat_1;
      // The seat is found as a plain View and passed to the item binding right away, so seat_1 is
      // fully bound before seat_2 is looked up.
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // The item binding's own bind does the inner lookups on the seat view; its result is what is
      // stored in seat1.
      LiveRoomConnectMicItemBinding binding_seat1 = LiveRoomConnectMicItemBinding.bind(seat1);

      id = R.id.seat_2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      LiveRoomConnectMicItemBinding binding_seat2 = LiveRoomConnectMicItemBinding.bind(seat2);

      id = R.id.seat_3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      LiveRoomConnectMicItemBinding binding_seat3 = LiveRoomConnectMicItemBinding.bind(seat3);

      id = R.id.seat_4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      LiveRoomConnectMicItemBinding binding_seat4 = LiveRoomConnectMicItemBinding.bind(seat4);

      id = R.id.seat_5;
      View seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }
      LiveRoomConnectMicItemBinding binding_seat5 = LiveRoomConnectMicItemBinding.bind(seat5);

      id = R.id.seat_6;
      View seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }
      LiveRoomConnectMicItemBinding binding_seat6 = LiveRoomConnectMicItemBinding.bind(seat6);

      id = R.id.seat_7;
      View seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }
      LiveRoomConnectMicItemBinding binding_seat7 = LiveRoomConnectMicItemBinding.bind(seat7);

      id = R.id.seat_8;
      View seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }
      // This is the last seat; after it, the remaining lookups go back to plain widgets that have
      // no nested binding.
      LiveRoomConnectMicItemBinding binding_seat8 = LiveRoomConnectMicItemBinding.bind(seat8);

      id = R.id.seat_fold;
      TextView seatFold = ViewBindings.findChildViewById(rootView, id);
      if (seatFold == null) {
        break missingId;
      }

      id = R.id.seat_open;
      TextView seatOpen = ViewBindings.findChildViewById(rootView, id);
      if (seatOpen == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.start_video;
      ImageView startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have succeeded. The cast happens here, so a root that is
      // not a ConstraintLayout fails with ClassCastException only after every ID has been found.
      return new RoomMicConnectViewBinding((ConstraintLayout) rootView, allSeatLayout,
          applyConnectAni, applyConnectCount, applyConnectMicLayout, changeRoom, club,
          connectMicAni, connectMicBg, connectMicLayout, connectMicText, fav, guideline,
          roomConnectText, roomFavClubAvatar, roomFavClubBg, roomFavClubLayout, roomPerfermance,
          binding_seat1, binding_seat2, binding_seat3, binding_seat4, binding_seat5, binding_seat6,
          binding_seat7, binding_seat8, seatFold, seatOpen, space, startVideo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
