/*
 * Wraps the item_room_game_list row, an icon ImageView and a SimpleDraweeView named webp under a
 * ConstraintLayout root, giving typed access to both. inflate builds the tree and then calls bind,
 * which looks up both children and throws if either is missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import com.landefen.vika.R;

/**
 * View binding for item_room_game_list.
 */
public final class ItemRoomGameListBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SimpleDraweeView webp;

  private ItemRoomGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull SimpleDraweeView webp) {
    this.rootView = rootView;
    this.icon = icon;
    this.webp = webp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true it must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_room_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // icon is looked up first, then webp; the first missing one stops the search and leaves its id
    // for the message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.webp;
      SimpleDraweeView webp = ViewBindings.findChildViewById(rootView, id);
      if (webp == null) {
        break missingId;
      }

      return new ItemRoomGameListBinding((ConstraintLayout) rootView, icon, webp);
    }
    // Reports the missing view by resource name, for example the full name of webp, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
