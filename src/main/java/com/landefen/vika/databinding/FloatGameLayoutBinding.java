/*
 * Binds the float_game_layout tree: a ConstraintLayout root with an animation container, a cover
 * image, a matching label and a SimpleDraweeView named matchingWebp. Callers reach the views
 * through the public fields after inflate or bind. bind checks the four ids in declaration order
 * and stops at the first one not found.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class FloatGameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView matching;

  /**
   * Typed as SimpleDraweeView, so the layout must place that class under matching_webp; a plain
   * ImageView there makes the typed lookup in bind throw a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView matchingWebp;

  private FloatGameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationLayout, @NonNull ImageView cover,
      @NonNull TextView matching, @NonNull SimpleDraweeView matchingWebp) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.cover = cover;
    this.matching = matching;
    this.matchingWebp = matchingWebp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while false keeps the root
    // detached until the explicit addView.
    View root = inflater.inflate(R.layout.float_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatGameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.animation_layout;
      ConstraintLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.matching;
      TextView matching = ViewBindings.findChildViewById(rootView, id);
      if (matching == null) {
        break missingId;
      }

      id = R.id.matching_webp;
      SimpleDraweeView matchingWebp = ViewBindings.findChildViewById(rootView, id);
      if (matchingWebp == null) {
        break missingId;
      }

      return new FloatGameLayoutBinding((ConstraintLayout) rootView, animationLayout, cover,
          matching, matchingWebp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
