/*
 * Binds the item_setting_my_performance layout: eight required views under a ConstraintLayout
 * root, held in final public fields. inflate creates the tree, and bind resolves each id in
 * declaration order, stopping at the first one not found and throwing with its resource name.
 * Otherwise the private constructor stores every reference. It shares the ids gift_count,
 * item_gift_bean_need, item_gift_image, item_gift_name, item_info_layout, item_name and line with
 * ItemSettingAnchorPerformanceBinding, but requires item_delete instead of item_bag and item_send.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemSettingMyPerformanceBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemGiftBeanNeed;

  @NonNull
  public final ImageView itemGiftImage;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final LinearLayout itemInfoLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final View line;

  private ItemSettingMyPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftCount, @NonNull TextView itemDelete, @NonNull TextView itemGiftBeanNeed,
      @NonNull ImageView itemGiftImage, @NonNull TextView itemGiftName,
      @NonNull LinearLayout itemInfoLayout, @NonNull TextView itemName, @NonNull View line) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.itemDelete = itemDelete;
    this.itemGiftBeanNeed = itemGiftBeanNeed;
    this.itemGiftImage = itemGiftImage;
    this.itemGiftName = itemGiftName;
    this.itemInfoLayout = itemInfoLayout;
    this.itemName = itemName;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no parent to turn them into
   * LayoutParams until the view is added to one.
   */
  @NonNull
  public static ItemSettingMyPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMyPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the new item rather than parent.
    View root = inflater.inflate(R.layout.item_setting_my_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMyPerformanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      // If the view under item_delete is not a TextView, this assignment throws ClassCastException
      // rather than yielding null.
      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_gift_bean_need;
      TextView itemGiftBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftBeanNeed == null) {
        break missingId;
      }

      id = R.id.item_gift_image;
      ImageView itemGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftImage == null) {
        break missingId;
      }

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_info_layout;
      LinearLayout itemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Runs only after all eight lookups have succeeded.
      return new ItemSettingMyPerformanceBinding((ConstraintLayout) rootView, giftCount, itemDelete,
          itemGiftBeanNeed, itemGiftImage, itemGiftName, itemInfoLayout, itemName, line);
    }
    // getResourceName yields a name like <package>:id/item_delete, and it throws
    // Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
