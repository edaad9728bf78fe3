/*
 * Gives typed access to the thirty child views of the activity_me_setting layout plus its
 * ConstraintLayout root. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called directly on a view that is already inflated. bind resolves each child by
 * id one at a time, in a fixed order, and throws as soon as one is absent. Only when every lookup
 * succeeds does it call the private constructor, which stores each view in a final field. Callers
 * then read the public fields and call getRoot to place the tree, for example as an activity's
 * content view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * An instance exists only after every required view was found, so no field of a constructed
 * binding is ever null.
 */
public final class ActivityMeSettingBinding implements ViewBinding {
  /**
   * Available to callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementText;

  /**
   * Named and as it stands; it is a TextView found under R.id.and.
   */
  @NonNull
  public final TextView and;

  @NonNull
  public final ImageView itemBack;

  /**
   * Typed as a TextView, as are itemLanguageBtn, itemSafeBtn and itemTeenagerBtn, so click
   * handling on them goes through the plain View listener APIs.
   */
  @NonNull
  public final TextView itemClearCacheBtn;

  @NonNull
  public final View itemClearCacheLine;

  @NonNull
  public final TextView itemLanguageBtn;

  @NonNull
  public final TextView itemLoginOut;

  @NonNull
  public final TextView itemMsgNoticeTitle;

  @NonNull
  public final TextView itemOtherTitle;

  @NonNull
  public final TextView itemSafeBtn;

  @NonNull
  public final View itemSafeLine;

  @NonNull
  public final TextView itemTeenagerBtn;

  @NonNull
  public final View itemTeenagerLine;

  /**
   * A ToggleButton, like itemVibrationBtn and itemVoiceBtn, so callers can read and set its
   * checked state directly.
   */
  @NonNull
  public final ToggleButton itemTipsBtn;

  @NonNull
  public final View itemTipsLine;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemTipsVoice;

  @NonNull
  public final TextView itemTipsVoiceTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemUserSelect;

  @NonNull
  public final ToggleButton itemVibrationBtn;

  @NonNull
  public final View itemVibrationLine;

  @NonNull
  public final TextView itemVibrationTitle;

  @NonNull
  public final TextView itemVideo;

  /**
   * An ImageView rather than a ToggleButton, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView itemVideoBtn;

  @NonNull
  public final View itemVideoLine;

  @NonNull
  public final ToggleButton itemVoiceBtn;

  @NonNull
  public final View itemVoiceLine;

  @NonNull
  public final TextView itemVoiceTitle;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private and called only from bind. Most parameters are TextView or View, so a swap between
   * this order and the argument list in bind would still compile but would assign views to the
   * wrong fields.
   */
  private ActivityMeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementText, @NonNull TextView and, @NonNull ImageView itemBack,
      @NonNull TextView itemClearCacheBtn, @NonNull View itemClearCacheLine,
      @NonNull TextView itemLanguageBtn, @NonNull TextView itemLoginOut,
      @NonNull TextView itemMsgNoticeTitle, @NonNull TextView itemOtherTitle,
      @NonNull TextView itemSafeBtn, @NonNull View itemSafeLine, @NonNull TextView itemTeenagerBtn,
      @NonNull View itemTeenagerLine, @NonNull ToggleButton itemTipsBtn, @NonNull View itemTipsLine,
      @NonNull View itemTipsVoice, @NonNull TextView itemTipsVoiceTitle, @NonNull TextView itemTitle,
      @NonNull TextView itemUserSelect, @NonNull ToggleButton itemVibrationBtn,
      @NonNull View itemVibrationLine, @NonNull TextView itemVibrationTitle,
      @NonNull TextView itemVideo, @NonNull ImageView itemVideoBtn, @NonNull View itemVideoLine,
      @NonNull ToggleButton itemVoiceBtn, @NonNull View itemVoiceLine,
      @NonNull TextView itemVoiceTitle, @NonNull TextView privateText,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.and = and;
    this.itemBack = itemBack;
    this.itemClearCacheBtn = itemClearCacheBtn;
    this.itemClearCacheLine = itemClearCacheLine;
    this.itemLanguageBtn = itemLanguageBtn;
    this.itemLoginOut = itemLoginOut;
    this.itemMsgNoticeTitle = itemMsgNoticeTitle;
    this.itemOtherTitle = itemOtherTitle;
    this.itemSafeBtn = itemSafeBtn;
    this.itemSafeLine = itemSafeLine;
    this.itemTeenagerBtn = itemTeenagerBtn;
    this.itemTeenagerLine = itemTeenagerLine;
    this.itemTipsBtn = itemTipsBtn;
    this.itemTipsLine = itemTipsLine;
    this.itemTipsVoice = itemTipsVoice;
    this.itemTipsVoiceTitle = itemTipsVoiceTitle;
    this.itemTitle = itemTitle;
    this.itemUserSelect = itemUserSelect;
    this.itemVibrationBtn = itemVibrationBtn;
    this.itemVibrationLine = itemVibrationLine;
    this.itemVibrationTitle = itemVibrationTitle;
    this.itemVideo = itemVideo;
    this.itemVideoBtn = itemVideoBtn;
    this.itemVideoLine = itemVideoLine;
    this.itemVoiceBtn = itemVoiceBtn;
    this.itemVoiceLine = itemVoiceLine;
    this.itemVoiceTitle = itemVoiceTitle;
    this.privateText = privateText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout params are whatever the
    // inflater produces without a parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Attachment
    // is left to the explicit addView below, so that bind receives the layout root, not the parent
    // the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_me_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the error path. The only way out without a
    // break is the return at its end.
    missingId: {
      // Lookups run in a fixed sequence and stop at the first failure. Example: if both item_back
      // and scroll_view are absent, only item_back is reported, because it is looked up earlier.
      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_clear_cache_btn;
      TextView itemClearCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCacheBtn == null) {
        break missingId;
      }

