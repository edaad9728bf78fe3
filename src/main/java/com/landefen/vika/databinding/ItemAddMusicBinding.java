/*
 * Binds the item_add_music layout: either inflate overload builds the tree, and bind finds its
 * CheckBox and TextView by ID and passes them with the ConstraintLayout root to the private
 * constructor. bind throws NullPointerException naming the first missing ID, so any returned
 * binding has both views set.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemAddMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemMusicAdd;

  @NonNull
  public final TextView itemMusicName;

  private ItemAddMusicBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox itemMusicAdd,
      @NonNull TextView itemMusicName) {
    this.rootView = rootView;
    this.itemMusicAdd = itemMusicAdd;
    this.itemMusicName = itemMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. addView then attaches the root when asked, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_music_add is looked up first, so when both views are missing the exception names only
    // item_music_add.
    missingId: {
      id = R.id.item_music_add;
      CheckBox itemMusicAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicAdd == null) {
        break missingId;
      }

      id = R.id.item_music_name;
      TextView itemMusicName = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemAddMusicBinding((ConstraintLayout) rootView, itemMusicAdd, itemMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
