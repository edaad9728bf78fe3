/*
 * Binds the dialog_start_live_time layout to typed fields: a ConstraintLayout root, a
 * RoomStartLiveWheelView, a LinearLayout and four text views. inflate creates the layout and
 * passes it to bind. bind looks up the six children by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomStartLiveWheelView;

public final class DialogStartLiveTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView save;

  /**
   * Typed as RoomStartLiveWheelView, so the view under start_time must be that class or a
   * subclass; findChildViewById's generic result is cast on assignment, and a mismatch surfaces as
   * ClassCastException.
   */
  @NonNull
  public final RoomStartLiveWheelView startTime;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private DialogStartLiveTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTime,
      @NonNull TextView save, @NonNull RoomStartLiveWheelView startTime,
      @NonNull LinearLayout timeLayout, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.save = save;
    this.startTime = startTime;
    this.timeLayout = timeLayout;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartLiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartLiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the layout's own root, then attaches by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_start_live_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartLiveTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so breaking out leaves id holding the first missing view;
    // lookups run end_time, save, start_time, time_layout, tips, title.
    missingId: {
      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.start_time;
      RoomStartLiveWheelView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogStartLiveTimeBinding((ConstraintLayout) rootView, endTime, save, startTime,
          timeLayout, tips, title);
    }
    // Resolves the int id to its package:id/entry name; with both save and tips missing, only save
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
