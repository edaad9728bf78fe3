/*
 * Provides typed handles to the bag-detail row: an icon plus five text views for number, reason,
 * status, time and total. Rows come from the `inflate` overloads, which delegate to `bind`. `bind`
 * checks each id in turn and fails with the resource name of the first child it cannot find. Once
 * built, the binding only exposes the views it found; it does not fill them with data.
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

public final class ItemBagDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView total;

  /**
   * Private, so every instance comes from `bind` with all six children present.
   */
  private ItemBagDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView number, @NonNull TextView reason, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView total) {
    this.rootView = rootView;
    this.icon = icon;
    this.number = number;
    this.reason = reason;
    this.status = status;
    this.time = time;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done separately, so `bind`
    // receives the row root itself.
    View root = inflater.inflate(R.layout.item_bag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is icon, number, reason, status, time, total, and only the first missing child is
   * reported. For example, with `reason` and `total` both absent, the error names `reason`,
   * because the search stops there.
   */
  @NonNull
  public static ItemBagDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, with `id`
    // still holding the id of the failed lookup.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws.
      return new ItemBagDetailBinding((ConstraintLayout) rootView, icon, number, reason, status,
          time, total);
    }
    // `getResourceName` turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
