/*
 * Binds the room_voice_game layout, whose ConstraintLayout root holds room header text views, a
 * lock and a menu icon, a live view, a switcher, a web view, a guideline, two view stubs and nine
 * seat views. The seat views are each wrapped in their own RoomVoiceGameItemBinding. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only when all of them are found. All fields are
 * final and set once, so a binding's references never change after bind returns.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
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
import com.landefen.vika.chat.customview.ViewLive;

public final class RoomVoiceGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLive liveView;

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

  @NonNull
  public final ViewStub roomPkInviteStub;

  @NonNull
  public final ViewStub roomPkView;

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

  @NonNull
  public final WebView webView;

  private RoomVoiceGameBinding(@NonNull ConstraintLayout rootView, @NonNull ViewLive liveView,
      @NonNull ImageView menu, @NonNull TextView musicName, @NonNull TextView roomId,
      @NonNull ImageView roomLock, @NonNull TextView roomName, @NonNull TextView roomOnline,
      @NonNull ViewStub roomPkInviteStub, @NonNull ViewStub roomPkView,
      @NonNull RoomVoiceGameItemBinding seat1, @NonNull RoomVoiceGameItemBinding seat2,
      @NonNull RoomVoiceGameItemBinding seat3, @NonNull RoomVoiceGameItemBinding seat4,
      @NonNull RoomVoiceGameItemBinding seat5, @NonNull RoomVoiceGameItemBinding seat6,
      @NonNull RoomVoiceGameItemBinding seat7, @NonNull RoomVoiceGameItemBinding seat8,
      @NonNull RoomVoiceGameItemBinding seatAnchor, @NonNull ViewSwitcher switcher,
      @NonNull Guideline topGuide, @NonNull WebView webView) {
    this.rootView = rootView;
    this.liveView = liveView;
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
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomVoiceGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomVoiceGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than the parent while still applying the
    // parent's layout params. That way bind receives the root whether or not it gets attached.
    View root = inflater.inflate(R.layout.room_voice_game, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomVoiceGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that just failed. Success
    // returns from inside the block, so the lines after it run only on a miss.
    missingId: {
      id = R.id.live_view;
      // Lookups run in the order the constructor takes them. If several views are missing, only
      // the first one in this order is named in the error.
      ViewLive liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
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
      // Seat views are found as plain Views and wrapped only after the null check. That way a
      // missing seat is reported here by its own id.
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // Any exception from this nested bind passes straight out of this method, and the later
      // lookups never run.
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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds. A root of another type that has
      // all the ids throws ClassCastException instead of the missing-view error.
      return new RoomVoiceGameBinding((ConstraintLayout) rootView, liveView, menu, musicName,
          roomId, roomLock, roomName, roomOnline, roomPkInviteStub, roomPkView, binding_seat1,
          binding_seat2, binding_seat3, binding_seat4, binding_seat5, binding_seat6, binding_seat7,
          binding_seat8, binding_seatAnchor, switcher, topGuide, webView);
    }
    // getResourceName returns the "package:type/entry" form. For example, if menu is the first
    // view missing, id is R.id.menu and the name ends in "id/menu".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, such as "Missing required view with
    // ID: " plus "<package>:id/menu".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
