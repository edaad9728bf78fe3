/*
 * Binds the four required children of the item_intimate_view layout, which are three images and
 * one text view under a ConstraintLayout root. Each inflate path inflates the layout and hands the
 * root to bind. bind resolves the ids in declaration order and either returns the holder or throws
 * a NullPointerException naming the first absent id.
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

public final class ItemIntimateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatarBg;

  @NonNull
  public final ImageView itemSeatBg;

  @NonNull
  public final TextView itemTip;

  private ItemIntimateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemAvatarBg,
      @NonNull ImageView itemSeatBg, @NonNull TextView itemTip) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemSeatBg = itemSeatBg;
    this.itemTip = itemTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the view is created detached and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the layout's own root rather than
    // the parent. Attaching only happens afterwards, when requested.
    View root = inflater.inflate(R.layout.item_intimate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so on a break the code after the block reports exactly
    // the view that failed. If item_avatar and item_tip are both missing, only item_avatar is
    // reported.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      ImageView itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      // The element type is inferred from the local variable, so a view with this id that is not
      // an ImageView fails with a ClassCastException rather than returning null.
      id = R.id.item_seat_bg;
      ImageView itemSeatBg = ViewBindings.findChildViewById(rootView, id);
      if (itemSeatBg == null) {
        break missingId;
      }

      id = R.id.item_tip;
      TextView itemTip = ViewBindings.findChildViewById(rootView, id);
      if (itemTip == null) {
        break missingId;
      }

      // The holder is built only after all four lookups succeed, so every public field is
      // non-null.
      return new ItemIntimateViewBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemSeatBg, itemTip);
    }
    // Reached only by a break, with id holding the resource id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
