/*
 * Wraps a layout whose root is itself one TextView, so the binding has no child fields and
 * getRoot() is the only view it exposes. bind does no id lookups and only checks and casts the
 * root.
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

public final class VoiceFlowTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private VoiceFlowTipsLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFlowTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceFlowTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params. Attaching is done by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voice_flow_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceFlowTipsLayoutBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only failures are a null root, caught here, and a root
    // that is not a TextView, which fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VoiceFlowTipsLayoutBinding((TextView) rootView);
  }
}
