/*
 * Wraps the dialog_payment_info layout in typed references to a copy_all text, an item_title text,
 * a RecyclerView and a user_info text under a ConstraintLayout root. inflate builds the tree and
 * sends its root to bind. bind checks the four children in order and returns the binding, or
 * throws with the first absent id's resource name.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyAll;

  @NonNull
  public final TextView itemTitle;

  /**
   * Only the view is bound. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView userInfo;

  private DialogPaymentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyAll,
      @NonNull TextView itemTitle, @NonNull RecyclerView recyclerview, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.copyAll = copyAll;
    this.itemTitle = itemTitle;
    this.recyclerview = recyclerview;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the value handed to bind is this layout's root. The parent
    // argument only informs the root's layout params, and attaching is done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting. For example, if both item_title and user_info are missing, id
    // is left at item_title and only that name appears in the exception.
    missingId: {
      id = R.id.copy_all;
      TextView copyAll = ViewBindings.findChildViewById(rootView, id);
      if (copyAll == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new DialogPaymentInfoBinding((ConstraintLayout) rootView, copyAll, itemTitle,
          recyclerview, userInfo);
    }
    // Converts the numeric id into its package:id/name form so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
