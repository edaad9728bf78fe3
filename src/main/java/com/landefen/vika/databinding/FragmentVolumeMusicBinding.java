/*
 * Gives typed access to the fragment_volume_music layout. Its ConstraintLayout root holds an
 * ImageView, a TextView title, a plain View, and two groups of one SeekBar plus two TextViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the nine children
 * in field order and stops at the first missing one with a NullPointerException naming its ID. The
 * binding only holds references; no listeners, ranges or text are set here.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentVolumeMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View line;

  @NonNull
  public final SeekBar microphoneSeekbar;

  @NonNull
  public final TextView microphoneTitle;

  @NonNull
  public final TextView microphoneVolume;

  @NonNull
  public final SeekBar originSeekbar;

  @NonNull
  public final TextView originTitle;

  @NonNull
  public final TextView originVolume;

  /**
   * Private, so instances come only from bind, after all nine views were found.
   */
  private FragmentVolumeMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBack, @NonNull TextView itemTitle, @NonNull View line,
      @NonNull SeekBar microphoneSeekbar, @NonNull TextView microphoneTitle,
      @NonNull TextView microphoneVolume, @NonNull SeekBar originSeekbar,
      @NonNull TextView originTitle, @NonNull TextView originVolume) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.line = line;
    this.microphoneSeekbar = microphoneSeekbar;
    this.microphoneTitle = microphoneTitle;
    this.microphoneVolume = microphoneVolume;
    this.originSeekbar = originSeekbar;
    this.originTitle = originTitle;
    this.originVolume = originVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root. Attaching is left to
    // the check below, so the method returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_volume_music, parent, false);
    // A true flag with a null parent fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeMusicBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message. For example, if origin_seekbar is
    // absent, id still equals R.id.origin_seekbar when the block exits, and origin_title and
    // origin_volume are never looked up.
    int id;
    missingId: {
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

      id = R.id.line;
      // Typed as plain View, so any view class under this ID passes the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.microphone_seekbar;
      SeekBar microphoneSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (microphoneSeekbar == null) {
        break missingId;
      }

      id = R.id.microphone_title;
      TextView microphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (microphoneTitle == null) {
        break missingId;
      }

      id = R.id.microphone_volume;
      TextView microphoneVolume = ViewBindings.findChildViewById(rootView, id);
      if (microphoneVolume == null) {
        break missingId;
      }

      id = R.id.origin_seekbar;
      SeekBar originSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (originSeekbar == null) {
        break missingId;
      }

      id = R.id.origin_title;
      TextView originTitle = ViewBindings.findChildViewById(rootView, id);
      if (originTitle == null) {
        break missingId;
      }

      id = R.id.origin_volume;
      TextView originVolume = ViewBindings.findChildViewById(rootView, id);
      if (originVolume == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentVolumeMusicBinding((ConstraintLayout) rootView, itemBack, itemTitle, line,
          microphoneSeekbar, microphoneTitle, microphoneVolume, originSeekbar, originTitle,
          originVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric ID is first turned into its resource name, so the message names the view
    // readably.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
