/*
 * Wraps item_textview, a layout whose root is one TextView, and exposes that view both as
 * getRoot() and as itemButton. inflate creates the view and hands it to bind, which can also wrap
 * a view inflated elsewhere.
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

public final class ItemTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemButton;

  private ItemTextviewBinding(@NonNull TextView rootView, @NonNull TextView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast can run.
    // After it, any root that is not a TextView throws ClassCastException, and itemButton is the
    // same object as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemButton = (TextView) rootView;

    return new ItemTextviewBinding((TextView) rootView, itemButton);
  }
}
