/*
 * Holds typed references to the float_layout views: an animation container, a SimpleDraweeView
 * named ivFloatOnline and three ImageViews. inflate creates the tree unattached, optionally adds
 * it to the parent, and passes the root to bind. bind looks up each child by id and either builds
 * the binding or throws a NullPointerException naming the first id that was not found.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final SimpleDraweeView ivFloatOnline;

  @NonNull
  public final ImageView ivRedAnim;

  @NonNull
  public final ImageView ivSpeakBg;

  /**
   * Declared as ImageView, so only ImageView methods are reachable through this field even when
   * the layout puts a subclass under sdv_avatar.
   */
  @NonNull
  public final ImageView sdvAvatar;

  /**
   * Private; bind is the only caller and passes the five children in parameter order, where three
   * share the ImageView type and a swapped argument would still compile.
   */
  private FloatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationLayout, @NonNull SimpleDraweeView ivFloatOnline,
      @NonNull ImageView ivRedAnim, @NonNull ImageView ivSpeakBg, @NonNull ImageView sdvAvatar) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.ivFloatOnline = ivFloatOnline;
    this.ivRedAnim = ivRedAnim;
    this.ivSpeakBg = ivSpeakBg;
    this.sdvAvatar = sdvAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_layout;
      ConstraintLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.iv_float_online;
      SimpleDraweeView ivFloatOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatOnline == null) {
        break missingId;
      }

      id = R.id.iv_red_anim;
      ImageView ivRedAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAnim == null) {
        break missingId;
      }

      id = R.id.iv_speak_bg;
      ImageView ivSpeakBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakBg == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the root itself is cast, not
      // looked up.
      return new FloatLayoutBinding((ConstraintLayout) rootView, animationLayout, ivFloatOnline,
          ivRedAnim, ivSpeakBg, sdvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
