/*
 * Binds the three child views of the tab_item_chat_view layout, one ImageView and two TextViews,
 * to typed final fields under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which resolves each id in turn and throws naming the first one absent, so a binding it
 * returns never holds a null field.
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

public final class TabItemChatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainNavItem;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView unreadNumberTip;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private TabItemChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainNavItem, @NonNull TextView tvTab,
      @NonNull TextView unreadNumberTip) {
    this.rootView = rootView;
    this.ivMainNavItem = ivMainNavItem;
    this.tvTab = tvTab;
    this.unreadNumberTip = unreadNumberTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the step below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemChatViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.unread_number_tip;
      TextView unreadNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumberTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, after all
      // three lookups have succeeded.
      return new TabItemChatViewBinding((ConstraintLayout) rootView, ivMainNavItem, tvTab,
          unreadNumberTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
