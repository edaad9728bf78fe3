/*
 * Gives typed access to the views of the dialog_close_account layout, under a ConstraintLayout
 * root: two button texts, one input field and three labels. The inflate overloads build the tree
 * and pass its root to bind. bind looks up each child by id in a set order and throws on the first
 * one missing. The private constructor then stores the views in final fields for callers to read.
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

public final class DialogCloseAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * This is the only editable view in the layout. A caller reads its input through this field.
   */
  @NonNull
  public final EditText etUid;

  @NonNull
  public final TextView tvEditTip;

  /**
   * tvEditTip and tvEditTip1 are separate TextViews with separate ids, so they must not be
   * confused when the constructor's arguments are reordered.
   */
  @NonNull
  public final TextView tvEditTip1;

  @NonNull
  public final TextView tvNicknameLabel;

  /**
   * The parameters are positional and mostly TextViews. Swapping two TextView arguments in bind
   * would still compile but would bind the wrong labels.
   */
  private DialogCloseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etUid,
      @NonNull TextView tvEditTip, @NonNull TextView tvEditTip1,
      @NonNull TextView tvNicknameLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etUid = etUid;
    this.tvEditTip = tvEditTip;
    this.tvEditTip1 = tvEditTip1;
    this.tvNicknameLabel = tvNicknameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so it stays detached and has no container for its
    // root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is the layout root that bind needs.
    // Attaching is done below and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before looking up the view, so the exception names the first view
    // that was not found. A missing et_uid, for example, reports R.id.et_uid, and the three labels
    // are not looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_uid;
      EditText etUid = ViewBindings.findChildViewById(rootView, id);
      if (etUid == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      TextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip1;
      TextView tvEditTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_label;
      TextView tvNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLabel == null) {
        break missingId;
      }

      // The root cast comes after the six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new DialogCloseAccountBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          etUid, tvEditTip, tvEditTip1, tvNicknameLabel);
    }
    // This maps the int id that was left in place by the break to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
