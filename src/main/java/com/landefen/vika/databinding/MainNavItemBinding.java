/*
 * Binds one navigation item layout: a ConstraintLayout holding an ImageView and a TextView for the
 * tab. inflate creates the item and passes it to bind. bind finds both children by id and returns
 * the binding, or throws naming the first one missing. Each call to inflate produces a new tree
 * and a new binding.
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

public final class MainNavItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainNavItem;

  @NonNull
  public final TextView tvTab;

  private MainNavItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMainNavItem,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivMainNavItem = ivMainNavItem;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is created detached and its root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the item is added as the last child of parent, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.main_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked before the text, so a layout missing both reports iv_main_nav_item.
    missingId: {
      id = R.id.iv_main_nav_item;
      ImageView ivMainNavItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMainNavItem == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MainNavItemBinding((ConstraintLayout) rootView, ivMainNavItem, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, for example package:id/tv_tab, replaces the bare integer in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
