/*
 * Binds the item_pet_list layout, whose root is a CardView, to three TextViews and an ImageView.
 * inflate creates the tree and passes it to bind, which resolves the four IDs in order. The
 * private constructor is called only when all four are present, so callers can read the public
 * fields without null checks.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemPetListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  private ItemPetListBinding(@NonNull CardView rootView, @NonNull TextView itemBeanNeed,
      @NonNull TextView itemBtn, @NonNull ImageView itemIcon, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
    this.itemBtn = itemBtn;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ItemPetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout parameters. When
    // attachToParent is true, addView below attaches the view and parent must be non-null.
    View root = inflater.inflate(R.layout.item_pet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in the order item_bean_need, item_btn, item_icon, item_name; the first missing one
      // ends the search.
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      id = R.id.item_btn;
      // itemBtn is typed TextView, so the view with that ID must be a TextView or a subclass, or
      // the assignment throws ClassCastException.
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemPetListBinding((CardView) rootView, itemBeanNeed, itemBtn, itemIcon, itemName);
    }
    // id holds the ID whose lookup failed, for example R.id.item_icon if the first two were found;
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
