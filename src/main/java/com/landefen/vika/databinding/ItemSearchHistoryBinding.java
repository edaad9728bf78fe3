/*
 * Binds a search history row: a ConstraintLayout holding a background View, a delete ImageView and
 * a name TextView. bind finds item_bg, item_delete and item_name in that order and builds the
 * binding only when all three exist. Otherwise it throws an exception naming the first one
 * missing. Both inflate overloads create the row and pass it to bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemSearchHistoryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is declared as plain View, so a view of any type under that id satisfies the lookup.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemName;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View itemBg,
      @NonNull ImageView itemDelete, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup. With item_bg present and item_delete absent, the break
    // leaves id set to item_delete, and item_name is never searched.
    missingId: {
      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, itemBg, itemDelete,
          itemName);
    }
    // This line is reached only through a break, so id is always one of the three ids that were
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
