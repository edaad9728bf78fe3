/*
 * Turns the item_mix_gift layout into a ConstraintLayout tree and holds typed references to five
 * of its child views. Both inflate overloads hand their root to bind, so every instance comes from
 * bind. bind looks the views up by id and throws a NullPointerException naming the first id it
 * cannot find. getRoot returns the tree for adding to a parent.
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

public final class ItemMixGiftBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so callers reach the root only through getRoot, whose
   * narrowed return type spares them a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrokeTextView bean;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView giftBg;

  @NonNull
  public final StrokeTextView name;

  @NonNull
  public final TextView number;

  private ItemMixGiftBinding(@NonNull ConstraintLayout rootView, @NonNull StrokeTextView bean,
      @NonNull ImageView gift, @NonNull ImageView giftBg, @NonNull StrokeTextView name,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.bean = bean;
    this.gift = gift;
    this.giftBg = giftBg;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so it only supplies LayoutParams for the
    // root. Attaching is done separately below, so a true flag with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_mix_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in field order. If bean is found but gift is not, the break fires while id
    // equals R.id.gift. giftBg, name and number are then never searched, and the message names
    // gift.
    missingId: {
      id = R.id.bean;
      // The generic result is cast to StrokeTextView at this assignment, so a view under R.id.bean
      // of another class throws ClassCastException rather than yielding null.
      StrokeTextView bean = ViewBindings.findChildViewById(rootView, id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.gift_bg;
      ImageView giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.name;
      StrokeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // root inflated from a layout with a different top element.
      return new ItemMixGiftBinding((ConstraintLayout) rootView, bean, gift, giftBg, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
