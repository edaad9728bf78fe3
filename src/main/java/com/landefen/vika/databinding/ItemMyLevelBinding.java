/*
 * Wraps a view tree built from the item_my_level layout: a ConstraintLayout root and three child
 * views kept in final fields. Both inflate overloads build the tree and pass it to bind. bind
 * looks up each child by ID and is the only caller of the private constructor, so every field is
 * non-null once an instance exists.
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
import com.landefen.vika.chat.customview.StrokeTextView;

public final class ItemMyLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBean;

  @NonNull
  public final StrokeTextView itemLevel;

  @NonNull
  public final TextView itemRate;

  private ItemMyLevelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemBean,
      @NonNull StrokeTextView itemLevel, @NonNull TextView itemRate) {
    this.rootView = rootView;
    this.itemBean = itemBean;
    this.itemLevel = itemLevel;
    this.itemRate = itemRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view. Adding happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_bean;
      TextView itemBean = ViewBindings.findChildViewById(rootView, id);
      if (itemBean == null) {
        break missingId;
      }

      id = R.id.item_level;
      StrokeTextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_rate;
      TextView itemRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      return new ItemMyLevelBinding((ConstraintLayout) rootView, itemBean, itemLevel, itemRate);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null. For
    // example, it is R.id.item_level when item_bean was found but item_level was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
