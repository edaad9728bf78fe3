/*
 * Wraps a layout whose root is itself a RadioButton, so the binding holds only that root and bind
 * looks up no children.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;

public final class DialogRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private DialogRadiobuttonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RadioButton itself rather than parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadiobuttonBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null root. A root that is not a
    // RadioButton throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogRadiobuttonBinding((RadioButton) rootView);
  }
}
