/*
 * Gives typed access to the views of the fragment_voice_room layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up every required child by ID in a fixed order, casts the root for the fields that refer to it,
 * and hands all views to the private constructor. The first ID that is not found stops the lookups
 * and ends in a NullPointerException naming that ID, so a binding object exists only when every
 * field is non-null. Many fields are ViewStub placeholders, which stay empty until something
 * inflates them.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomMessageView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomUserInContainerView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoiceMic;
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoiceView;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once there.
 */
public final class FragmentVoiceRoomBinding implements ViewBinding {
  /**
   * The top-level view that was passed to bind; getRoot returns it, and roomView refers to the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the other ViewStub fields hold the placeholder, not the layout it inflates
   * later. Once ViewStub.inflate replaces the stub in the hierarchy, the field still points to the
   * detached stub, and the new view is the value that inflate returns.
   */
  @NonNull
  public final ViewStub allmicGiftView;

  @NonNull
  public final ImageView blackCover;

  @NonNull
  public final ViewStub commonAwardView;

  @NonNull
  public final ViewStub commonAwardView1;

  @NonNull
  public final ViewStub commonAwardView2;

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
  public final ViewStub islandBigView;

  @NonNull
  public final ViewStub islandSmallView;

  @NonNull
  public final ImageView ivVoiceRoomBg;

  @NonNull
  public final ViewStub levelUpView;

  @NonNull
  public final ViewStub llRoomHorn;

  @NonNull
  public final ViewStub luxuryGiftView;

  @NonNull
  public final ViewStub luxuryPaodao;

  @NonNull
  public final RoomMessageView msgView;

  @NonNull
  public final ViewStub myGiftContainer;

  @NonNull
  public final ViewStub nobleView;

  @NonNull
  public final ViewStub pkAniView;

  @NonNull
  public final ViewStub protectView;

  @NonNull
  public final RoomUserInContainerView roomInContainer;

