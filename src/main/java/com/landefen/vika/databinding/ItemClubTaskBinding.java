/*
 * Wraps the item_club_task layout in a holder for its progress bar and three text views. The
 * inflate overloads create the tree and delegate to bind. bind looks up each id under the root in
 * a fixed order and builds the holder only when all four are present; otherwise it throws. The
 * root must be a ConstraintLayout because bind casts it to that class.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemClubTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the rootView passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final TextView itemProgressText;

  @NonNull
  public final TextView itemRate;

  @NonNull
  public final TextView itemTitle;

  private ItemClubTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar itemProgress, @NonNull TextView itemProgressText,
      @NonNull TextView itemRate, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemProgress = itemProgress;
    this.itemProgressText = itemProgressText;
    this.itemRate = itemRate;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params and never attaches the view itself.
   * When attachToParent is true, addView runs on parent, so parent must then be non-null.
   */
  @NonNull
  public static ItemClubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_club_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup so a null result can break out of the labelled block with
   * the failing id still in place.
   */
  @NonNull
  public static ItemClubTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_progress;
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_progress_text;
      TextView itemProgressText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressText == null) {
        break missingId;
      }

      id = R.id.item_rate;
      TextView itemRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemClubTaskBinding((ConstraintLayout) rootView, itemProgress, itemProgressText,
          itemRate, itemTitle);
    }
    // For example, if item_progress and item_progress_text exist but item_rate does not, id still
    // holds R.id.item_rate. The message then ends in ":id/item_rate", and item_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
