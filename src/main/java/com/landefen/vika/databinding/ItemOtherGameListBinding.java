/*
 * Binds the item_other_game_list layout: a ConstraintLayout root with three TextViews and an
 * ImageView. inflate creates the view tree and passes it to bind, which finds the four children by
 * ID in declaration order. The binding is constructed only when all four are present; otherwise
 * bind throws naming the first absent ID.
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

public final class ItemOtherGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemGamename;

  @NonNull
  public final ImageView itemImageview;

  @NonNull
  public final TextView itemLevel;

  @NonNull
  public final TextView itemNickname;

  /**
   * Private, so each instance comes from bind with four non-null children and a root already cast
   * to ConstraintLayout.
   */
  private ItemOtherGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemGamename, @NonNull ImageView itemImageview, @NonNull TextView itemLevel,
      @NonNull TextView itemNickname) {
    this.rootView = rootView;
    this.itemGamename = itemGamename;
    this.itemImageview = itemImageview;
    this.itemLevel = itemLevel;
    this.itemNickname = itemNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when parent is given, so parent only shapes its layout
    // parameters. With attachToParent true, addView below attaches it, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_other_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherGameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_gamename;
      TextView itemGamename = ViewBindings.findChildViewById(rootView, id);
      if (itemGamename == null) {
        break missingId;
      }

      id = R.id.item_imageview;
      // The assigned type drives the generic lookup, so item_imageview must be an ImageView in the
      // layout or this assignment throws ClassCastException.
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

      return new ItemOtherGameListBinding((ConstraintLayout) rootView, itemGamename, itemImageview,
          itemLevel, itemNickname);
    }
    // Here id is the first failed ID. If only item_nickname is missing, the three earlier lookups
    // pass and the message names item_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
