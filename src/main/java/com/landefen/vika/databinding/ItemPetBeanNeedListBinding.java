/*
 * Binds the item_pet_bean_need_list layout, a ConstraintLayout root holding one TextView found by
 * ID item_bean_need. inflate creates the tree and calls bind. bind returns the binding only if
 * that view is present and otherwise throws naming the ID.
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

public final class ItemPetBeanNeedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBeanNeed;

  private ItemPetBeanNeedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBeanNeed) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetBeanNeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetBeanNeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, if any, only supplies layout parameters. A true
    // attachToParent adds the view below and needs parent non-null.
    View root = inflater.inflate(R.layout.item_pet_bean_need_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetBeanNeedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the error path can only ever report item_bean_need.
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemPetBeanNeedListBinding((ConstraintLayout) rootView, itemBeanNeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
