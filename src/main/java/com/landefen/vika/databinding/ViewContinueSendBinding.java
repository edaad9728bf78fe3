/*
 * Binds the view_continue_send layout, whose root is itself the only bound view, so bind needs no
 * id lookup and stores the same object as both root and btn.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;

public final class ViewContinueSendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btn;

  private ViewContinueSendBinding(@NonNull View rootView, @NonNull View btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContinueSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContinueSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_continue_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContinueSendBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException naming rootView, before any
    // field is set.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btn and getRoot() return the same instance, so listeners set on btn act on the whole
    // inflated view.
    return new ViewContinueSendBinding(rootView, rootView);
  }
}
