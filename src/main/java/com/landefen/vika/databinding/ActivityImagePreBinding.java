/*
 * Binds an activity_image_pre view tree, rooted at a FrameLayout, to seven typed descendant views
 * held in final fields. inflate builds the tree without attaching it, optionally adds it to a
 * parent, and hands it to bind; bind fills every field or throws before any instance exists.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityImagePreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView btnBackpress;

  /**
   * Only the reference is held; the checked state lives in the CheckBox itself, and the binding
   * keeps no copy of it.
   */
  @NonNull
  public final CheckBox btnCheck;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvTitleCount;

  private ActivityImagePreBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull ImageView btnBackpress,
      @NonNull CheckBox btnCheck, @NonNull TextView btnOk, @NonNull FrameLayout container,
      @NonNull RelativeLayout topBar, @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBackpress = btnBackpress;
    this.btnCheck = btnCheck;
    this.btnOk = btnOk;
    this.container = container;
    this.topBar = topBar;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // leaving insertion to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_image_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null, so the message names only the
    // earliest missing id. Only rootView's descendants are searched.
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_backpress;
      ImageView btnBackpress = ViewBindings.findChildViewById(rootView, id);
      if (btnBackpress == null) {
        break missingId;
      }

      id = R.id.btn_check;
      CheckBox btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      return new ActivityImagePreBinding((FrameLayout) rootView, bottomBar, btnBackpress, btnCheck,
          btnOk, container, topBar, tvTitleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
