/*
 * Binds the eighteen child views of the fragment_av_audio layout, including a Chronometer and two
 * VoiceRoomMotionView instances, to public final fields of one object. inflate builds the tree
 * under an optional parent and passes its root to bind. bind looks up the views in a fixed order
 * and either returns a binding or throws with the resource name of the first absent id. Every
 * field is found under the root that getRoot returns, so one binding never mixes views from
 * different inflations.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.VoiceRoomMotionView;

public final class FragmentAvAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avMini;

  @NonNull
  public final ImageView avatarLeft;

  /**
   * Typed as plain View, so bind accepts whatever class the layout puts at avatar_left_bg, and
   * callers get only View methods on it.
   */
  @NonNull
  public final View avatarLeftBg;

  @NonNull
  public final ImageView avatarRight;

  @NonNull
  public final View avatarRightBg;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView beanText;

  @NonNull
  public final TextView chatEndBtn;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView fav;

  @NonNull
  public final TextView giftBtn;

  @NonNull
  public final TextView micBtn;

  @NonNull
  public final TextView motionBtn;

  /**
   * Custom view type from the chat room widget package; bind requires one at motion_left and
   * another at motion_right.
   */
  @NonNull
  public final VoiceRoomMotionView motionLeft;

  @NonNull
  public final VoiceRoomMotionView motionRight;

  @NonNull
  public final TextView nicknameLeft;

  @NonNull
  public final TextView nicknameRight;

  @NonNull
  public final TextView sendVideo;

  /**
   * Arguments must follow this exact order. giftBtn, micBtn and motionBtn are adjacent TextViews,
   * as are nicknameLeft, nicknameRight and sendVideo, so swapping any two would still compile but
   * wire the wrong view to a field.
   */
  private FragmentAvAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avMini,
      @NonNull ImageView avatarLeft, @NonNull View avatarLeftBg, @NonNull ImageView avatarRight,
      @NonNull View avatarRightBg, @NonNull ImageView background, @NonNull TextView beanText,
      @NonNull TextView chatEndBtn, @NonNull Chronometer chronometer, @NonNull TextView fav,
      @NonNull TextView giftBtn, @NonNull TextView micBtn, @NonNull TextView motionBtn,
      @NonNull VoiceRoomMotionView motionLeft, @NonNull VoiceRoomMotionView motionRight,
      @NonNull TextView nicknameLeft, @NonNull TextView nicknameRight, @NonNull TextView sendVideo) {
    this.rootView = rootView;
    this.avMini = avMini;
    this.avatarLeft = avatarLeft;
    this.avatarLeftBg = avatarLeftBg;
    this.avatarRight = avatarRight;
    this.avatarRightBg = avatarRightBg;
    this.background = background;
    this.beanText = beanText;
    this.chatEndBtn = chatEndBtn;
    this.chronometer = chronometer;
    this.fav = fav;
    this.giftBtn = giftBtn;
    this.micBtn = micBtn;
    this.motionBtn = motionBtn;
    this.motionLeft = motionLeft;
    this.motionRight = motionRight;
    this.nicknameLeft = nicknameLeft;
    this.nicknameRight = nicknameRight;
    this.sendVideo = sendVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: no container supplies layout params, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_av_audio, parent, false);
    // Setting attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the root is already in the parent's hierarchy when the views
    // are looked up.
    return bind(root);
  }

  @NonNull
  public static FragmentAvAudioBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.av_mini;
      // The lookup returns a generic type that Java casts to the declared type on assignment. A
      // view of another class at av_mini throws ClassCastException here and does not reach the
      // missing-view path.
      ImageView avMini = ViewBindings.findChildViewById(rootView, id);
      if (avMini == null) {
        break missingId;
      }

      id = R.id.avatar_left;
      ImageView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatar_left_bg;
      View avatarLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeftBg == null) {
        break missingId;
      }

      id = R.id.avatar_right;
      ImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.avatar_right_bg;
      View avatarRightBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarRightBg == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bean_text;
      TextView beanText = ViewBindings.findChildViewById(rootView, id);
      if (beanText == null) {
        break missingId;
      }

      id = R.id.chat_end_btn;
      TextView chatEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatEndBtn == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.fav;
      TextView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      TextView giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.mic_btn;
      TextView micBtn = ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }

      id = R.id.motion_btn;
      TextView motionBtn = ViewBindings.findChildViewById(rootView, id);
      if (motionBtn == null) {
        break missingId;
      }

      id = R.id.motion_left;
      // The same assignment cast applies to the custom type: a view at motion_left that is not a
      // VoiceRoomMotionView fails with ClassCastException.
      VoiceRoomMotionView motionLeft = ViewBindings.findChildViewById(rootView, id);
      if (motionLeft == null) {
        break missingId;
      }

      id = R.id.motion_right;
      VoiceRoomMotionView motionRight = ViewBindings.findChildViewById(rootView, id);
      if (motionRight == null) {
        break missingId;
      }

      id = R.id.nickname_left;
      TextView nicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLeft == null) {
        break missingId;
      }

      id = R.id.nickname_right;
      TextView nicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (nicknameRight == null) {
        break missingId;
      }

      id = R.id.send_video;
      TextView sendVideo = ViewBindings.findChildViewById(rootView, id);
      if (sendVideo == null) {
        break missingId;
      }

      // This root cast runs only after all eighteen lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child was found.
      return new FragmentAvAudioBinding((ConstraintLayout) rootView, avMini, avatarLeft, avatarLeftBg,
          avatarRight, avatarRightBg, background, beanText, chatEndBtn, chronometer, fav, giftBtn,
          micBtn, motionBtn, motionLeft, motionRight, nicknameLeft, nicknameRight, sendVideo);
    }
    // If the first seventeen views are present and send_video is missing, id holds R.id.send_video
    // and the message ends in id/send_video. When several views are missing, only the earliest in
    // this order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
