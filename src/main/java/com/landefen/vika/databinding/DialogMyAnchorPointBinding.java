/*
 * Provides typed access to the dialog_my_anchor_point layout: a title, cancel, comfirm and setting
 * TextViews, a divider, a RecyclerView and a nested ConstraintLayout. The inflate overloads create
 * the view tree and hand its root to bind, which looks up the seven children and builds the
 * binding only if all are present, so every public field of an instance is non-null. A missing id
 * ends the lookups and is reported by its resource name.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogMyAnchorPointBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * The field keeps the layout's id spelling, comfirm, so renaming either side breaks the lookup.
   */
  @NonNull
  public final TextView comfirm;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView title;

  /**
   * Nested ConstraintLayout found by id top_layout, separate from the root view.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private DialogMyAnchorPointBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView comfirm, @NonNull View line, @NonNull RecyclerView recyclerview,
      @NonNull TextView setting, @NonNull TextView title, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.comfirm = comfirm;
    this.line = line;
    this.recyclerview = recyclerview;
    this.setting = setting;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyAnchorPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() in a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyAnchorPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the following addView
    // handles attachment.
    View root = inflater.inflate(R.layout.dialog_my_anchor_point, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyAnchorPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // cancel is checked first, so if it and top_layout are both missing, cancel is the id named
      // in the exception.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comfirm;
      TextView comfirm = ViewBindings.findChildViewById(rootView, id);
      if (comfirm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws if the layout root is not a
      // ConstraintLayout.
      return new DialogMyAnchorPointBinding((ConstraintLayout) rootView, cancel, comfirm, line,
          recyclerview, setting, title, topLayout);
    }
    // id still holds the value set before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
