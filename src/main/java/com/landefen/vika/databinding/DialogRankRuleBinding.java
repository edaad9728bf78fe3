/*
 * Binds the dialog_rank_rule layout: a ConstraintLayout root holding a confirm text, a content
 * text and an inner ConstraintLayout. The inflate overloads create the tree and pass it to bind.
 * bind resolves the three children by ID in order, then either builds the binding or throws a
 * NullPointerException naming the first absent ID.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRankRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  /**
   * A descendant with ID dialog_layout, distinct from the root, because bind finds it with
   * findChildViewById, which never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  private DialogRankRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogConfirm, @NonNull TextView dialogContent,
      @NonNull ConstraintLayout dialogLayout) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent; a non-null parent
    // only supplies layout params here, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rank_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankRuleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being resolved, so a break leaves the failing one there; if dialog_content
    // is absent, the message names dialog_content even though dialog_confirm was found.
    missingId: {
      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogRankRuleBinding((ConstraintLayout) rootView, dialogConfirm, dialogContent,
          dialogLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
