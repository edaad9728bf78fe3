/*
 * Inflates the dress-up gift dialog layout, whose ConstraintLayout root must contain one
 * GiftDressUpView under the id giftPickView. inflate produces the views and passes the root to
 * bind. bind resolves that single child and returns the binding, or throws an exception naming the
 * id when the view cannot be found.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.dressup.GiftDressUpView;

public final class DialogGiftDressUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftDressUpView giftPickView;

  private DialogGiftDressUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftDressUpView giftPickView) {
    this.rootView = rootView;
    this.giftPickView = giftPickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_gift_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDressUpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.giftPickView;
      // The id is shared in name with the chat gift binding, but here the view must be a
      // GiftDressUpView. Another class with this id fails with ClassCastException at this
      // assignment.
      GiftDressUpView giftPickView = ViewBindings.findChildViewById(rootView, id);
      if (giftPickView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing view is reported before a
      // root that is not a ConstraintLayout.
      return new DialogGiftDressUpBinding((ConstraintLayout) rootView, giftPickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
