/*
 * Gives typed access to the views of the activity_rate layout. A caller gets an instance either
 * from inflate, which builds the view tree and passes its root to bind, or from bind on a tree
 * that is already inflated. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent. Any instance it returns therefore has every field set. The root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.chat.customview.StrokeTextView;

import com.landefen.vika.R;

/**
 * View binding for activity_rate.
 */
public final class ActivityRateBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final StrokeTextView itemRate;

  @NonNull
  public final StrokeTextView itemRoomRate;

  @NonNull
  public final StrokeTextView itemTask;

  /**
   * Declared as a plain View, so any widget that carries the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final ViewPager rateViewpager;

  private ActivityRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull StrokeTextView itemRate, @NonNull StrokeTextView itemRoomRate, @NonNull StrokeTextView itemTask, @NonNull View line, @NonNull RadioGroup radiogroup, @NonNull ViewPager rateViewpager) {
    this.rootView = rootView;
    this.back = back;
    this.itemRate = itemRate;
    this.itemRoomRate = itemRoomRate;
    this.itemTask = itemTask;
    this.line = line;
    this.radiogroup = radiogroup;
    this.rateViewpager = rateViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, because LayoutInflater returns the
    // parent rather than the new view when it attaches. If attachToParent is true and parent is
    // null, the addView call throws.
    View root = inflater.inflate(R.layout.activity_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to one shared error path, and id still holds the
    // last id tried. For example, if item_rate is absent, the break happens with id equal to
    // R.id.item_rate, and the later ids are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rate_viewpager;
      ViewPager rateViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rateViewpager == null) {
        break missingId;
      }

      return new ActivityRateBinding((ConstraintLayout) rootView, back, itemRate, itemRoomRate, itemTask, line, radiogroup, rateViewpager);
    }
    // Turns the numeric id into a readable resource name in package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
