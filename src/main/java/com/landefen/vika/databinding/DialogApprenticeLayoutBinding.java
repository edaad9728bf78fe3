/*
 * Binds dialog_apprentice_layout, giving typed access to four children: three text views and an
 * editable text field. inflate builds the tree and passes it to bind. bind checks that every child
 * exists before constructing the holder, and otherwise throws, naming the first absent id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogApprenticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inviteApprenticeTitle;

  @NonNull
  public final TextView inviteConfirm;

  @NonNull
  public final TextView inviteSecondCode;

  /**
   * The only editable child; the binding holds the widget, not its text, so reading it gives the
   * input as it is at that moment.
   */
  @NonNull
  public final EditText inviteSecondCodeEdit;

  private DialogApprenticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inviteApprenticeTitle, @NonNull TextView inviteConfirm,
      @NonNull TextView inviteSecondCode, @NonNull EditText inviteSecondCodeEdit) {
    this.rootView = rootView;
    this.inviteApprenticeTitle = inviteApprenticeTitle;
    this.inviteConfirm = inviteConfirm;
    this.inviteSecondCode = inviteSecondCode;
    this.inviteSecondCodeEdit = inviteSecondCodeEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprenticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprenticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false, since addView below is called on it
    // without a check.
    View root = inflater.inflate(R.layout.dialog_apprentice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprenticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order, and the first that returns null breaks out with id still set to
    // that view. For a missing invite_confirm, the message names invite_confirm, and the two later
    // views are not searched.
    missingId: {
      id = R.id.invite_apprentice_title;
      TextView inviteApprenticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteApprenticeTitle == null) {
        break missingId;
      }

      id = R.id.invite_confirm;
      TextView inviteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inviteConfirm == null) {
        break missingId;
      }

      id = R.id.invite_second_code;
      TextView inviteSecondCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteSecondCode == null) {
        break missingId;
      }

      id = R.id.invite_second_code_edit;
      EditText inviteSecondCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteSecondCodeEdit == null) {
        break missingId;
      }

      // bind accepts any View, so a root that is not a ConstraintLayout fails at this cast, and
      // only after all four children were found.
      return new DialogApprenticeLayoutBinding((ConstraintLayout) rootView, inviteApprenticeTitle,
          inviteConfirm, inviteSecondCode, inviteSecondCodeEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
