/*
 * Binds the view_float_calling layout: a ConstraintLayout root holding an avatar with its
 * background, name, intro and gender views, an inner top ConstraintLayout, and receive and refuse
 * images. inflate builds the tree and passes the root to bind. bind resolves all eight children by
 * id in a fixed order and only then constructs the holder, so a returned binding has no null
 * fields.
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

public final class ViewFloatCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView receive;

  @NonNull
  public final ImageView refuse;

  /**
   * top is a nested ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ImageView userGender;

  private ViewFloatCallingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull TextView intro, @NonNull TextView nickname,
      @NonNull ImageView receive, @NonNull ImageView refuse, @NonNull ConstraintLayout top,
      @NonNull ImageView userGender) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.intro = intro;
    this.nickname = nickname;
    this.receive = receive;
    this.refuse = refuse;
    this.top = top;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and adding the root to it happens below, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_float_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatCallingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    // The order is avatar, avatar_bg, intro, nickname, receive, refuse, top, user_gender. If
    // receive and user_gender were both missing, the message would name receive, the first one
    // reached.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.receive;
      ImageView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.refuse;
      ImageView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.top;
      // The result is assigned to a ConstraintLayout, so a view with id top of another class
      // raises ClassCastException at this assignment rather than taking the break.
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.user_gender;
      ImageView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast fails for a root that is not a
      // ConstraintLayout.
      return new ViewFloatCallingBinding((ConstraintLayout) rootView, avatar, avatarBg, intro,
          nickname, receive, refuse, top, userGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
