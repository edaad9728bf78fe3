/*
 * Wraps the item_chatmsg_roomin layout, a LinearLayout whose one required child is a ComposeView,
 * so a view-based item can show Jetpack Compose content. inflate creates the tree and passes its
 * root to bind. bind finds compose_view or throws a NullPointerException naming that id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemChatmsgRoominBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView shows nothing until content is given through setContent. Holding it here lets
   * the caller supply that content after binding.
   */
  @NonNull
  public final ComposeView composeView;

  private ItemChatmsgRoominBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatmsgRoominBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmsgRoominBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the LinearLayout. Attaching, if asked for,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatmsg_roomin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmsgRoominBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup, so a root of another type throws
      // ClassCastException here.
      return new ItemChatmsgRoominBinding((LinearLayout) rootView, composeView);
    }
    // With only one lookup, a failure here always names compose_view, as a string ending in
    // ":id/compose_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
