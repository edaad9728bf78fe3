/*
 * Gives typed access to the three child views of the item_fav_list layout, whose root is a
 * RelativeLayout. Inflation goes through bind, which finds the avatar, button and name views by id
 * and builds the binding only when all three exist, so a returned instance never holds a null
 * view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemFavListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView itemFavAvatar;

  @NonNull
  public final TextView itemFavBtn;

  @NonNull
  public final TextView itemFavName;

  private ItemFavListBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView itemFavAvatar, @NonNull TextView itemFavBtn,
      @NonNull TextView itemFavName) {
    this.rootView = rootView;
    this.itemFavAvatar = itemFavAvatar;
    this.itemFavBtn = itemFavBtn;
    this.itemFavName = itemFavName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached and gets no container layout params.
   */
  @NonNull
  public static ItemFavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params, and the view is attached by
    // hand afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_fav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order avatar, button, name. A layout lacking both item_fav_btn and
    // item_fav_name reports only item_fav_btn.
    missingId: {
      id = R.id.item_fav_avatar;
      SimpleDraweeView itemFavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemFavAvatar == null) {
        break missingId;
      }

      id = R.id.item_fav_btn;
      TextView itemFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemFavBtn == null) {
        break missingId;
      }

      id = R.id.item_fav_name;
      TextView itemFavName = ViewBindings.findChildViewById(rootView, id);
      if (itemFavName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a RelativeLayout.
      return new ItemFavListBinding((RelativeLayout) rootView, itemFavAvatar, itemFavBtn,
          itemFavName);
    }
    // The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
