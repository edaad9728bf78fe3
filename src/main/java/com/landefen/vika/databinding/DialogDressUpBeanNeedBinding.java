/*
 * Wraps the dialog_dress_up_bean_need layout, whose root must be a ConstraintLayout containing a
 * RecyclerView with id item_recyclerview. Callers either inflate the layout with inflate, which
 * always passes the new view on to bind, or hand an existing view straight to bind. bind looks the
 * child up and throws if it is absent; otherwise it returns an object that holds both views, with
 * no other state.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_dress_up_bean_need.
 */
public final class DialogDressUpBeanNeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerview;

  private DialogDressUpBeanNeedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemRecyclerview) {
    this.rootView = rootView;
    this.itemRecyclerview = itemRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDressUpBeanNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDressUpBeanNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the root gets layout parameters that suit it, while
    // attaching happens below; a true attachToParent therefore needs a non-null parent, or addView
    // fails on null.
    View root = inflater.inflate(R.layout.dialog_dress_up_bean_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDressUpBeanNeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When the lookup returns null, the labelled block is left early with id still holding
    // item_recyclerview, so the code after the block names that view in its exception.
    missingId: {
      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when the child was found.
      return new DialogDressUpBeanNeedBinding((ConstraintLayout) rootView, itemRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
