/*
 * Wraps the fragment_av_video layout: twenty-one child views found by id, two of them ViewLive
 * views and one a nested ConstraintLayout, plus viewRoot, which is the root itself. inflate builds
 * the tree and passes its root to bind. bind checks the children in a fixed order and either
 * returns a binding or throws with the first missing id. rootView and viewRoot end up as the same
 * object, reachable through getRoot and through the public field.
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
import com.landefen.vika.chat.customview.ViewLive;

public final class FragmentAvVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avMini;

  @NonNull
  public final ImageView avatarLeft;

  @NonNull
  public final View avatarLeftBg;

  @NonNull
  public final ImageView avatarRight;

  @NonNull
  public final View avatarRightBg;

  @NonNull
  public final TextView beanText;

  @NonNull
  public final TextView beautyBtn;

  @NonNull
  public final TextView chatEndBtn;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView fav;

  @NonNull
  public final TextView giftBtn;

  @NonNull
  public final TextView micBtn;

  @NonNull
  public final TextView nicknameLeft;

  @NonNull
  public final TextView nicknameRight;

  @NonNull
  public final TextView requestTips;

  /**
   * A ConstraintLayout found by id under the root, so it is a different object from rootView and
   * viewRoot.
   */
  @NonNull
  public final ConstraintLayout requestVideoLayout;

  @NonNull
  public final TextView sendVideo;

  @NonNull
  public final TextView tips;

  /**
   * ViewLive comes from the chat customview package; bind needs one at view_live_big and another
   * at view_live_small.
   */
  @NonNull
  public final ViewLive viewLiveBig;

  @NonNull
  public final ViewLive viewLiveSmall;

  /**
   * Holds the same object as rootView. bind takes it by casting the root instead of by lookup, so
   * it can never be the view named in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Arguments must follow this order. giftBtn, micBtn, nicknameLeft, nicknameRight and requestTips
   * are adjacent TextViews, as are sendVideo and tips, so a swap would compile but misassign
   * views.
   */
  private FragmentAvVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avMini,
      @NonNull ImageView avatarLeft, @NonNull View avatarLeftBg, @NonNull ImageView avatarRight,
      @NonNull View avatarRightBg, @NonNull TextView beanText, @NonNull TextView beautyBtn,
      @NonNull TextView chatEndBtn, @NonNull Chronometer chronometer, @NonNull ImageView cover,
      @NonNull TextView fav, @NonNull TextView giftBtn, @NonNull TextView micBtn,
      @NonNull TextView nicknameLeft, @NonNull TextView nicknameRight, @NonNull TextView requestTips,
      @NonNull ConstraintLayout requestVideoLayout, @NonNull TextView sendVideo,
      @NonNull TextView tips, @NonNull ViewLive viewLiveBig, @NonNull ViewLive viewLiveSmall,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.avMini = avMini;
    this.avatarLeft = avatarLeft;
    this.avatarLeftBg = avatarLeftBg;
    this.avatarRight = avatarRight;
    this.avatarRightBg = avatarRightBg;
    this.beanText = beanText;
    this.beautyBtn = beautyBtn;
    this.chatEndBtn = chatEndBtn;
    this.chronometer = chronometer;
    this.cover = cover;
    this.fav = fav;
    this.giftBtn = giftBtn;
    this.micBtn = micBtn;
    this.nicknameLeft = nicknameLeft;
    this.nicknameRight = nicknameRight;
    this.requestTips = requestTips;
    this.requestVideoLayout = requestVideoLayout;
    this.sendVideo = sendVideo;
    this.tips = tips;
    this.viewLiveBig = viewLiveBig;
    this.viewLiveSmall = viewLiveSmall;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's root and not the parent;
    // when attachToParent is set, the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_av_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the root even when it has just been added to the parent, so the lookups stay
    // confined to this layout's tree.
    return bind(root);
  }

  @NonNull
  public static FragmentAvVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.av_mini;
      // Each assignment casts the generic lookup result, so a view of the wrong class at an id
      // throws ClassCastException instead of taking the missing-view path.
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

      id = R.id.bean_text;
      TextView beanText = ViewBindings.findChildViewById(rootView, id);
      if (beanText == null) {
        break missingId;
      }

      id = R.id.beauty_btn;
      TextView beautyBtn = ViewBindings.findChildViewById(rootView, id);
      if (beautyBtn == null) {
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

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      id = R.id.request_tips;
      TextView requestTips = ViewBindings.findChildViewById(rootView, id);
      if (requestTips == null) {
        break missingId;
      }

      id = R.id.request_video_layout;
      // The cast on assignment applies to this nested layout too: a view at request_video_layout
      // that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout requestVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestVideoLayout == null) {
        break missingId;
      }

      id = R.id.send_video;
      TextView sendVideo = ViewBindings.findChildViewById(rootView, id);
      if (sendVideo == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.view_live_big;
      // findChildViewById searches the descendants of the root's children and never checks the
      // root itself, which is why viewRoot is not looked up this way.
      ViewLive viewLiveBig = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveBig == null) {
        break missingId;
      }

      id = R.id.view_live_small;
      ViewLive viewLiveSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveSmall == null) {
        break missingId;
      }

      // Taken from the root directly; this cast fails with ClassCastException if the root is not a
      // ConstraintLayout, after all twenty-one lookups have passed.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // rootView is cast again here, so the first and last constructor arguments are the same
      // object.
      return new FragmentAvVideoBinding((ConstraintLayout) rootView, avMini, avatarLeft,
          avatarLeftBg, avatarRight, avatarRightBg, beanText, beautyBtn, chatEndBtn, chronometer,
          cover, fav, giftBtn, micBtn, nicknameLeft, nicknameRight, requestTips, requestVideoLayout,
          sendVideo, tips, viewLiveBig, viewLiveSmall, viewRoot);
    }
    // If the first twenty lookups succeed and view_live_small is missing, id holds
    // R.id.view_live_small, so the message ends in id/view_live_small. viewRoot never reaches this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
