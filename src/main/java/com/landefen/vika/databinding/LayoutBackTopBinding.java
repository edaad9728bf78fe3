/*
 * Wraps the layout_back_top view tree in an object that keeps typed references to its views, so
 * callers reach liveBackTop without their own lookups. Both inflate overloads build the tree and
 * pass it to bind, which finds the single child by ID and throws if it is absent. getRoot returns
 * the outer RelativeLayout, and newErrorRl points to that same object.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class LayoutBackTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveBackTop;

  @NonNull
  public final RelativeLayout newErrorRl;

  private LayoutBackTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveBackTop,
      @NonNull RelativeLayout newErrorRl) {
    this.rootView = rootView;
    this.liveBackTop = liveBackTop;
    this.newErrorRl = newErrorRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root rather than the
    // parent, which bind needs; parent still supplies layout parameters, and the view is attached
    // afterward only on request.
    View root = inflater.inflate(R.layout.layout_back_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_back_top;
      ImageView liveBackTop = ViewBindings.findChildViewById(rootView, id);
      if (liveBackTop == null) {
        break missingId;
      }

      // newErrorRl is not looked up: it is the root itself, cast, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout newErrorRl = (RelativeLayout) rootView;

      return new LayoutBackTopBinding((RelativeLayout) rootView, liveBackTop, newErrorRl);
    }
    // id still holds the resource that was not found, so getResourceName yields its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
