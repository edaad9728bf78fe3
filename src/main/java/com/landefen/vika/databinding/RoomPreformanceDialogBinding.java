/*
 * Binds the R.layout.room_preformance_dialog layout, rooted at a ConstraintLayout, to seven typed
 * fields, one of them a StrokeTextView from the app's chat.customview package. Instances come from
 * inflate, which inflates the layout and passes the root to bind, or from bind on a root inflated
 * elsewhere. bind checks the seven IDs in a fixed order and builds the binding only when all are
 * found, otherwise throwing a NullPointerException that names the first missing ID.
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
import com.landefen.vika.chat.customview.StrokeTextView;

public final class RoomPreformanceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  /**
   * Declared as StrokeTextView, so the level element in the layout must be that class or a
   * subclass; a plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final StrokeTextView level;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYaoqing;

  private RoomPreformanceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView content, @NonNull StrokeTextView level,
      @NonNull View line, @NonNull TextView nickName, @NonNull TextView tvSure,
      @NonNull TextView tvYaoqing) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.level = level;
    this.line = line;
    this.nickName = nickName;
    this.tvSure = tvSure;
    this.tvYaoqing = tvYaoqing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPreformanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPreformanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so it only shapes the root's layout params;
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_preformance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPreformanceDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Lookup order only shows in the error: with both level and nick_name missing, the message
      // names level, because it is tried first.
      id = R.id.level;
      StrokeTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_yaoqing;
      TextView tvYaoqing = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoqing == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new RoomPreformanceDialogBinding((ConstraintLayout) rootView, avatar, content, level,
          line, nickName, tvSure, tvYaoqing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
