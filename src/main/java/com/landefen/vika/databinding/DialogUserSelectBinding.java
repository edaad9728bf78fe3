/*
 * Holds the two views of the dialog_user_select layout, a FrameLayout container and a text item,
 * behind a ConstraintLayout root. bind resolves both views by ID and throws if either is missing,
 * naming the first absent one. The inflate overloads create the tree and pass it to bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_user_select.
 */
public final class DialogUserSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout that this class only exposes; anything placed into it is added by the caller.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView itemUserAdmin;

  private DialogUserSelectBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull TextView itemUserAdmin) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.itemUserAdmin = itemUserAdmin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // fragment_container is checked before item_user_admin, so if both are absent the message
    // names fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.item_user_admin;
      TextView itemUserAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAdmin == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogUserSelectBinding((ConstraintLayout) rootView, fragmentContainer, itemUserAdmin);
    }
    // Converts the stored ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
