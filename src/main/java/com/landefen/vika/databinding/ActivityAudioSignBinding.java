/*
 * Binds the activity_audio_sign layout: a ConstraintLayout root and eighteen required children.
 * These range from a CircleTextProgressbar countdown and a SimpleDraweeView to plain TextView,
 * ImageView and View items. Instances come either from inflate, which inflates the layout,
 * optionally attaches it and then calls bind, or from bind on a view inflated elsewhere. bind
 * resolves the ids one by one in alphabetical order, checks each result before moving on, and
 * builds the binding only when all eighteen are present. A missing view ends the process with a
 * NullPointerException naming its resource, so a layout edit that drops or renames one of these
 * ids fails at runtime here.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.CircleTextProgressbar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityAudioSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view from the app's customview package. The layout must declare this class or a
   * subclass under audio_count_down, and the same holds for audioListen's SimpleDraweeView.
   */
  @NonNull
  public final CircleTextProgressbar audioCountDown;

  /**
   * Three children, audioCountDownBg, audioCountDownInBg and bg, are typed as plain View, so the
   * layout may use any view class for them.
   */
  @NonNull
  public final View audioCountDownBg;

  @NonNull
  public final ImageView audioCountDownImage;

  @NonNull
  public final View audioCountDownInBg;

  @NonNull
  public final TextView audioCountDownText;

  @NonNull
  public final TextView audioCountDownTime;

  @NonNull
  public final TextView audioCountDownTips;

  @NonNull
  public final SimpleDraweeView audioListen;

  @NonNull
  public final TextView audioRecordAgain;

  @NonNull
  public final TextView audioRecordDelete;

  @NonNull
  public final TextView audioRecordSend;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView refreshSign;

  @NonNull
  public final TextView signText;

  /**
   * Private so every instance comes from bind, where each of the eighteen views has already been
   * confirmed non-null.
   */
  private ActivityAudioSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleTextProgressbar audioCountDown, @NonNull View audioCountDownBg,
      @NonNull ImageView audioCountDownImage, @NonNull View audioCountDownInBg,
      @NonNull TextView audioCountDownText, @NonNull TextView audioCountDownTime,
      @NonNull TextView audioCountDownTips, @NonNull SimpleDraweeView audioListen,
      @NonNull TextView audioRecordAgain, @NonNull TextView audioRecordDelete,
      @NonNull TextView audioRecordSend, @NonNull View bg, @NonNull ImageView bgBottom,
      @NonNull ImageView bgTop, @NonNull ImageView itemBack, @NonNull TextView itemTitle,
      @NonNull ImageView refreshSign, @NonNull TextView signText) {
    this.rootView = rootView;
    this.audioCountDown = audioCountDown;
    this.audioCountDownBg = audioCountDownBg;
    this.audioCountDownImage = audioCountDownImage;
    this.audioCountDownInBg = audioCountDownInBg;
    this.audioCountDownText = audioCountDownText;
    this.audioCountDownTime = audioCountDownTime;
    this.audioCountDownTips = audioCountDownTips;
    this.audioListen = audioListen;
    this.audioRecordAgain = audioRecordAgain;
    this.audioRecordDelete = audioRecordDelete;
    this.audioRecordSend = audioRecordSend;
    this.bg = bg;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.refreshSign = refreshSign;
    this.signText = signText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attach and no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root itself. When attachToParent is
    // true the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_audio_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSignBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, which is the one that failed whenever
    // control leaves the block by break.
    int id;
    missingId: {
      id = R.id.audio_count_down;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class under this id fails with ClassCastException rather than a null.
      CircleTextProgressbar audioCountDown = ViewBindings.findChildViewById(rootView, id);
      if (audioCountDown == null) {
        break missingId;
      }

      id = R.id.audio_count_down_bg;
      View audioCountDownBg = ViewBindings.findChildViewById(rootView, id);
      if (audioCountDownBg == null) {
        break missingId;
      }

      id = R.id.audio_count_down_image;
      ImageView audioCountDownImage = ViewBindings.findChildViewById(rootView, id);
      if (audioCountDownImage == null) {
        break missingId;
      }

      id = R.id.audio_count_down_in_bg;
      View audioCountDownInBg = ViewBindings.findChildViewById(rootView, id);
      if (audioCountDownInBg == null) {
        break missingId;
      }

      id = R.id.audio_count_down_text;
      TextView audioCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (audioCountDownText == null) {
        break missingId;
      }

      id = R.id.audio_count_down_time;
      TextView audioCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (audioCountDownTime == null) {
        break missingId;
      }

      id = R.id.audio_count_down_tips;
      TextView audioCountDownTips = ViewBindings.findChildViewById(rootView, id);
      if (audioCountDownTips == null) {
        break missingId;
      }

      id = R.id.audio_listen;
      // The same rule applies here: the view under audio_listen must be a SimpleDraweeView or a
      // subclass of it.
      SimpleDraweeView audioListen = ViewBindings.findChildViewById(rootView, id);
      if (audioListen == null) {
        break missingId;
      }

      id = R.id.audio_record_again;
      TextView audioRecordAgain = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordAgain == null) {
        break missingId;
      }

      id = R.id.audio_record_delete;
      TextView audioRecordDelete = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordDelete == null) {
        break missingId;
      }

      id = R.id.audio_record_send;
      TextView audioRecordSend = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordSend == null) {
        break missingId;
      }

      // For example, if bg were absent, all eleven audio_ lookups above would already have run,
      // and the message would end with the bg resource name.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.refresh_sign;
      ImageView refreshSign = ViewBindings.findChildViewById(rootView, id);
      if (refreshSign == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the arguments follow the
      // constructor's field order.
      return new ActivityAudioSignBinding((ConstraintLayout) rootView, audioCountDown,
          audioCountDownBg, audioCountDownImage, audioCountDownInBg, audioCountDownText,
          audioCountDownTime, audioCountDownTips, audioListen, audioRecordAgain, audioRecordDelete,
          audioRecordSend, bg, bgBottom, bgTop, itemBack, itemTitle, refreshSign, signText);
    }
    // getResourceName converts the int id into the package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
