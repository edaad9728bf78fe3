/*
 * Binds the views of the fragment_live_room layout to typed, final fields, so callers can reach
 * each child without looking it up again. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind looks up twenty-nine required children by id
 * in a fixed order. If all are found, it returns a new instance holding them and the root;
 * otherwise it throws, naming the first id it could not find. The constructor is private, so bind
 * is the only way to get an instance, and every field is set once and never changes. Most fields
 * are ViewStub placeholders; the rest are live views, several of them custom widgets.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.roomheart.HeartLayout;
import com.landefen.vika.chat.modules.chatroom.widget.RoomActionList;
import com.landefen.vika.chat.modules.chatroom.widget.RoomMessageView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomMicView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomUserInContainerView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomUserList;

public final class FragmentLiveRoomBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is private and handed out through getRoot, whose
   * return type narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ViewStub holds no content until its inflate() is called. After that the stub leaves the
   * hierarchy, so this field still points at the detached stub, not at the inflated view; the same
   * holds for every other ViewStub field here.
   */
  @NonNull
  public final ViewStub allmicGiftView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final ViewStub commonAwardView;

  @NonNull
  public final ViewStub commonAwardView1;

  @NonNull
  public final ViewStub commonAwardView2;

  /**
   * Unlike the stubs, this field and the other non-stub fields are live children as soon as bind
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewStub continueGiftContainer;

  @NonNull
  public final ViewStub doodleGiftView;

  @NonNull
  public final RelativeLayout finishContainer;

  @NonNull
  public final ViewStub fullFlyView;

  @NonNull
  public final ImageView gameBg;

  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ViewStub islandBigView;

  @NonNull
  public final ViewStub islandSmallView;

  @NonNull
  public final ViewStub levelUpView;

  @NonNull
  public final ViewStub llRoomHorn;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ViewStub luxuryGiftView;

  @NonNull
  public final ViewStub luxuryPaodao;

  @NonNull
  public final RoomMicView micView;

  @NonNull
  public final RoomMessageView msgView;

  @NonNull
  public final ViewStub nobleView;

  @NonNull
  public final ViewStub pkAniView;

  @NonNull
  public final ViewStub protectView;

  @NonNull
  public final RoomActionList roomActionLayout;

  @NonNull
  public final RoomUserInContainerView roomInContainer;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final RoomUserList usersContainer;

  @NonNull
  public final ViewStub webGameView;

  /**
   * Only bind calls this, and only after all twenty-nine lookups have returned non-null, so no
   * field of an instance can hold null.
   */
  private FragmentLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub allmicGiftView, @NonNull ImageView animationView,
      @NonNull ViewStub commonAwardView, @NonNull ViewStub commonAwardView1,
      @NonNull ViewStub commonAwardView2, @NonNull ConstraintLayout container,
      @NonNull ViewStub continueGiftContainer, @NonNull ViewStub doodleGiftView,
      @NonNull RelativeLayout finishContainer, @NonNull ViewStub fullFlyView,
      @NonNull ImageView gameBg, @NonNull HeartLayout heartLayout,
      @NonNull ViewStub islandBigView, @NonNull ViewStub islandSmallView,
      @NonNull ViewStub levelUpView, @NonNull ViewStub llRoomHorn,
      @NonNull LinearLayout loadingLayout, @NonNull ViewStub luxuryGiftView,
      @NonNull ViewStub luxuryPaodao, @NonNull RoomMicView micView,
      @NonNull RoomMessageView msgView, @NonNull ViewStub nobleView,
      @NonNull ViewStub pkAniView, @NonNull ViewStub protectView,
      @NonNull RoomActionList roomActionLayout, @NonNull RoomUserInContainerView roomInContainer,
      @NonNull View statusView, @NonNull RoomUserList usersContainer,
      @NonNull ViewStub webGameView) {
    this.rootView = rootView;
    this.allmicGiftView = allmicGiftView;
    this.animationView = animationView;
    this.commonAwardView = commonAwardView;
    this.commonAwardView1 = commonAwardView1;
    this.commonAwardView2 = commonAwardView2;
    this.container = container;
    this.continueGiftContainer = continueGiftContainer;
    this.doodleGiftView = doodleGiftView;
    this.finishContainer = finishContainer;
    this.fullFlyView = fullFlyView;
    this.gameBg = gameBg;
    this.heartLayout = heartLayout;
    this.islandBigView = islandBigView;
    this.islandSmallView = islandSmallView;
    this.levelUpView = levelUpView;
    this.llRoomHorn = llRoomHorn;
    this.loadingLayout = loadingLayout;
    this.luxuryGiftView = luxuryGiftView;
    this.luxuryPaodao = luxuryPaodao;
    this.micView = micView;
    this.msgView = msgView;
    this.nobleView = nobleView;
    this.pkAniView = pkAniView;
    this.protectView = protectView;
    this.roomActionLayout = roomActionLayout;
    this.roomInContainer = roomInContainer;
    this.statusView = statusView;
    this.usersContainer = usersContainer;
    this.webGameView = webGameView;
  }

  /**
   * Returns the same root that was passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, because LayoutInflater then returns
   * the layout's own root rather than the parent; the parent still supplies the layout params.
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the attach step does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding all the ids below, not only on a
   * tree made by inflate.
   */
  @NonNull
  public static FragmentLiveRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that failed. Because the order is fixed, if both mic_view and msg_view were missing,
    // only mic_view would be reported.
    missingId: {
      id = R.id.allmic_gift_view;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type. A view with the right id but the wrong class therefore throws
      // ClassCastException here instead of breaking out of the block.
      ViewStub allmicGiftView = ViewBindings.findChildViewById(rootView, id);
      if (allmicGiftView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.common_award_view;
      ViewStub commonAwardView = ViewBindings.findChildViewById(rootView, id);
      if (commonAwardView == null) {
        break missingId;
      }

      id = R.id.common_award_view1;
      ViewStub commonAwardView1 = ViewBindings.findChildViewById(rootView, id);
      if (commonAwardView1 == null) {
        break missingId;
      }

      id = R.id.common_award_view2;
      ViewStub commonAwardView2 = ViewBindings.findChildViewById(rootView, id);
      if (commonAwardView2 == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continue_gift_container;
      ViewStub continueGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueGiftContainer == null) {
        break missingId;
      }

      id = R.id.doodle_gift_view;
      ViewStub doodleGiftView = ViewBindings.findChildViewById(rootView, id);
      if (doodleGiftView == null) {
        break missingId;
      }

      id = R.id.finish_container;
      RelativeLayout finishContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishContainer == null) {
        break missingId;
      }

      id = R.id.full_fly_view;
      ViewStub fullFlyView = ViewBindings.findChildViewById(rootView, id);
      if (fullFlyView == null) {
        break missingId;
      }

      id = R.id.game_bg;
      ImageView gameBg = ViewBindings.findChildViewById(rootView, id);
      if (gameBg == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      HeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.island_big_view;
      ViewStub islandBigView = ViewBindings.findChildViewById(rootView, id);
      if (islandBigView == null) {
        break missingId;
      }

      id = R.id.island_small_view;
      ViewStub islandSmallView = ViewBindings.findChildViewById(rootView, id);
      if (islandSmallView == null) {
        break missingId;
      }

      id = R.id.level_up_view;
      ViewStub levelUpView = ViewBindings.findChildViewById(rootView, id);
      if (levelUpView == null) {
        break missingId;
      }

      id = R.id.ll_room_horn;
      ViewStub llRoomHorn = ViewBindings.findChildViewById(rootView, id);
      if (llRoomHorn == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.luxury_gift_view;
      ViewStub luxuryGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxuryGiftView == null) {
        break missingId;
      }

      id = R.id.luxury_paodao;
      ViewStub luxuryPaodao = ViewBindings.findChildViewById(rootView, id);
      if (luxuryPaodao == null) {
        break missingId;
      }

      id = R.id.mic_view;
      RoomMicView micView = ViewBindings.findChildViewById(rootView, id);
      if (micView == null) {
        break missingId;
      }

      id = R.id.msg_view;
      RoomMessageView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.noble_view;
      ViewStub nobleView = ViewBindings.findChildViewById(rootView, id);
      if (nobleView == null) {
        break missingId;
      }

      id = R.id.pk_ani_view;
      ViewStub pkAniView = ViewBindings.findChildViewById(rootView, id);
      if (pkAniView == null) {
        break missingId;
      }

      id = R.id.protect_view;
      ViewStub protectView = ViewBindings.findChildViewById(rootView, id);
      if (protectView == null) {
        break missingId;
      }

      id = R.id.room_action_layout;
      RoomActionList roomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomActionLayout == null) {
        break missingId;
      }

      id = R.id.room_in_container;
      RoomUserInContainerView roomInContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomInContainer == null) {
        break missingId;
      }

      // statusView is declared as View, so this lookup can fail only because the id is absent,
      // never because of the view's type.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.users_container;
      RoomUserList usersContainer = ViewBindings.findChildViewById(rootView, id);
      if (usersContainer == null) {
        break missingId;
      }

      id = R.id.web_game_view;
      ViewStub webGameView = ViewBindings.findChildViewById(rootView, id);
      if (webGameView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentLiveRoomBinding((RelativeLayout) rootView, allmicGiftView, animationView,
          commonAwardView, commonAwardView1, commonAwardView2, container, continueGiftContainer,
          doodleGiftView, finishContainer, fullFlyView, gameBg, heartLayout, islandBigView,
          islandSmallView, levelUpView, llRoomHorn, loadingLayout, luxuryGiftView, luxuryPaodao,
          micView, msgView, nobleView, pkAniView, protectView, roomActionLayout, roomInContainer,
          statusView, usersContainer, webGameView);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, for example package:id/web_game_view, and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as this exception carrying the resource name, never as a null field
    // on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
