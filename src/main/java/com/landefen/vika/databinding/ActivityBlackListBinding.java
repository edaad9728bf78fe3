/*
 * Holds typed references to the root ConstraintLayout of the activity_black_list layout and seven
 * child views: ImageViews, TextViews, an EditText and a FrameLayout. Both inflate overloads hand
 * the new tree to bind. bind checks the seven ids in order and either builds the instance or
 * throws naming the first missing one.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final EditText editText;

  /**
   * A FrameLayout bound by id; this class only stores the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView itemBack;

  /**
   * item_right is an ImageView in this layout, while ActivityBindAnchorBinding binds its
   * item_right as a TextView; each binding resolves ids only within its own layout.
   */
  @NonNull
  public final ImageView itemRight;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView search;

  private ActivityBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clean,
      @NonNull EditText editText, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView itemBack, @NonNull ImageView itemRight, @NonNull TextView itemTitle,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.clean = clean;
    this.editText = editText;
    this.fragmentContainer = fragmentContainer;
    this.itemBack = itemBack;
    this.itemRight = itemRight;
    this.itemTitle = itemTitle;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater can still use parent for layout
    // parameters; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so a break leaves it naming the view that was not found, e.g.
    // edit_text when clean was found but edit_text was not.
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_right;
      ImageView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityBlackListBinding((ConstraintLayout) rootView, clean, editText,
          fragmentContainer, itemBack, itemRight, itemTitle, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
