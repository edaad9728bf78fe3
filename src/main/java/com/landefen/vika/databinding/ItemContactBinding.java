/*
 * Wraps the item_contact layout in a holder for one image view and three text views. Either
 * inflate overload builds the tree and passes it to bind. bind resolves every id under the root
 * before calling the private constructor, and throws on the first one it cannot find. A root that
 * is not a ConstraintLayout fails in bind's cast.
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

public final class ItemContactBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It holds the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemText;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDelete,
      @NonNull ImageView itemImage, @NonNull TextView itemNumber, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemImage = itemImage;
    this.itemNumber = itemNumber;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout params during inflation. It must be non-null when attachToParent
   * is true, because addView is called on it.
   */
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * item_delete is checked first and item_text last. A layout missing both therefore reports only
   * item_delete, and fixing that one can reveal the next.
   */
  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, itemDelete, itemImage, itemNumber,
          itemText);
    }
    // Converts the failing id into its package:type/entry name; for a missing item_number the text
    // ends in ":id/item_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
