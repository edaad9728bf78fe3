/*
 * Gives typed access to the six child views of the item_game_list layout, which has a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up the delete,
 * edit, game-name, image, level and nickname views by id in that order, throws naming the first
 * one that is absent, and otherwise constructs the binding. A returned binding therefore always
 * holds six non-null views.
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

public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final TextView itemGamename;

  @NonNull
  public final ImageView itemImageview;

  @NonNull
  public final TextView itemLevel;

  @NonNull
  public final TextView itemNickname;

  /**
   * Five of the six children are TextViews, so bind must pass them in the declared order; a swap
   * among them would still compile.
   */
  private ItemGameListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDelete,
      @NonNull TextView itemEdit, @NonNull TextView itemGamename, @NonNull ImageView itemImageview,
      @NonNull TextView itemLevel, @NonNull TextView itemNickname) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemGamename = itemGamename;
    this.itemImageview = itemImageview;
    this.itemLevel = itemLevel;
    this.itemNickname = itemNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView runs afterwards only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The first absent id ends the search. A layout lacking item_edit and item_level reports
    // item_edit.
    missingId: {
      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_edit;
      TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_gamename;
      TextView itemGamename = ViewBindings.findChildViewById(rootView, id);
      if (itemGamename == null) {
        break missingId;
      }

      id = R.id.item_imageview;
      // A view under item_imageview that is not an ImageView fails here with ClassCastException
      // instead of the missing-view error.
      ImageView itemImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemImageview == null) {
        break missingId;
      }

      id = R.id.item_level;
      TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view's root is not a ConstraintLayout.
      return new ItemGameListBinding((ConstraintLayout) rootView, itemDelete, itemEdit, itemGamename,
          itemImageview, itemLevel, itemNickname);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
