/*
 * Binds the pop_plus layout, a ConstraintLayout root with seven named views: a plain View bg, two
 * ImageViews, three TextViews and a nested ConstraintLayout. Both inflate overloads inflate the
 * layout, optionally add it to a parent and then call bind. bind searches for the seven views in a
 * fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class PopPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on bg without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeBg;

  @NonNull
  public final TextView dynamic;

  /**
   * A ConstraintLayout nested below the root and found by id; it is a different object from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final TextView myRoom;

  @NonNull
  public final TextView startLive;

  private PopPlusBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView close, @NonNull ImageView closeBg, @NonNull TextView dynamic,
      @NonNull ConstraintLayout motionLayout, @NonNull TextView myRoom,
      @NonNull TextView startLive) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.closeBg = closeBg;
    this.dynamic = dynamic;
    this.motionLayout = motionLayout;
    this.myRoom = myRoom;
    this.startLive = startLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attachToRoot is false, so the
    // inflated root is returned rather than parent.
    View root = inflater.inflate(R.layout.pop_plus, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlusBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup and breaks out on null, so the error after the block
    // always reports the view that stopped the binding.
    missingId: {
      id = R.id.bg;
      // findChildViewById returns null rather than throwing when no view below rootView has this
      // id, which is what the null check relies on.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_bg;
      ImageView closeBg = ViewBindings.findChildViewById(rootView, id);
      if (closeBg == null) {
        break missingId;
      }

      id = R.id.dynamic;
      TextView dynamic = ViewBindings.findChildViewById(rootView, id);
      if (dynamic == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      ConstraintLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.my_room;
      TextView myRoom = ViewBindings.findChildViewById(rootView, id);
      if (myRoom == null) {
        break missingId;
      }

      id = R.id.start_live;
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new PopPlusBinding((ConstraintLayout) rootView, bg, close, closeBg, dynamic,
          motionLayout, myRoom, startLive);
    }
    // For example, if close_bg is missing, the bg and close lookups succeed, id holds
    // R.id.close_bg, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
