/*
 * Binds the dialog_answer_pk layout: an avatar image with a background view, plus four text views,
 * including a title and a nickname. inflate creates the tree and delegates to bind. bind resolves
 * all six children by id before building a holder whose references never change, or throws naming
 * the first id that is absent.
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

public final class DialogAnswerPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed only as View, so bind accepts any widget with this id, and callers get no
   * widget-specific methods without casting.
   */
  @NonNull
  public final View avatarBg;

  @NonNull
  public final TextView dialogAccept;

  @NonNull
  public final TextView dialogRefuse;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView nickname;

  /**
   * Receives views that bind has already found non-null; the constructor itself performs no
   * checks.
   */
  private DialogAnswerPkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull TextView dialogAccept, @NonNull TextView dialogRefuse,
      @NonNull TextView dialogTitle, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.dialogAccept = dialogAccept;
    this.dialogRefuse = dialogRefuse;
    this.dialogTitle = dialogTitle;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind needs to search.
    View root = inflater.inflate(R.layout.dialog_answer_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerPkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up, and the first null breaks out, so later
    // views are never searched. Example: a layout with no avatar_bg stops at the second step and
    // reports avatar_bg.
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

      id = R.id.dialog_accept;
      TextView dialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccept == null) {
        break missingId;
      }

      id = R.id.dialog_refuse;
      TextView dialogRefuse = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefuse == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      return new DialogAnswerPkBinding((ConstraintLayout) rootView, avatar, avatarBg, dialogAccept,
          dialogRefuse, dialogTitle, nickname);
    }
    // Reached only after a break, because a fully successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
