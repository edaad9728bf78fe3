/*
 * Binds the activity_agent_order layout, a ConstraintLayout root with three required children:
 * fragmentContainer, itemBack and itemTitle. Callers either inflate it through inflate or wrap an
 * already inflated view with bind; both paths end in bind. bind resolves the three ids in order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityAgentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private constructor; only bind creates instances, and only after confirming all three views.
   */
  private ActivityAgentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView itemBack,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agent_order, parent, false);
    // Adds the inflated root with the layout params it received from parent during inflation;
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ActivityAgentOrderBinding((ConstraintLayout) rootView, fragmentContainer,
          itemBack, itemTitle);
    }
    // For example, if item_back is absent, id still holds R.id.item_back and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