      id = R.id.item_clear_cache_line;
      View itemClearCacheLine = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCacheLine == null) {
        break missingId;
      }

      id = R.id.item_language_btn;
      TextView itemLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageBtn == null) {
        break missingId;
      }

      id = R.id.item_login_out;
      TextView itemLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (itemLoginOut == null) {
        break missingId;
      }

      id = R.id.item_msg_notice_title;
      TextView itemMsgNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgNoticeTitle == null) {
        break missingId;
      }

      id = R.id.item_other_title;
      TextView itemOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherTitle == null) {
        break missingId;
      }

      id = R.id.item_safe_btn;
      TextView itemSafeBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeBtn == null) {
        break missingId;
      }

      id = R.id.item_safe_line;
      View itemSafeLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeLine == null) {
        break missingId;
      }

      id = R.id.item_teenager_btn;
      TextView itemTeenagerBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTeenagerBtn == null) {
        break missingId;
      }

      id = R.id.item_teenager_line;
      View itemTeenagerLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTeenagerLine == null) {
        break missingId;
      }

      id = R.id.item_tips_btn;
      ToggleButton itemTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTipsBtn == null) {
        break missingId;
      }

      id = R.id.item_tips_line;
      View itemTipsLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTipsLine == null) {
        break missingId;
      }

      id = R.id.item_tips_voice;
      View itemTipsVoice = ViewBindings.findChildViewById(rootView, id);
      if (itemTipsVoice == null) {
        break missingId;
      }

      id = R.id.item_tips_voice_title;
      TextView itemTipsVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTipsVoiceTitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_user_select;
      TextView itemUserSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemUserSelect == null) {
        break missingId;
      }

      id = R.id.item_vibration_btn;
      ToggleButton itemVibrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemVibrationBtn == null) {
        break missingId;
      }

      id = R.id.item_vibration_line;
      View itemVibrationLine = ViewBindings.findChildViewById(rootView, id);
      if (itemVibrationLine == null) {
        break missingId;
      }

      id = R.id.item_vibration_title;
      TextView itemVibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVibrationTitle == null) {
        break missingId;
      }

      id = R.id.item_video;
      TextView itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.item_video_btn;
      ImageView itemVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoBtn == null) {
        break missingId;
      }

      id = R.id.item_video_line;
      View itemVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoLine == null) {
        break missingId;
      }

      id = R.id.item_voice_btn;
      ToggleButton itemVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceBtn == null) {
        break missingId;
      }

      id = R.id.item_voice_line;
      View itemVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceLine == null) {
        break missingId;
      }

      id = R.id.item_voice_title;
      TextView itemVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceTitle == null) {
        break missingId;
      }

      id = R.id.private_text;
      TextView privateText = ViewBindings.findChildViewById(rootView, id);
      if (privateText == null) {
        break missingId;
      }

      // R.id.scroll_view is also looked up by ActivityMeExchargeBinding. Because findChildViewById
      // searches only below the rootView it is given, each binding finds the view in its own tree.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException after all lookups have passed.
      return new ActivityMeSettingBinding((ConstraintLayout) rootView, agreementText, and, itemBack,
          itemClearCacheBtn, itemClearCacheLine, itemLanguageBtn, itemLoginOut, itemMsgNoticeTitle,
          itemOtherTitle, itemSafeBtn, itemSafeLine, itemTeenagerBtn, itemTeenagerLine, itemTipsBtn,
          itemTipsLine, itemTipsVoice, itemTipsVoiceTitle, itemTitle, itemUserSelect, itemVibrationBtn,
          itemVibrationLine, itemVibrationTitle, itemVideo, itemVideoBtn, itemVideoLine, itemVoiceBtn,
          itemVoiceLine, itemVoiceTitle, privateText, scrollView);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException rather than returned as null, so no half-bound instance
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
