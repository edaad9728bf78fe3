/*
 * Wraps one inflated item_room_rate_task_list row and keeps references to its three TextViews:
 * content, rate text and state text. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the three children by id and builds the holder, or throws with the name of
 * the first one it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemRoomRateTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvStateText;

  private ItemRoomRateTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvRateText, @NonNull TextView tvStateText) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvRateText = tvRateText;
    this.tvStateText = tvStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRateTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRateTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. It is attached below only when
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.item_room_rate_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRateTaskListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order is tv_content, tv_rate_text, tv_state_text. If tv_rate_text alone is missing,
    // tv_content resolves, the block exits with id at R.id.tv_rate_text, and the message names
    // that id.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_rate_text;
      TextView tvRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvRateText == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed; the three TextViews
      // were all found and checked non-null above.
      return new ItemRoomRateTaskListBinding((ConstraintLayout) rootView, tvContent, tvRateText,
          tvStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
