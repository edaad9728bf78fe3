/*
 * Gives typed access to the views of the chat_input layout, whose root is a ConstraintLayout. Its
 * fields include custom views from the app's own packages, such as the count-down progress bar,
 * the edit text and the emotion view. Both inflate overloads funnel into bind, which looks up each
 * child by id in a fixed order. It fails fast on the first one absent and otherwise builds the
 * binding through the private constructor. A returned binding therefore never holds a null field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.EmotionVerticalView;
import com.landefen.vika.chat.customview.CircleTextProgressbar;
import com.landefen.vika.chat.im.ui.BackEditText;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView chatCamera;

  @NonNull
  public final RelativeLayout chatCameraBg;

  @NonNull
  public final TextView chatEmoji;

  @NonNull
  public final RelativeLayout chatEmojiBg;

  @NonNull
  public final TextView chatPhoto;

  @NonNull
  public final RelativeLayout chatPhotoBg;

  @NonNull
  public final TextView chatVideo;

  @NonNull
  public final RelativeLayout chatVideoBg;

  @NonNull
  public final TextView chatVoice;

  @NonNull
  public final RelativeLayout chatVoiceBg;

  @NonNull
  public final CircleTextProgressbar chatVoiceCountDown;

  @NonNull
  public final ImageView chatVoiceImage;

  /**
   * Found by id among the root's descendants like the other fields, so it is distinct from
   * rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout chatVoiceLayout;

  @NonNull
  public final TextView chatVoiceTitle;

  @NonNull
  public final BackEditText editText;

  @NonNull
  public final EmotionVerticalView emoticon;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final LinearLayout textPanel;

  /**
   * Reachable only from bind, which has already checked every argument, so the assignments below
   * need no null checks.
   */
  private ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull TextView chatCamera, @NonNull RelativeLayout chatCameraBg,
      @NonNull TextView chatEmoji, @NonNull RelativeLayout chatEmojiBg, @NonNull TextView chatPhoto,
      @NonNull RelativeLayout chatPhotoBg, @NonNull TextView chatVideo,
      @NonNull RelativeLayout chatVideoBg, @NonNull TextView chatVoice,
      @NonNull RelativeLayout chatVoiceBg, @NonNull CircleTextProgressbar chatVoiceCountDown,
      @NonNull ImageView chatVoiceImage, @NonNull ConstraintLayout chatVoiceLayout,
      @NonNull TextView chatVoiceTitle, @NonNull BackEditText editText,
      @NonNull EmotionVerticalView emoticon, @NonNull ImageView giftButton,
      @NonNull LinearLayout textPanel) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chatCamera = chatCamera;
    this.chatCameraBg = chatCameraBg;
    this.chatEmoji = chatEmoji;
    this.chatEmojiBg = chatEmojiBg;
    this.chatPhoto = chatPhoto;
    this.chatPhotoBg = chatPhotoBg;
    this.chatVideo = chatVideo;
    this.chatVideoBg = chatVideoBg;
    this.chatVoice = chatVoice;
    this.chatVoiceBg = chatVoiceBg;
    this.chatVoiceCountDown = chatVoiceCountDown;
    this.chatVoiceImage = chatVoiceImage;
    this.chatVoiceLayout = chatVoiceLayout;
    this.chatVoiceTitle = chatVoiceTitle;
    this.editText = editText;
    this.emoticon = emoticon;
    this.giftButton = giftButton;
    this.textPanel = textPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving it to the caller to place getRoot in a
   * container.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent; the parent, if
    // any, only shapes the root's layout params, and attaching happens through the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that was already inflated from chat_input, so it can also be used on a view
   * obtained elsewhere, as long as it has this layout's ids and root type.
   */
  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // After any break, id still holds the id that failed, which the code after the block turns
    // into the error message; lookups run in this order, so with both chat_emoji and text_panel
    // absent only chat_emoji is named.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chat_camera;
      TextView chatCamera = ViewBindings.findChildViewById(rootView, id);
      if (chatCamera == null) {
        break missingId;
      }

      id = R.id.chat_camera_bg;
      RelativeLayout chatCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (chatCameraBg == null) {
        break missingId;
      }

      id = R.id.chat_emoji;
      TextView chatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (chatEmoji == null) {
        break missingId;
      }

      id = R.id.chat_emoji_bg;
      RelativeLayout chatEmojiBg = ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiBg == null) {
        break missingId;
      }

      id = R.id.chat_photo;
      TextView chatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoto == null) {
        break missingId;
      }

      id = R.id.chat_photo_bg;
      RelativeLayout chatPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPhotoBg == null) {
        break missingId;
      }

      id = R.id.chat_video;
      TextView chatVideo = ViewBindings.findChildViewById(rootView, id);
      if (chatVideo == null) {
        break missingId;
      }

      id = R.id.chat_video_bg;
      RelativeLayout chatVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoBg == null) {
        break missingId;
      }

      id = R.id.chat_voice;
      TextView chatVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatVoice == null) {
        break missingId;
      }

      id = R.id.chat_voice_bg;
      RelativeLayout chatVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceBg == null) {
        break missingId;
      }

      id = R.id.chat_voice_count_down;
      // The element with this id must be a CircleTextProgressbar or subclass; a wrong type throws
      // ClassCastException on assignment rather than the missing-view error.
      CircleTextProgressbar chatVoiceCountDown = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceCountDown == null) {
        break missingId;
      }

      id = R.id.chat_voice_image;
      ImageView chatVoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceImage == null) {
        break missingId;
      }

      id = R.id.chat_voice_layout;
      ConstraintLayout chatVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceLayout == null) {
        break missingId;
      }

      id = R.id.chat_voice_title;
      TextView chatVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceTitle == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // Must be a BackEditText or subclass for the same reason; a plain EditText under this id
      // would fail the implicit cast.
      BackEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emoticon;
      // Must be an EmotionVerticalView or subclass; the generic lookup result is cast on
      // assignment.
      EmotionVerticalView emoticon = ViewBindings.findChildViewById(rootView, id);
      if (emoticon == null) {
        break missingId;
      }

      id = R.id.gift_button;
      ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.text_panel;
      LinearLayout textPanel = ViewBindings.findChildViewById(rootView, id);
      if (textPanel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after all child lookups succeed.
      return new ChatInputBinding((ConstraintLayout) rootView, btnSend, chatCamera, chatCameraBg,
          chatEmoji, chatEmojiBg, chatPhoto, chatPhotoBg, chatVideo, chatVideoBg, chatVoice,
          chatVoiceBg, chatVoiceCountDown, chatVoiceImage, chatVoiceLayout, chatVoiceTitle, editText,
          emoticon, giftButton, textPanel);
    }
    // Only reached through a break: the numeric id becomes its full resource name, such as
    // package:id/name, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
