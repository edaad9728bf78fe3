/*
 * Wraps the flow_tips_layout, whose root is itself a single TextView, so no child lookups are
 * needed. bind only checks for null and casts, so any other root type throws a ClassCastException.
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

public final class FlowTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlowTipsLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTipsLayoutBinding bind(@NonNull View rootView) {
    // The root is the only view held, so a null root is rejected up front with an exception
    // carrying the parameter name instead of being stored and failing at the first use of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FlowTipsLayoutBinding((TextView) rootView);
  }
}
