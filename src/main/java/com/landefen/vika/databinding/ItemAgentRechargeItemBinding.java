/*
 * Holds typed references to the four children of the recharge sub-item layout: two images and two
 * text views. The `inflate` overloads create the layout, optionally add it to a parent, and always
 * finish with `bind`. `bind` checks each child id in turn and throws a `NullPointerException`
 * naming the first one that is missing.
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

public final class ItemAgentRechargeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCopy;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemText;

  /**
   * Private, so only `bind` can create an instance, and only after all four children were found.
   */
  private ItemAgentRechargeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCopy, @NonNull ImageView itemImage, @NonNull TextView itemNumber,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemCopy = itemCopy;
    this.itemImage = itemImage;
    this.itemNumber = itemNumber;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up layout params from
    // that parent. `bind` then works on the inflated root rather than the container.
    View root = inflater.inflate(R.layout.item_agent_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order copy, image, number, text, and the first null ends the search. For
   * example, if only `item_number` is absent, `id` holds `R.id.item_number` at the break, and the
   * message names that resource.
   */
  @NonNull
  public static ItemAgentRechargeItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_copy;
      ImageView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root is cast to `ConstraintLayout` only after all four children were found, so a root
      // of another type fails here with a `ClassCastException`.
      return new ItemAgentRechargeItemBinding((ConstraintLayout) rootView, itemCopy, itemImage,
          itemNumber, itemText);
    }
    // Converts the id left by the failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
