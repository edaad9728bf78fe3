/*
 * Binds the dialog_task_rate layout to typed fields: three StrokeTextView views, an inner
 * ConstraintLayout, a LinearLayout, a plain View and a ViewPager, under a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind. bind looks up the seven children by id
 * and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;

public final class DialogTaskRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrokeTextView itemRate;

  @NonNull
  public final StrokeTextView itemRoomRate;

  @NonNull
  public final StrokeTextView itemTask;

  /**
   * Found by id among the root's descendants, so it is a different ConstraintLayout from the one
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Kept as a plain View, so any view class under the line id satisfies the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout radiogroupTop;

  @NonNull
  public final ViewPager rateViewpager;

  private DialogTaskRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokeTextView itemRate, @NonNull StrokeTextView itemRoomRate,
      @NonNull StrokeTextView itemTask, @NonNull ConstraintLayout layout, @NonNull View line,
      @NonNull LinearLayout radiogroupTop, @NonNull ViewPager rateViewpager) {
    this.rootView = rootView;
    this.itemRate = itemRate;
    this.itemRoomRate = itemRoomRate;
    this.itemTask = itemTask;
    this.layout = layout;
    this.line = line;
    this.radiogroupTop = radiogroupTop;
    this.rateViewpager = rateViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root rather than parent;
    // attaching is then done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it on the first view not found and
    // skips the rest.
    missingId: {
      id = R.id.item_rate;
      StrokeTextView itemRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      id = R.id.item_room_rate;
      StrokeTextView itemRoomRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomRate == null) {
        break missingId;
      }

      id = R.id.item_task;
      StrokeTextView itemTask = ViewBindings.findChildViewById(rootView, id);
      if (itemTask == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radiogroup_top;
      LinearLayout radiogroupTop = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupTop == null) {
        break missingId;
      }

      id = R.id.rate_viewpager;
      ViewPager rateViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rateViewpager == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; casting a non-ConstraintLayout root throws
      // ClassCastException here, after the children were found.
      return new DialogTaskRateBinding((ConstraintLayout) rootView, itemRate, itemRoomRate,
          itemTask, layout, line, radiogroupTop, rateViewpager);
    }
    // getResourceName yields the package:id/entry name; if item_task and rate_viewpager are both
    // missing, item_task is reported, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
