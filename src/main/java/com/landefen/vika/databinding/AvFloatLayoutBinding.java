/*
 * Binds the av_float_layout layout to its root ConstraintLayout and five child views, including a
 * Fresco SimpleDraweeView and a nested ConstraintLayout. Both inflate overloads build the tree and
 * end in bind, which looks up the children one by one in a fixed order and constructs the binding
 * only after all five are found. The first absent ID stops the lookups and is named in a
 * NullPointerException.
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

public final class AvFloatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView intro;

  @NonNull
  public final SimpleDraweeView ivFloatOnline;

  @NonNull
  public final TextView nickname;

  /**
   * A ConstraintLayout child with the ID top; it is a different view from rootView, which is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout top;

  /**
   * Arguments are positional and two of them are TextViews, so swapping intro and nickname in a
   * call would compile yet bind the wrong views.
   */
  private AvFloatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView intro, @NonNull SimpleDraweeView ivFloatOnline, @NonNull TextView nickname,
      @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.intro = intro;
    this.ivFloatOnline = ivFloatOnline;
    this.nickname = nickname;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only; attaching is the separate step below and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.av_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFloatLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.iv_float_online;
      // Fresco's drawee view; a view with this ID of any other class throws ClassCastException at
      // this assignment.
      SimpleDraweeView ivFloatOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatOnline == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.top;
      // The search covers views below rootView, so this finds the nested top layout and not the
      // root, even though both are ConstraintLayouts.
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new AvFloatLayoutBinding((ConstraintLayout) rootView, avatar, intro, ivFloatOnline,
          nickname, top);
    }
    // For example, if nickname is absent, avatar, intro and ivFloatOnline were found, id is
    // R.id.nickname, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
