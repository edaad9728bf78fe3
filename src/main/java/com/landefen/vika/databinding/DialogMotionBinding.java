/*
 * Gives typed access to the dialog_motion layout: a nested scroll view, a divider view, and two
 * RecyclerView lists, each with a TextView title. The inflate overloads create the tree and hand
 * its root to bind. bind looks up the six children in a fixed order and builds the binding only
 * when every one is found, so a caller holding an instance can use any field without null checks.
 * The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogMotionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a child of the root by its own id, item_scroll_view, like the other five fields;
   * it is not the root itself.
   */
  @NonNull
  public final NestedScrollView itemScrollView;

  @NonNull
  public final View motionRecentLine;

  @NonNull
  public final RecyclerView motionRecentRecyclerview;

  @NonNull
  public final TextView motionRecentTitle;

  @NonNull
  public final RecyclerView motionTotalRecyclerview;

  @NonNull
  public final TextView motionTotalTitle;

  private DialogMotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView itemScrollView, @NonNull View motionRecentLine,
      @NonNull RecyclerView motionRecentRecyclerview, @NonNull TextView motionRecentTitle,
      @NonNull RecyclerView motionTotalRecyclerview, @NonNull TextView motionTotalTitle) {
    this.rootView = rootView;
    this.itemScrollView = itemScrollView;
    this.motionRecentLine = motionRecentLine;
    this.motionRecentRecyclerview = motionRecentRecyclerview;
    this.motionRecentTitle = motionRecentTitle;
    this.motionTotalRecyclerview = motionTotalRecyclerview;
    this.motionTotalTitle = motionTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller must add getRoot() to a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without adding it; attachment, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_motion, parent, false);
    // A true flag with a null parent fails at addView, so callers asking for attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // item_scroll_view is checked first; if it and motion_total_title are both missing, only
      // item_scroll_view is reported.
      id = R.id.item_scroll_view;
      // The generic lookup is cast to the declared type at this assignment, so an id bound to a
      // different view class throws ClassCastException here instead of being reported as missing.
      NestedScrollView itemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollView == null) {
        break missingId;
      }

      id = R.id.motion_recent_line;
      View motionRecentLine = ViewBindings.findChildViewById(rootView, id);
      if (motionRecentLine == null) {
        break missingId;
      }

      id = R.id.motion_recent_recyclerview;
      RecyclerView motionRecentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (motionRecentRecyclerview == null) {
        break missingId;
      }

      id = R.id.motion_recent_title;
      TextView motionRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (motionRecentTitle == null) {
        break missingId;
      }

      id = R.id.motion_total_recyclerview;
      RecyclerView motionTotalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (motionTotalRecyclerview == null) {
        break missingId;
      }

      id = R.id.motion_total_title;
      TextView motionTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (motionTotalTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast still throws if the layout's root
      // element is not a ConstraintLayout.
      return new DialogMotionBinding((ConstraintLayout) rootView, itemScrollView, motionRecentLine,
          motionRecentRecyclerview, motionRecentTitle, motionTotalRecyclerview, motionTotalTitle);
    }
    // id still holds the value set just before the failing lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
