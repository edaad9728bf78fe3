/*
 * Gives typed access to the arrow, background, image and text switcher inside the index_ann_view
 * layout, whose root is a ConstraintLayout. Both inflate overloads funnel into bind. bind looks up
 * each child by id and either returns a binding holding all four or throws, naming the first one
 * it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class IndexAnnViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextSwitcher switcher;

  private IndexAnnViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View bg, @NonNull ImageView image, @NonNull TextSwitcher switcher) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bg = bg;
    this.image = image;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexAnnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexAnnViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent supplies
    // layout parameters but the addView below does the attaching; a true attachToParent with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.index_ann_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexAnnViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id set to the first missing view;
    // if arrow is found but bg is not, the message names bg, and image and switcher are never
    // searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.switcher;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view with another root type throws
      // ClassCastException.
      return new IndexAnnViewBinding((ConstraintLayout) rootView, arrow, bg, image, switcher);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
