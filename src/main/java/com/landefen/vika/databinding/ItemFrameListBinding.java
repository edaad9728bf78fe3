/*
 * Binds the five child views of the item_frame_list layout, whose root is a CardView. Both inflate
 * overloads end in bind. bind finds the three TextViews and two ImageViews by id, throws on the
 * first one that is missing, and otherwise builds the binding around the root cast to CardView.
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

public final class ItemFrameListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final ImageView itemIcon;

  /**
   * itemIcon and itemIconWebp are separate ImageViews. Both are required, and each is kept as its
   * own reference.
   */
  @NonNull
  public final ImageView itemIconWebp;

  @NonNull
  public final TextView itemName;

  /**
   * Only bind calls this, after all five lookups succeeded, so every field is non-null.
   */
  private ItemFrameListBinding(@NonNull CardView rootView, @NonNull TextView itemBeanNeed,
      @NonNull TextView itemBtn, @NonNull ImageView itemIcon, @NonNull ImageView itemIconWebp,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
    this.itemBtn = itemBtn;
    this.itemIcon = itemIcon;
    this.itemIconWebp = itemIconWebp;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation. attachToParent set to true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run item_bean_need, item_btn, item_icon, item_icon_webp, item_name. For example, a
    // layout without item_icon throws naming item_icon, and neither image id after it is searched.
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      id = R.id.item_btn;
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_icon_webp;
      ImageView itemIconWebp = ViewBindings.findChildViewById(rootView, id);
      if (itemIconWebp == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. The three TextViews must be
      // passed in constructor order, since swapping them would still compile.
      return new ItemFrameListBinding((CardView) rootView, itemBeanNeed, itemBtn, itemIcon,
          itemIconWebp, itemName);
    }
    // The resource name of the failed id is placed in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
