/*
 * Binds the plus dialog layout: a ConstraintLayout root holding two ImageViews, three TextViews
 * and a MotionLayout, each kept in a final field. inflate builds the tree and calls bind. bind
 * resolves the six ids in the order close, close_bg, dynamic, motion_layout, my_room, start_live.
 * It either builds the binding or throws, naming the first id it could not find. Here start_live
 * is typed as a TextView, while the main screen binding types its start_live as an ImageView, so
 * each binding expects the widget type of its own layout.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class MainDialogFragmentPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeBg;

  @NonNull
  public final TextView dynamic;

  /**
   * The MotionLayout is a child found by id, a separate view from the root, which is typed as a
   * ConstraintLayout.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView myRoom;

  @NonNull
  public final TextView startLive;

  private MainDialogFragmentPlusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView closeBg, @NonNull TextView dynamic, @NonNull MotionLayout motionLayout,
      @NonNull TextView myRoom, @NonNull TextView startLive) {
    this.rootView = rootView;
    this.close = close;
    this.closeBg = closeBg;
    this.dynamic = dynamic;
    this.motionLayout = motionLayout;
    this.myRoom = myRoom;
    this.startLive = startLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogFragmentPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the dialog root is created detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogFragmentPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.main_dialog_fragment_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogFragmentPlusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if dynamic is absent: close and close_bg have already been found, id is
    // R.id.dynamic at the break, and the thrown message ends with that id's name.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_bg;
      ImageView closeBg = ViewBindings.findChildViewById(rootView, id);
      if (closeBg == null) {
        break missingId;
      }

      id = R.id.dynamic;
      TextView dynamic = ViewBindings.findChildViewById(rootView, id);
      if (dynamic == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.my_room;
      TextView myRoom = ViewBindings.findChildViewById(rootView, id);
      if (myRoom == null) {
        break missingId;
      }

      id = R.id.start_live;
      // The found view is assigned to a TextView. If the layout's start_live element were some
      // other widget, this assignment would throw ClassCastException.
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout or a subclass of
      // it.
      return new MainDialogFragmentPlusBinding((ConstraintLayout) rootView, close, closeBg,
          dynamic, motionLayout, myRoom, startLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, so the caller sees which
    // required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
