/*
 * Binds a ConstraintLayout row holding an image, an intro text, a nested RecyclerView and a plain
 * View named line. bind looks up these four children in that fixed order and only builds the
 * binding when all of them are present. The first child found missing stops the lookup and is
 * reported by resource name. inflate always creates the row detached and then calls bind on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemRoomWishRecord2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView intro;

  @NonNull
  public final RecyclerView itemRecyclerview;

  /**
   * This is typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line;

  private ItemRoomWishRecord2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView intro, @NonNull RecyclerView itemRecyclerview, @NonNull View line) {
    this.rootView = rootView;
    this.image = image;
    this.intro = intro;
    this.itemRecyclerview = itemRecyclerview;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomWishRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomWishRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_wish_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomWishRecord2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before its lookup, so after a break id names exactly the view that
    // failed. For example, if image and intro are found but item_recyclerview is not, the error
    // names item_recyclerview and line is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; calling bind on a different root
      // type throws a ClassCastException after all four lookups succeed.
      return new ItemRoomWishRecord2Binding((ConstraintLayout) rootView, image, intro,
          itemRecyclerview, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
