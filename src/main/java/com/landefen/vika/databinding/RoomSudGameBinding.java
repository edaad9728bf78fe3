/*
 * Binds the room_sud_game layout, a ConstraintLayout with a game container frame, room header
 * texts and icons, two ViewStubs, a ViewSwitcher, a Guideline and nine seat views. Each seat,
 * eight numbered ones plus an anchor seat, is found as a plain View and passed to
 * RoomVoiceGameItemBinding.bind, so the nine seat fields hold nested bindings rather than views.
 * inflate produces the view tree, and bind resolves all twenty children in a fixed order, throwing
 * on the first one that is absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomSudGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final ImageView roomLock;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomOnline;

  /**
   * Kept as ViewStub references. An inflated stub removes itself from its parent, so after
   * inflation this field points at a detached stub and the inflated content must be taken from the
   * inflate result.
   */
  @NonNull
  public final ViewStub roomPkInviteStub;

  @NonNull
  public final ViewStub roomPkView;

  /**
   * Nested binding built from the view found under id seat1; the other seat fields follow the same
   * pattern.
   */
  @NonNull
  public final RoomVoiceGameItemBinding seat1;

  @NonNull
  public final RoomVoiceGameItemBinding seat2;

  @NonNull
  public final RoomVoiceGameItemBinding seat3;

  @NonNull
  public final RoomVoiceGameItemBinding seat4;

  @NonNull
  public final RoomVoiceGameItemBinding seat5;

  @NonNull
  public final RoomVoiceGameItemBinding seat6;

  @NonNull
  public final RoomVoiceGameItemBinding seat7;

  @NonNull
  public final RoomVoiceGameItemBinding seat8;

  @NonNull
  public final RoomVoiceGameItemBinding seatAnchor;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final Guideline topGuide;

  private RoomSudGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gameContainer, @NonNull ImageView menu, @NonNull TextView musicName,
      @NonNull TextView roomId, @NonNull ImageView roomLock, @NonNull TextView roomName,
      @NonNull TextView roomOnline, @NonNull ViewStub roomPkInviteStub,
      @NonNull ViewStub roomPkView, @NonNull RoomVoiceGameItemBinding seat1,
      @NonNull RoomVoiceGameItemBinding seat2, @NonNull RoomVoiceGameItemBinding seat3,
      @NonNull RoomVoiceGameItemBinding seat4, @NonNull RoomVoiceGameItemBinding seat5,
      @NonNull RoomVoiceGameItemBinding seat6, @NonNull RoomVoiceGameItemBinding seat7,
      @NonNull RoomVoiceGameItemBinding seat8, @NonNull RoomVoiceGameItemBinding seatAnchor,
      @NonNull ViewSwitcher switcher, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.menu = menu;
    this.musicName = musicName;
    this.roomId = roomId;
    this.roomLock = roomLock;
    this.roomName = roomName;
    this.roomOnline = roomOnline;
    this.roomPkInviteStub = roomPkInviteStub;
    this.roomPkView = roomPkView;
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
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; with attachToParent true it must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.room_sud_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSudGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // All lookups sit in this labelled block. A null result breaks to the code after it with id
    // still set to the missing view's id, and only a full pass reaches the return.
    missingId: {
      id = R.id.game_container;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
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

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_online;
      TextView roomOnline = ViewBindings.findChildViewById(rootView, id);
      if (roomOnline == null) {
        break missingId;
      }

      id = R.id.room_pk_invite_stub;
      // Both stubs must still be in the tree when bind runs; a stub that has already been inflated
      // is gone from the tree, so binding after that point can fail at this check.
      ViewStub roomPkInviteStub = ViewBindings.findChildViewById(rootView, id);
      if (roomPkInviteStub == null) {
        break missingId;
      }

      id = R.id.room_pk_view;
      ViewStub roomPkView = ViewBindings.findChildViewById(rootView, id);
      if (roomPkView == null) {
        break missingId;
      }

      id = R.id.seat1;
      // The null check covers only the seat's own view; any exception raised inside the nested
      // bind on the next line propagates out of this method unchanged.
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // Bound right after its null check, so a failure inside seat1 surfaces before seat2 or any
      // later id is even looked up.
      RoomVoiceGameItemBinding binding_seat1 = RoomVoiceGameItemBinding.bind(seat1);

      id = R.id.seat2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      RoomVoiceGameItemBinding binding_seat2 = RoomVoiceGameItemBinding.bind(seat2);

      id = R.id.seat3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      RoomVoiceGameItemBinding binding_seat3 = RoomVoiceGameItemBinding.bind(seat3);

      id = R.id.seat4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      RoomVoiceGameItemBinding binding_seat4 = RoomVoiceGameItemBinding.bind(seat4);

      id = R.id.seat5;
      View seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }
      RoomVoiceGameItemBinding binding_seat5 = RoomVoiceGameItemBinding.bind(seat5);

      id = R.id.seat6;
      View seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }
      RoomVoiceGameItemBinding binding_seat6 = RoomVoiceGameItemBinding.bind(seat6);

      id = R.id.seat7;
      View seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }
      RoomVoiceGameItemBinding binding_seat7 = RoomVoiceGameItemBinding.bind(seat7);

      id = R.id.seat8;
      View seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }
      RoomVoiceGameItemBinding binding_seat8 = RoomVoiceGameItemBinding.bind(seat8);

      id = R.id.seat_anchor;
      View seatAnchor = ViewBindings.findChildViewById(rootView, id);
      if (seatAnchor == null) {
        break missingId;
      }
      // The anchor seat uses the same item binding as the eight numbered seats.
      RoomVoiceGameItemBinding binding_seatAnchor = RoomVoiceGameItemBinding.bind(seatAnchor);

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The root cast comes after all twenty lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even though every child was found.
      return new RoomSudGameBinding((ConstraintLayout) rootView, gameContainer, menu, musicName,
          roomId, roomLock, roomName, roomOnline, roomPkInviteStub, roomPkView, binding_seat1,
          binding_seat2, binding_seat3, binding_seat4, binding_seat5, binding_seat6, binding_seat7,
          binding_seat8, binding_seatAnchor, switcher, topGuide);
    }
    // Converts the recorded id to its resource name for the message; for example, a missing
    // seat_anchor view yields a message ending in id/seat_anchor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
