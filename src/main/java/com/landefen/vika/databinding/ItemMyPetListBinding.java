/*
 * Binds the item_my_pet_list layout, whose root is a CardView, to six child views: an ImageView
 * and five TextViews. Callers either inflate, which creates the tree and calls bind, or call bind
 * on an existing view. bind resolves the six IDs in a fixed order and constructs the binding only
 * if every one is found, so the public fields can be read without null checks.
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

public final class ItemMyPetListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRenew;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemWear;

  /**
   * Private: bind is the one caller, and it passes only views it has already checked against null.
   */
  private ItemMyPetListBinding(@NonNull CardView rootView, @NonNull TextView itemBeanNeed,
      @NonNull ImageView itemIcon, @NonNull TextView itemName, @NonNull TextView itemRenew,
      @NonNull TextView itemTime, @NonNull TextView itemWear) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemRenew = itemRenew;
    this.itemTime = itemTime;
    this.itemWear = itemWear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout parameters type is used for the root, but the view is not
    // attached here. With attachToParent true, parent.addView does the attaching and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_my_pet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in order. If item_bean_need and item_icon exist but item_name does not,
    // the break leaves id as R.id.item_name and the last three lookups never run.
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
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

      id = R.id.item_renew;
      TextView itemRenew = ViewBindings.findChildViewById(rootView, id);
      if (itemRenew == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_wear;
      TextView itemWear = ViewBindings.findChildViewById(rootView, id);
      if (itemWear == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root passed in to be a
      // CardView.
      return new ItemMyPetListBinding((CardView) rootView, itemBeanNeed, itemIcon, itemName,
          itemRenew, itemTime, itemWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
