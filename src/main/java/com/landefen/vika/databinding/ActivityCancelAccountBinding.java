/*
 * Binds the activity_cancel_account layout, resolving nine required children under a
 * ConstraintLayout root: the back image, the title, several text views and three children typed
 * only as View. Inflation always goes through bind, which looks the children up by id in a fixed
 * order and constructs the binding only if all of them are found. The first id not found ends the
 * search and is turned into a NullPointerException carrying its resource name. A caller therefore
 * gets either a fully populated binding or an exception, never a binding with null fields.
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

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemCancelAccount;

  @NonNull
  public final TextView itemClearLocation;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup; callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View itemClearLocationLine;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemUserOutAll;

  @NonNull
  public final View itemUserOutAllClick;

  @NonNull
  public final View itemUserOutAllLine;

  @NonNull
  public final TextView itemUserOutAllText;

  private ActivityCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBack, @NonNull TextView itemCancelAccount,
      @NonNull TextView itemClearLocation, @NonNull View itemClearLocationLine,
      @NonNull TextView itemTitle, @NonNull TextView itemUserOutAll,
      @NonNull View itemUserOutAllClick, @NonNull View itemUserOutAllLine,
      @NonNull TextView itemUserOutAllText) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemCancelAccount = itemCancelAccount;
    this.itemClearLocation = itemClearLocation;
    this.itemClearLocationLine = itemClearLocationLine;
    this.itemTitle = itemTitle;
    this.itemUserOutAll = itemUserOutAll;
    this.itemUserOutAllClick = itemUserOutAllClick;
    this.itemUserOutAllLine = itemUserOutAllLine;
    this.itemUserOutAllText = itemUserOutAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    // Attaching is done here rather than by the inflater, since inflate above always receives
    // false; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Break target: every failed lookup leaves the block with id set to the failing resource, and
    // the return inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_cancel_account;
      TextView itemCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemCancelAccount == null) {
        break missingId;
      }

      id = R.id.item_clear_location;
      TextView itemClearLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemClearLocation == null) {
        break missingId;
      }

      id = R.id.item_clear_location_line;
      View itemClearLocationLine = ViewBindings.findChildViewById(rootView, id);
      if (itemClearLocationLine == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_user_out_all;
      TextView itemUserOutAll = ViewBindings.findChildViewById(rootView, id);
      if (itemUserOutAll == null) {
        break missingId;
      }

      id = R.id.item_user_out_all_click;
      View itemUserOutAllClick = ViewBindings.findChildViewById(rootView, id);
      if (itemUserOutAllClick == null) {
        break missingId;
      }

      id = R.id.item_user_out_all_line;
      View itemUserOutAllLine = ViewBindings.findChildViewById(rootView, id);
      if (itemUserOutAllLine == null) {
        break missingId;
      }

      id = R.id.item_user_out_all_text;
      TextView itemUserOutAllText = ViewBindings.findChildViewById(rootView, id);
      if (itemUserOutAllText == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // makes bind throw ClassCastException.
      return new ActivityCancelAccountBinding((ConstraintLayout) rootView, itemBack,
          itemCancelAccount, itemClearLocation, itemClearLocationLine, itemTitle, itemUserOutAll,
          itemUserOutAllClick, itemUserOutAllLine, itemUserOutAllText);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message, so
    // a missing item_user_out_all_line is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
