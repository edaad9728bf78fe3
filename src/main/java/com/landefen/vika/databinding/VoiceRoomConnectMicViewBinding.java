/*
 * Gives typed access to 25 views inside a layout whose root is a ConstraintLayout, including
 * nested layouts, image and animated image views, text views, a Space and two plain Views. The
 * inflate overloads inflate the layout, attach it only when asked, and delegate to bind. bind
 * resolves every id in one fixed sequence, stops at the first null, and throws a
 * NullPointerException carrying that id's resource name. Otherwise it passes all 25 views plus the
 * cast root to the private constructor. A view with one of these ids but a different class fails
 * in bind with a ClassCastException.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class VoiceRoomConnectMicViewBinding implements ViewBinding {
  /**
   * This is returned by getRoot() and is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView applyConnectAni;

  @NonNull
  public final TextView applyConnectCount;

  /**
   * A nested ConstraintLayout found by id. It is a separate object from rootView, unlike a root
   * alias.
   */
  @NonNull
  public final ConstraintLayout applyConnectMicLayout;

  @NonNull
  public final ImageView changeRoom;

  @NonNull
  public final SimpleDraweeView connectMicAni;

  @NonNull
  public final ImageView connectMicBg;

  @NonNull
  public final ConstraintLayout connectMicLayout;

  @NonNull
  public final TextView connectMicText;

  /**
   * Declared as Space, so the view with this id must be a Space, or the typed assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final Space guidelineLeft;

  @NonNull
  public final ImageView inviteFav;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final ImageView match3Game;

  @NonNull
  public final LinearLayout micLayout;

  @NonNull
  public final ImageView pkImage;

  @NonNull
  public final TextView roomClub;

  @NonNull
  public final TextView roomConnectText;

  @NonNull
  public final TextView roomFansGroup;

  @NonNull
  public final ConstraintLayout roomFansGroupLayout;

  /**
   * Typed only as View, so callers get just View methods such as visibility and click listeners
   * unless they cast.
   */
  @NonNull
  public final View roomFansGroupTask;

  @NonNull
  public final TextView roomFav;

  @NonNull
  public final ImageView roomFavClubAvatar;

  /**
   * Also a plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View roomFavClubBg;

  @NonNull
  public final ConstraintLayout roomFavClubLayout;

  @NonNull
  public final ImageView roomPerfermance;

  @NonNull
  public final ImageView startVideo;

  /**
   * Private, so instances come only from bind, which hands over a non-null view for every
   * parameter.
   */
  private VoiceRoomConnectMicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView applyConnectAni, @NonNull TextView applyConnectCount,
      @NonNull ConstraintLayout applyConnectMicLayout, @NonNull ImageView changeRoom,
      @NonNull SimpleDraweeView connectMicAni, @NonNull ImageView connectMicBg,
      @NonNull ConstraintLayout connectMicLayout, @NonNull TextView connectMicText,
      @NonNull Space guidelineLeft, @NonNull ImageView inviteFav, @NonNull LinearLayout llConnect,
      @NonNull ImageView match3Game, @NonNull LinearLayout micLayout, @NonNull ImageView pkImage,
      @NonNull TextView roomClub, @NonNull TextView roomConnectText, @NonNull TextView roomFansGroup,
      @NonNull ConstraintLayout roomFansGroupLayout, @NonNull View roomFansGroupTask,
      @NonNull TextView roomFav, @NonNull ImageView roomFavClubAvatar, @NonNull View roomFavClubBg,
      @NonNull ConstraintLayout roomFavClubLayout, @NonNull ImageView roomPerfermance,
      @NonNull ImageView startVideo) {
    this.rootView = rootView;
    this.applyConnectAni = applyConnectAni;
    this.applyConnectCount = applyConnectCount;
    this.applyConnectMicLayout = applyConnectMicLayout;
    this.changeRoom = changeRoom;
    this.connectMicAni = connectMicAni;
    this.connectMicBg = connectMicBg;
    this.connectMicLayout = connectMicLayout;
    this.connectMicText = connectMicText;
    this.guidelineLeft = guidelineLeft;
    this.inviteFav = inviteFav;
    this.llConnect = llConnect;
    this.match3Game = match3Game;
    this.micLayout = micLayout;
    this.pkImage = pkImage;
    this.roomClub = roomClub;
    this.roomConnectText = roomConnectText;
    this.roomFansGroup = roomFansGroup;
    this.roomFansGroupLayout = roomFansGroupLayout;
    this.roomFansGroupTask = roomFansGroupTask;
    this.roomFav = roomFav;
    this.roomFavClubAvatar = roomFavClubAvatar;
    this.roomFavClubBg = roomFavClubBg;
    this.roomFavClubLayout = roomFavClubLayout;
    this.roomPerfermance = roomPerfermance;
    this.startVideo = startVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomConnectMicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomConnectMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens below when attachToParent is
    // true, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.voice_room_connect_mic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomConnectMicViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written, so when several ids are absent, the error names the
    // earliest one in this sequence.
    missingId: {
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

      id = R.id.guideline_left;
      // The generic lookup result is checked against Space on assignment, so a wrong view class
      // fails here rather than later.
      Space guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.invite_fav;
      ImageView inviteFav = ViewBindings.findChildViewById(rootView, id);
      if (inviteFav == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.match3_game;
      ImageView match3Game = ViewBindings.findChildViewById(rootView, id);
      if (match3Game == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      LinearLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.pk_image;
      ImageView pkImage = ViewBindings.findChildViewById(rootView, id);
      if (pkImage == null) {
        break missingId;
      }

      id = R.id.room_club;
      TextView roomClub = ViewBindings.findChildViewById(rootView, id);
      if (roomClub == null) {
        break missingId;
      }

      id = R.id.room_connect_text;
      TextView roomConnectText = ViewBindings.findChildViewById(rootView, id);
      if (roomConnectText == null) {
        break missingId;
      }

      id = R.id.room_fans_group;
      TextView roomFansGroup = ViewBindings.findChildViewById(rootView, id);
      if (roomFansGroup == null) {
        break missingId;
      }

      id = R.id.room_fans_group_layout;
      ConstraintLayout roomFansGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomFansGroupLayout == null) {
        break missingId;
      }

      id = R.id.room_fans_group_task;
      // The lookup is typed as View, so it fails only when the id is absent, never on class.
      View roomFansGroupTask = ViewBindings.findChildViewById(rootView, id);
      if (roomFansGroupTask == null) {
        break missingId;
      }

      id = R.id.room_fav;
      TextView roomFav = ViewBindings.findChildViewById(rootView, id);
      if (roomFav == null) {
        break missingId;
      }

      id = R.id.room_fav_club_avatar;
      ImageView roomFavClubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomFavClubAvatar == null) {
        break missingId;
      }

      id = R.id.room_fav_club_bg;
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

      id = R.id.start_video;
      ImageView startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null. The root cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new VoiceRoomConnectMicViewBinding((ConstraintLayout) rootView, applyConnectAni,
          applyConnectCount, applyConnectMicLayout, changeRoom, connectMicAni, connectMicBg,
          connectMicLayout, connectMicText, guidelineLeft, inviteFav, llConnect, match3Game,
          micLayout, pkImage, roomClub, roomConnectText, roomFansGroup, roomFansGroupLayout,
          roomFansGroupTask, roomFav, roomFavClubAvatar, roomFavClubBg, roomFavClubLayout,
          roomPerfermance, startVideo);
    }
    // For example, if every lookup up to room_fav succeeds but room_fav_club_avatar fails, id
    // holds R.id.room_fav_club_avatar and the message ends in id/room_fav_club_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
