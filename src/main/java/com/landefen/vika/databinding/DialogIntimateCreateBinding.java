/*
 * Inflates the intimate-create dialog layout and exposes an avatar with its background, a confirm
 * text, an editable field and id, nickname and title texts. inflate builds the views and passes
 * the root to bind. bind checks seven children by id in order and then builds the binding. If one
 * is missing, it throws with the resource name of the first missing id. The root must be a
 * ConstraintLayout.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogIntimateCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edittext;

  /**
   * This public field is named id, so bind cannot use that name for its TextView local, which is
   * called id_ instead.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView title;

  private DialogIntimateCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull TextView confirm, @NonNull EditText edittext,
      @NonNull TextView id, @NonNull TextView nickname, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.confirm = confirm;
    this.edittext = edittext;
    this.id = id;
    this.nickname = nickname;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimateCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimateCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_intimate_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimateCreateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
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

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edittext;
      // This must be an EditText; a TextView with this id fails the assignment cast rather than
      // reporting a missing view.
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      // Here id is the int that tracks the current lookup, and R.id.id is the resource for the id
      // TextView. The view is stored in id_ so the tracking variable keeps the resource value for
      // the error path.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes four TextView parameters: confirm, id_, nickname and title. Swapping
      // any of them still compiles, so the order must match the constructor exactly. The root cast
      // happens only after all seven children are found.
      return new DialogIntimateCreateBinding((ConstraintLayout) rootView, avatar, avatarBg, confirm,
          edittext, id_, nickname, title);
    }
    // This is reached only through a break, with id holding the failed resource. For example, if
    // avatar, avatar_bg and confirm exist but edittext is absent, the message names edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
