/*
 * Wraps the room_gift_wish_item layout in typed fields: a price text, four tip icons, a gift
 * image, a name, a selection view and a Fresco wish image. An instance comes from inflate, which
 * builds the layout from its resource and passes the root to bind, or from bind called directly on
 * an existing root. bind looks up all nine children by ID in declaration order and calls the
 * private constructor only when every one exists, so the public fields are never null after
 * creation.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomGiftWishItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBeanNeed;

  @NonNull
  public final ImageView itemGiftTipsImage1;

  @NonNull
  public final ImageView itemGiftTipsImage2;

  @NonNull
  public final ImageView itemGiftTipsImage3;

  @NonNull
  public final ImageView itemGiftTipsImage4;

  /**
   * In the star item, item_imge is a SimpleDraweeView; here the same ID is bound as a plain
   * ImageView.
   */
  @NonNull
  public final ImageView itemImge;

  @NonNull
  public final TextView itemName;

  /**
   * A plain View, not the CheckBox used for this ID in the star item, so no checked-state API is
   * available through this field.
   */
  @NonNull
  public final View itemSelected;

  /**
   * The only Fresco drawee in this binding. It is looked up last, so a missing item_wish_image is
   * reported only after all the other views were found.
   */
  @NonNull
  public final SimpleDraweeView itemWishImage;

  private RoomGiftWishItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBeanNeed, @NonNull ImageView itemGiftTipsImage1,
      @NonNull ImageView itemGiftTipsImage2, @NonNull ImageView itemGiftTipsImage3,
      @NonNull ImageView itemGiftTipsImage4, @NonNull ImageView itemImge,
      @NonNull TextView itemName, @NonNull View itemSelected,
      @NonNull SimpleDraweeView itemWishImage) {
    this.rootView = rootView;
    this.itemBeanNeed = itemBeanNeed;
    this.itemGiftTipsImage1 = itemGiftTipsImage1;
    this.itemGiftTipsImage2 = itemGiftTipsImage2;
    this.itemGiftTipsImage3 = itemGiftTipsImage3;
    this.itemGiftTipsImage4 = itemGiftTipsImage4;
    this.itemImge = itemImge;
    this.itemName = itemName;
    this.itemSelected = itemSelected;
    this.itemWishImage = itemWishImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftWishItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the inflated root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_gift_wish_item, parent, false);
    // Attaching here rather than through the inflater means the root returned by inflate is the
    // item layout itself, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftWishItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // Every check stores its ID before the lookup, and a null result breaks out with id left at
    // that ID. For example, if only item_selected is missing, the first seven lookups succeed and
    // id ends at R.id.item_selected. item_wish_image is never looked up, and the message below
    // names item_selected.
    missingId: {
      id = R.id.item_bean_need;
      TextView itemBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemBeanNeed == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_1;
      ImageView itemGiftTipsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage1 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_2;
      ImageView itemGiftTipsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage2 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_3;
      ImageView itemGiftTipsImage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage3 == null) {
        break missingId;
      }

      id = R.id.item_gift_tips_image_4;
      ImageView itemGiftTipsImage4 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTipsImage4 == null) {
        break missingId;
      }

      id = R.id.item_imge;
      ImageView itemImge = ViewBindings.findChildViewById(rootView, id);
      if (itemImge == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_selected;
      View itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      id = R.id.item_wish_image;
      SimpleDraweeView itemWishImage = ViewBindings.findChildViewById(rootView, id);
      if (itemWishImage == null) {
        break missingId;
      }

      return new RoomGiftWishItemBinding((ConstraintLayout) rootView, itemBeanNeed,
          itemGiftTipsImage1, itemGiftTipsImage2, itemGiftTipsImage3, itemGiftTipsImage4, itemImge,
          itemName, itemSelected, itemWishImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
