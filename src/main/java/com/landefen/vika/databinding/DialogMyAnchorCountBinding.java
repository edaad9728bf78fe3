/*
 * Binds the dialog_my_anchor_count layout: seven day TextViews, previous and next month labels
 * around a month label, a Space guideline, a RecyclerView, a title and a nested ConstraintLayout.
 * It reads the same ids as DialogMyAnchorBinding except line and total_time, which are not looked
 * up here, so the two bindings cannot be used in place of each other. bind finds the fourteen
 * children in order and builds an instance only when all are present. The first absent id is
 * reported as a NullPointerException.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogMyAnchorCountBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * day1 to day7 come from ids day_1 to day_7, one field each, in the same order bind checks them.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  /**
   * Declared as a Space; if the layout gives guideline another view class, bind throws
   * ClassCastException at that lookup.
   */
  @NonNull
  public final Space guideline;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  /**
   * Nested ConstraintLayout found by id top_layout; it is separate from the root view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private DialogMyAnchorCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4,
      @NonNull TextView day5, @NonNull TextView day6, @NonNull TextView day7,
      @NonNull Space guideline, @NonNull TextView lastMonth, @NonNull TextView month,
      @NonNull TextView nextMonth, @NonNull RecyclerView recyclerview, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.guideline = guideline;
    this.lastMonth = lastMonth;
    this.month = month;
    this.nextMonth = nextMonth;
    this.recyclerview = recyclerview;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyAnchorCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps unresolved layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyAnchorCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only reads parent's layout params; attaching is left
    // to the explicit addView.
    View root = inflater.inflate(R.layout.dialog_my_anchor_count, parent, false);
    // Requesting attachment with a null parent makes addView throw, so a parent is required
    // whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyAnchorCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Checks run top to bottom; if day_1 and top_layout were both absent, the exception would
      // name day_1.
      id = R.id.day_1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day_7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Space guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.last_month;
      TextView lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.next_month;
      TextView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      // Only reached when all fourteen lookups returned views; the root cast can still fail if the
      // layout root is not a ConstraintLayout.
      return new DialogMyAnchorCountBinding((ConstraintLayout) rootView, day1, day2, day3, day4,
          day5, day6, day7, guideline, lastMonth, month, nextMonth, recyclerview, title,
          topLayout);
    }
    // The resource name of the last id tried identifies exactly the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
