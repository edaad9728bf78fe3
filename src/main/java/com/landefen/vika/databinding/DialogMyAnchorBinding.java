/*
 * Binds the dialog_my_anchor layout, which holds seven day TextViews, previous and next month
 * labels around a month label, a Space guideline, a divider line, a RecyclerView, a title, a
 * total-time label and a nested ConstraintLayout. The inflate overloads produce the tree and pass
 * it to bind. bind resolves all sixteen children by id in declaration order and constructs the
 * binding only when none are missing, so every public field of an instance is non-null. The first
 * missing id is reported in a NullPointerException.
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

public final class DialogMyAnchorBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view handed to bind, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * day1 through day7 are seven separate fields bound from ids day_1 to day_7; there is no array
   * over them, so code that updates all seven must name each one.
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
   * Bound as a Space, so a layout that gives guideline any other view class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final Space guideline;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final View line;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout nested below the root, distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView totalTime;

  private DialogMyAnchorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4,
      @NonNull TextView day5, @NonNull TextView day6, @NonNull TextView day7,
      @NonNull Space guideline, @NonNull TextView lastMonth, @NonNull View line,
      @NonNull TextView month, @NonNull TextView nextMonth, @NonNull RecyclerView recyclerview,
      @NonNull TextView title, @NonNull ConstraintLayout topLayout, @NonNull TextView totalTime) {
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
    this.line = line;
    this.month = month;
    this.nextMonth = nextMonth;
    this.recyclerview = recyclerview;
    this.title = title;
    this.topLayout = topLayout;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and sized without a parent's layout params; the caller adds
    // getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so parent only supplies layout params; the
    // manual addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_my_anchor, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyAnchorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Order matters for the message: with day_4 and total_time both missing, lookups stop at
      // day_4 and that id is reported.
      id = R.id.day_1;
      // The lookup result is cast at the assignment, so an id bound to a view of another class
      // throws ClassCastException here rather than being reported as missing.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast is the last step that can
      // still throw.
      return new DialogMyAnchorBinding((ConstraintLayout) rootView, day1, day2, day3, day4, day5,
          day6, day7, guideline, lastMonth, line, month, nextMonth, recyclerview, title, topLayout,
          totalTime);
    }
    // id holds the value assigned just before the failing lookup; getResourceName turns it into
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
