/*
 * Binds the pop_beauty_select_change layout, whose root is a RadioGroup holding three RadioButtons
 * found by id. Both inflate overloads end in bind, which either builds a binding with all three
 * buttons or throws with the first id it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class PopBeautySelectChangeBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton itemFirst;

  @NonNull
  public final RadioButton itemSecond;

  @NonNull
  public final RadioButton itemThird;

  private PopBeautySelectChangeBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton itemFirst, @NonNull RadioButton itemSecond,
      @NonNull RadioButton itemThird) {
    this.rootView = rootView;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBeautySelectChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBeautySelectChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so the result is always this
    // layout's root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.pop_beauty_select_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBeautySelectChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing button, e.g.
    // R.id.item_second when the first lookup succeeds and the second returns null.
    missingId: {
      id = R.id.item_first;
      RadioButton itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.item_second;
      RadioButton itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.item_third;
      RadioButton itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RadioGroup; any other root type throws
      // ClassCastException here.
      return new PopBeautySelectChangeBinding((RadioGroup) rootView, itemFirst, itemSecond,
          itemThird);
    }
    // Converts the failing id to its resource name so that the NullPointerException message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
