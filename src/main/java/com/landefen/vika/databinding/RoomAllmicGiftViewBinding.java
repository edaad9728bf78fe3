/*
 * Binds the room_allmic_gift_view layout: a RelativeLayout root with a single RelativeLayout
 * descendant found by id. bind() throws with gift_layout's resource name if that view is absent.
 * Otherwise it returns a binding holding both views, and getRoot() returns the outer one.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomAllmicGiftViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A different view from rootView. It is found among the root's descendants, so it is never the
   * root itself, even though both share a type.
   */
  @NonNull
  public final RelativeLayout giftLayout;

  private RoomAllmicGiftViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout giftLayout) {
    this.rootView = rootView;
    this.giftLayout = giftLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomAllmicGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomAllmicGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload parent is null, so the root gets no layout params from a
    // container. With attachToParent true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.room_allmic_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomAllmicGiftViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is only one lookup, so whenever the break is taken, id equals gift_layout.
    missingId: {
      id = R.id.gift_layout;
      RelativeLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      return new RoomAllmicGiftViewBinding((RelativeLayout) rootView, giftLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
