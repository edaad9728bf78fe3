/*
 * Binds the room_action_list layout, exposing eighteen descendants of a ConstraintLayout root.
 * These are image views, text views, a progress bar, a nested ConstraintLayout, three ViewStubs,
 * two SimpleDraweeViews, and the app's RoomPkView and RoomWishView. Both inflate overloads end in
 * bind(), which looks each id up in field order, stops at the first absent one and throws with its
 * resource name, so no partly filled binding is returned. The stub fields need bind() to run while
 * the stubs are still in the hierarchy.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomPkView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomWishView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomActionListBinding implements ViewBinding {
  /**
   * The view passed to bind(), kept private and returned by getRoot(). The child search never
   * examines it, so it is never one of the eighteen looked-up views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final ImageView gameCenter;

  @NonNull
  public final ImageView match3Game;

  @NonNull
  public final ImageView pkImage;

  /**
   * Declared with the app's own view class, so the generic lookup result is cast on assignment. A
   * different widget under this id throws ClassCastException rather than reaching the missing-id
   * message.
   */
  @NonNull
  public final RoomPkView pkView;

  @NonNull
  public final SimpleDraweeView roomAction;

  @NonNull
  public final TextView roomAnchorId;

  /**
   * Holds the stub itself, not the layout it inflates. Once inflate() is called on the stub it
   * leaves the hierarchy, yet this field still refers to the detached stub.
   */
  @NonNull
  public final ViewStub roomEnergyBallStub;

  @NonNull
  public final TextView roomLiveLevelFrom;

  /**
   * The level TextViews and ProgressBar are bound as separate fields found from the root, so they
   * are reachable without going through this container.
   */
  @NonNull
  public final ConstraintLayout roomLiveLevelLayout;

  @NonNull
  public final TextView roomLiveLevelPercent;

  @NonNull
  public final ProgressBar roomLiveLevelProgress;

  @NonNull
  public final TextView roomMusicName;

  @NonNull
  public final ViewStub roomMusicStub;

  @NonNull
  public final ImageView roomPerfermance;

  @NonNull
  public final ViewStub roomPkInviteStub;

  @NonNull
  public final SimpleDraweeView roomSignIn;

  @NonNull
  public final RoomWishView roomWish;

  /**
   * Only stores references. All null and type checks have already happened in bind(), which is the
   * only caller in this class.
   */
  private RoomActionListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cameraBtn,
      @NonNull ImageView gameCenter, @NonNull ImageView match3Game, @NonNull ImageView pkImage,
      @NonNull RoomPkView pkView, @NonNull SimpleDraweeView roomAction,
      @NonNull TextView roomAnchorId, @NonNull ViewStub roomEnergyBallStub,
      @NonNull TextView roomLiveLevelFrom, @NonNull ConstraintLayout roomLiveLevelLayout,
      @NonNull TextView roomLiveLevelPercent, @NonNull ProgressBar roomLiveLevelProgress,
      @NonNull TextView roomMusicName, @NonNull ViewStub roomMusicStub,
      @NonNull ImageView roomPerfermance, @NonNull ViewStub roomPkInviteStub,
      @NonNull SimpleDraweeView roomSignIn,
      @NonNull RoomWishView roomWish) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.gameCenter = gameCenter;
    this.match3Game = match3Game;
    this.pkImage = pkImage;
    this.pkView = pkView;
    this.roomAction = roomAction;
    this.roomAnchorId = roomAnchorId;
    this.roomEnergyBallStub = roomEnergyBallStub;
    this.roomLiveLevelFrom = roomLiveLevelFrom;
    this.roomLiveLevelLayout = roomLiveLevelLayout;
    this.roomLiveLevelPercent = roomLiveLevelPercent;
    this.roomLiveLevelProgress = roomLiveLevelProgress;
    this.roomMusicName = roomMusicName;
    this.roomMusicStub = roomMusicStub;
    this.roomPerfermance = roomPerfermance;
    this.roomPkInviteStub = roomPkInviteStub;
    this.roomSignIn = roomSignIn;
    this.roomWish = roomWish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // adding it. When attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.room_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eighteen lookups run in field order. With several ids absent, the earliest in this order is
    // the one named in the exception; for example, camera_btn is named before room_wish.
    missingId: {
      id = R.id.camera_btn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.game_center;
      ImageView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.match3_game;
      ImageView match3Game = ViewBindings.findChildViewById(rootView, id);
      if (match3Game == null) {
        break missingId;
      }

      id = R.id.pk_image;
      ImageView pkImage = ViewBindings.findChildViewById(rootView, id);
      if (pkImage == null) {
        break missingId;
      }

      id = R.id.pk_view;
      RoomPkView pkView = ViewBindings.findChildViewById(rootView, id);
      if (pkView == null) {
        break missingId;
      }

      id = R.id.room_action;
      SimpleDraweeView roomAction = ViewBindings.findChildViewById(rootView, id);
      if (roomAction == null) {
        break missingId;
      }

      id = R.id.room_anchor_id;
      TextView roomAnchorId = ViewBindings.findChildViewById(rootView, id);
      if (roomAnchorId == null) {
        break missingId;
      }

      id = R.id.room_energy_ball_stub;
      // An inflated stub is removed from the view tree, so this lookup returns null and bind()
      // throws if the stub was inflated first. bind() must run before any of the three stubs is
      // inflated.
      ViewStub roomEnergyBallStub = ViewBindings.findChildViewById(rootView, id);
      if (roomEnergyBallStub == null) {
        break missingId;
      }

      id = R.id.room_live_level_from;
      TextView roomLiveLevelFrom = ViewBindings.findChildViewById(rootView, id);
      if (roomLiveLevelFrom == null) {
        break missingId;
      }

      id = R.id.room_live_level_layout;
      ConstraintLayout roomLiveLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLiveLevelLayout == null) {
        break missingId;
      }

      id = R.id.room_live_level_percent;
      TextView roomLiveLevelPercent = ViewBindings.findChildViewById(rootView, id);
      if (roomLiveLevelPercent == null) {
        break missingId;
      }

      id = R.id.room_live_level_progress;
      ProgressBar roomLiveLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (roomLiveLevelProgress == null) {
        break missingId;
      }

      id = R.id.room_music_name;
      TextView roomMusicName = ViewBindings.findChildViewById(rootView, id);
      if (roomMusicName == null) {
        break missingId;
      }

      id = R.id.room_music_stub;
      ViewStub roomMusicStub = ViewBindings.findChildViewById(rootView, id);
      if (roomMusicStub == null) {
        break missingId;
      }

      id = R.id.room_perfermance;
      ImageView roomPerfermance = ViewBindings.findChildViewById(rootView, id);
      if (roomPerfermance == null) {
        break missingId;
      }

      id = R.id.room_pk_invite_stub;
      ViewStub roomPkInviteStub = ViewBindings.findChildViewById(rootView, id);
      if (roomPkInviteStub == null) {
        break missingId;
      }

      id = R.id.room_sign_in;
      SimpleDraweeView roomSignIn = ViewBindings.findChildViewById(rootView, id);
      if (roomSignIn == null) {
        break missingId;
      }

      id = R.id.room_wish;
      RoomWishView roomWish = ViewBindings.findChildViewById(rootView, id);
      if (roomWish == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type, such as the TextViews and the ViewStubs, so a swap would still compile and bind the
      // wrong views.
      return new RoomActionListBinding((ConstraintLayout) rootView, cameraBtn, gameCenter,
          match3Game, pkImage, pkView, roomAction, roomAnchorId, roomEnergyBallStub,
          roomLiveLevelFrom, roomLiveLevelLayout, roomLiveLevelPercent, roomLiveLevelProgress,
          roomMusicName, roomMusicStub, roomPerfermance, roomPkInviteStub, roomSignIn, roomWish);
    }
    // Reached only through a break, at which point id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
