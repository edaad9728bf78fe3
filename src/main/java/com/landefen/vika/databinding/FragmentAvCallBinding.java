/*
 * Gives typed access to the thirteen child views of fragment_av_call, including avatar and
 * background images and TextViews such as receive, refuse and statusText. inflate creates the tree
 * and delegates to bind. bind looks up the views one by one and returns a binding only when all
 * are present; otherwise it throws with the name of the first missing id. The binding keeps the
 * root private and exposes the children as public final fields.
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

public final class FragmentAvCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView beanText;

  @NonNull
  public final TextView beanTitle;

  @NonNull
  public final TextView fav;

  /**
   * Shares its name with the int that bind uses for the current resource id, which is why bind
   * holds this view in a local named id_ before passing it to the constructor.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView introDistance;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments must follow this order. Runs of adjacent TextView parameters, such as fav, id,
   * intro, introDistance, nickname, receive, refuse and statusText, would still compile if swapped
   * but would bind the wrong view.
   */
  private FragmentAvCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull ImageView background, @NonNull TextView beanText,
      @NonNull TextView beanTitle, @NonNull TextView fav, @NonNull TextView id,
      @NonNull TextView intro, @NonNull TextView introDistance, @NonNull TextView nickname,
      @NonNull TextView receive, @NonNull TextView refuse, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.background = background;
    this.beanText = beanText;
    this.beanTitle = beanTitle;
    this.fav = fav;
    this.id = id;
    this.intro = intro;
    this.introDistance = introDistance;
    this.nickname = nickname;
    this.receive = receive;
    this.refuse = refuse;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the return value; the
    // parent only lends layout parameters, and any attach happens just below.
    View root = inflater.inflate(R.layout.fragment_av_call, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvCallBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.avatar;
      // The assignment casts the found view to ImageView, so a different class at avatar fails
      // with ClassCastException rather than the missing-view exception.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bean_text;
      TextView beanText = ViewBindings.findChildViewById(rootView, id);
      if (beanText == null) {
        break missingId;
      }

      id = R.id.bean_title;
      TextView beanTitle = ViewBindings.findChildViewById(rootView, id);
      if (beanTitle == null) {
        break missingId;
      }

      id = R.id.fav;
      TextView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      // From here the int id holds R.id.id. The view goes into id_ because a second local named id
      // would clash with this int.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.intro_distance;
      TextView introDistance = ViewBindings.findChildViewById(rootView, id);
      if (introDistance == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // id_ fills the constructor's id parameter, so the public field named id receives the
      // TextView, while the int id is left behind in this method.
      return new FragmentAvCallBinding((ConstraintLayout) rootView, avatar, avatarBg, background,
          beanText, beanTitle, fav, id_, intro, introDistance, nickname, receive, refuse,
          statusText);
    }
    // Lookups stop at the first null. If avatar alone is missing, id is still R.id.avatar and the
    // message ends in id/avatar, whatever state the other twelve views are in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
