/*
 * Wraps the dialog_nickname layout in typed references to its cancel and confirm texts, its edit
 * field and its number text; the LinearLayout root is itself the dialog_root view. inflate builds
 * the tree and hands its root to bind. bind resolves the four children or throws with the name of
 * the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final EditText dialogEdittext;

  @NonNull
  public final TextView dialogEdittextNumber;

  /**
   * Refers to the same object as rootView, exposed under the id the layout gives its root.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  private DialogNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull TextView dialogConfirm, @NonNull EditText dialogEdittext,
      @NonNull TextView dialogEdittextNumber, @NonNull LinearLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogEdittext = dialogEdittext;
    this.dialogEdittextNumber = dialogEdittextNumber;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root and not the parent. The
    // parent only shapes the root's layout params. A requested attach is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, with id updated before each one, so a break leaves id at the
    // first absent view. For example, if cancel and confirm are found but dialog_edittext is not,
    // the message names dialog_edittext.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_edittext;
      EditText dialogEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdittext == null) {
        break missingId;
      }

      id = R.id.dialog_edittext_number;
      TextView dialogEdittextNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdittextNumber == null) {
        break missingId;
      }

      // dialog_root is taken by casting rootView instead of being searched for, because the child
      // search does not test the root view itself, and the root is the view carrying that id.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      return new DialogNicknameBinding((LinearLayout) rootView, dialogCancel, dialogConfirm,
          dialogEdittext, dialogEdittextNumber, dialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