  /**
   * Same object as rootView. bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout roomView;

  @NonNull
  public final RoomVoiceMic roomVoiceMic;

  @NonNull
  public final View statusView;

  @NonNull
  public final ViewStub sudGameView;

  @NonNull
  public final ViewStub voicePkView;

  @NonNull
  public final RoomVoiceView voiceSeatView;

  @NonNull
  public final ViewStub voiceVideoHeadView;

  @NonNull
  public final ViewStub webGameView;

  /**
   * Only stores the references and does no checks. The non-null guarantee rests on bind having
   * checked every view before calling it.
   */
  private FragmentVoiceRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub allmicGiftView, @NonNull ImageView blackCover,
      @NonNull ViewStub commonAwardView, @NonNull ViewStub commonAwardView1,
      @NonNull ViewStub commonAwardView2, @NonNull ConstraintLayout container,
      @NonNull ViewStub continueGiftContainer, @NonNull ViewStub doodleGiftView,
      @NonNull RelativeLayout finishContainer, @NonNull ViewStub fullFlyView,
      @NonNull ViewStub islandBigView, @NonNull ViewStub islandSmallView,
      @NonNull ImageView ivVoiceRoomBg, @NonNull ViewStub levelUpView,
      @NonNull ViewStub llRoomHorn, @NonNull ViewStub luxuryGiftView,
      @NonNull ViewStub luxuryPaodao, @NonNull RoomMessageView msgView,
      @NonNull ViewStub myGiftContainer, @NonNull ViewStub nobleView,
      @NonNull ViewStub pkAniView, @NonNull ViewStub protectView,
      @NonNull RoomUserInContainerView roomInContainer, @NonNull RelativeLayout roomView,
      @NonNull RoomVoiceMic roomVoiceMic, @NonNull View statusView,
      @NonNull ViewStub sudGameView, @NonNull ViewStub voicePkView,
      @NonNull RoomVoiceView voiceSeatView, @NonNull ViewStub voiceVideoHeadView,
      @NonNull ViewStub webGameView) {
    this.rootView = rootView;
    this.allmicGiftView = allmicGiftView;
    this.blackCover = blackCover;
    this.commonAwardView = commonAwardView;
    this.commonAwardView1 = commonAwardView1;
    this.commonAwardView2 = commonAwardView2;
    this.container = container;
    this.continueGiftContainer = continueGiftContainer;
    this.doodleGiftView = doodleGiftView;
    this.finishContainer = finishContainer;
    this.fullFlyView = fullFlyView;
    this.islandBigView = islandBigView;
    this.islandSmallView = islandSmallView;
    this.ivVoiceRoomBg = ivVoiceRoomBg;
    this.levelUpView = levelUpView;
    this.llRoomHorn = llRoomHorn;
    this.luxuryGiftView = luxuryGiftView;
    this.luxuryPaodao = luxuryPaodao;
    this.msgView = msgView;
    this.myGiftContainer = myGiftContainer;
    this.nobleView = nobleView;
    this.pkAniView = pkAniView;
    this.protectView = protectView;
    this.roomInContainer = roomInContainer;
    this.roomView = roomView;
    this.roomVoiceMic = roomVoiceMic;
    this.statusView = statusView;
    this.sudGameView = sudGameView;
    this.voicePkView = voicePkView;
    this.voiceSeatView = voiceSeatView;
    this.voiceVideoHeadView = voiceVideoHeadView;
    this.webGameView = webGameView;
  }

  /**
   * The covariant return type gives callers the root as a RelativeLayout with no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container, and the root is returned unattached.
   */
  @NonNull
  public static FragmentVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters.
    // Attaching is done separately below, so the returned root is the layout's own view rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_voice_room, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected IDs, including a root inflated
   * elsewhere. The root must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentVoiceRoomBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each step sets id, looks the view up and leaves the block on null, so only the first absent
    // view is reported. For example, if both black_cover and msg_view are missing, lookups stop at
    // black_cover, and the message names only that ID.
    missingId: {
      id = R.id.allmic_gift_view;
      // findChildViewById searches below the root and returns the type inferred from the
      // assignment. A view with this ID but a different class therefore throws ClassCastException
      // here and never reaches the null check.
      ViewStub allmicGiftView = ViewBindings.findChildViewById(rootView, id);
      if (allmicGiftView == null) {
        break missingId;
      }

      id = R.id.black_cover;
      ImageView blackCover = ViewBindings.findChildViewById(rootView, id);
      if (blackCover == null) {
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

      id = R.id.iv_voice_room_bg;
      ImageView ivVoiceRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceRoomBg == null) {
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

      id = R.id.msg_view;
      RoomMessageView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.my_gift_container;
      ViewStub myGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (myGiftContainer == null) {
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

      id = R.id.room_in_container;
      RoomUserInContainerView roomInContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomInContainer == null) {
        break missingId;
      }

      // The root layout itself is the room view.
      RelativeLayout roomView = (RelativeLayout) rootView;

      id = R.id.room_voice_mic;
      RoomVoiceMic roomVoiceMic = ViewBindings.findChildViewById(rootView, id);
      if (roomVoiceMic == null) {
        break missingId;
      }

      id = R.id.status_view;
      // Typed only as View, so a widget of any class under this ID is accepted.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.sud_game_view;
      ViewStub sudGameView = ViewBindings.findChildViewById(rootView, id);
      if (sudGameView == null) {
        break missingId;
      }

      id = R.id.voice_pk_view;
      ViewStub voicePkView = ViewBindings.findChildViewById(rootView, id);
      if (voicePkView == null) {
        break missingId;
      }

      id = R.id.voice_seat_view;
      RoomVoiceView voiceSeatView = ViewBindings.findChildViewById(rootView, id);
      if (voiceSeatView == null) {
        break missingId;
      }

      id = R.id.voice_video_head_view;
      ViewStub voiceVideoHeadView = ViewBindings.findChildViewById(rootView, id);
      if (voiceVideoHeadView == null) {
        break missingId;
      }

      id = R.id.web_game_view;
      ViewStub webGameView = ViewBindings.findChildViewById(rootView, id);
      if (webGameView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here for
      // the private rootView field.
      return new FragmentVoiceRoomBinding((RelativeLayout) rootView, allmicGiftView, blackCover,
          commonAwardView, commonAwardView1, commonAwardView2, container, continueGiftContainer,
          doodleGiftView, finishContainer, fullFlyView, islandBigView, islandSmallView,
          ivVoiceRoomBg, levelUpView, llRoomHorn, luxuryGiftView, luxuryPaodao, msgView,
          myGiftContainer, nobleView, pkAniView, protectView, roomInContainer, roomView,
          roomVoiceMic, statusView, sudGameView, voicePkView, voiceSeatView, voiceVideoHeadView,
          webGameView);
    }
    // Converts the numeric ID into its resource name so the message identifies the view, for
    // example "Missing required view with ID: com.landefen.vika:id/msg_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after the labeled block, so a failed bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
