/*
 * Holds typed references to the five named views of the fragment_room_action_head layout and its
 * ConstraintLayout root. The inflate methods inflate that layout, optionally add it to a parent,
 * and pass the root to bind. bind checks each id in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentRoomActionHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragementTab;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView rule;

  @NonNull
  public final ImageView topImage;

  /**
   * A second ConstraintLayout found by id beneath the root; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Called only from bind, with views already checked for null.
   */
  private FragmentRoomActionHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragementTab, @NonNull View line, @NonNull ImageView rule,
      @NonNull ImageView topImage, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.fragementTab = fragementTab;
    this.line = line;
    this.rule = rule;
    this.topImage = topImage;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomActionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomActionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the layout root is returned rather than the parent; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_room_action_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomActionHeadBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If both rule and
    // top_layout are absent, the message names rule.
    missingId: {
      id = R.id.fragement_tab;
      LinearLayout fragementTab = ViewBindings.findChildViewById(rootView, id);
      if (fragementTab == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rule;
      ImageView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRoomActionHeadBinding((ConstraintLayout) rootView, fragementTab, line,
          rule, topImage, topLayout);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
