/*
 * Binds the item_emotion_vertical layout, whose whole tree is a single TextView. No child lookup
 * is needed: bind casts the root itself and exposes it both as getRoot and as the emotion field.
 * Both inflate overloads build the view and pass it to bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;

public final class ItemEmotionVerticalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emotion;

  private ItemEmotionVerticalBinding(@NonNull TextView rootView, @NonNull TextView emotion) {
    this.rootView = rootView;
    this.emotion = emotion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root. Attaching is done below, so this
    // returns the TextView itself.
    View root = inflater.inflate(R.layout.item_emotion_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionVerticalBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts, because casting null succeeds, and
    // the result would be a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so emotion and rootView refer to the same TextView
    // object. A root of any other type fails this cast with a ClassCastException.
    TextView emotion = (TextView) rootView;

    return new ItemEmotionVerticalBinding((TextView) rootView, emotion);
  }
}
