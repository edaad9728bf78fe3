/*
 * Gives typed access to three views of the dialog_bag_detail layout, all under a ConstraintLayout
 * root: a FrameLayout, a TextView and a nested ConstraintLayout. inflate builds the tree and
 * passes it to bind. bind looks up the ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

@SuppressWarnings("usages")
public final class DialogBagDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView itemTitle;

  /**
   * A nested ConstraintLayout found by R.id.layout. It is a different view from rootView, since
   * the lookup searches only below the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  private DialogBagDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.itemTitle = itemTitle;
    this.layout = layout;
  }

  @MainThread
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBagDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBagDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching happens in the next step if
    // requested.
    View root = inflater.inflate(R.layout.dialog_bag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBagDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must itself be a ConstraintLayout or the
      // cast throws.
      return new DialogBagDetailBinding((ConstraintLayout) rootView, fragmentContainer, itemTitle,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
