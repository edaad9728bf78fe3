/*
 * Binds an item layout rooted at a ConstraintLayout to four child views: beanNeed, image, name and
 * rate. inflate inflates without attaching, adds the root to the parent only when asked, and then
 * calls bind. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find, so a binding exists only when all four are present.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemRoomBlindTodayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView beanNeed;

  public final ImageView image;

  public final TextView name;

  public final TextView rate;

  private ItemRoomBlindTodayBinding(ConstraintLayout rootView, TextView beanNeed, ImageView image,
      TextView name, TextView rate) {
    this.rootView = rootView;
    this.beanNeed = beanNeed;
    this.image = image;
    this.name = name;
    this.rate = rate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRoomBlindTodayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRoomBlindTodayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view manually keeps root as the row itself, which is what bind
    // must search.
    View root = inflater.inflate(R.layout.item_room_blind_today, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRoomBlindTodayBinding bind(View rootView) {
    // Id of the view currently looked up, reported if it is missing
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the absent view,
    // so the throw below can name it; only a full set of lookups reaches the return.
    missingId: {
      // 0: beanNeed
      id = R.id.bean_need;
      TextView beanNeed = ViewBindings.findChildViewById(rootView, id);
      if (beanNeed == null) {
        break missingId;
      }

      // 1: image
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // 2: name
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // 3: rate
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemRoomBlindTodayBinding((ConstraintLayout) rootView, beanNeed, image, name, rate);
    }
    // getResourceName converts the numeric id into its resource name for the message; only a break
    // reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
