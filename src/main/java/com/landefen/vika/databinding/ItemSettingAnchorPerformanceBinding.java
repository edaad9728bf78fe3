/*
 * Gives typed, final references to the nine views of the item_setting_anchor_performance layout
 * and to its ConstraintLayout root. Inflation passes the new tree to bind, which checks
 * gift_count, item_bag, item_gift_bean_need, item_gift_image, item_gift_name, item_info_layout,
 * item_name, item_send and line in that order. The first one absent stops the search, and its name
 * goes into the thrown exception. Only a complete set reaches the private constructor, so a built
 * instance never holds a null view.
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

/**
 * Differs from ItemSettingMyPerformanceBinding by holding itemBag and itemSend where that class
 * has itemDelete.
 */
public final class ItemSettingAnchorPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView itemBag;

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
  public final TextView itemSend;

  /**
   * line is typed as plain View, so only View methods such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Private, so callers obtain instances only through bind or the inflate overloads.
   */
  private ItemSettingAnchorPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftCount, @NonNull TextView itemBag, @NonNull TextView itemGiftBeanNeed,
      @NonNull ImageView itemGiftImage, @NonNull TextView itemGiftName,
      @NonNull LinearLayout itemInfoLayout, @NonNull TextView itemName, @NonNull TextView itemSend,
      @NonNull View line) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.itemBag = itemBag;
    this.itemGiftBeanNeed = itemGiftBeanNeed;
    this.itemGiftImage = itemGiftImage;
    this.itemGiftName = itemGiftName;
    this.itemInfoLayout = itemInfoLayout;
    this.itemName = itemName;
    this.itemSend = itemSend;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingAnchorPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it. A parent
   * given with attachToParent false still lets inflation derive the root's LayoutParams from it.
   */
  @NonNull
  public static ItemSettingAnchorPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the item root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_setting_anchor_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAnchorPerformanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step records id before searching, so after a break id names exactly the view not
      // found. For example, if item_name is missing, gift_count through item_info_layout were
      // found and item_name is reported.
      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.item_bag;
      TextView itemBag = ViewBindings.findChildViewById(rootView, id);
      if (itemBag == null) {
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

      id = R.id.item_send;
      TextView itemSend = ViewBindings.findChildViewById(rootView, id);
      if (itemSend == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout.
      return new ItemSettingAnchorPerformanceBinding((ConstraintLayout) rootView, giftCount, itemBag,
          itemGiftBeanNeed, itemGiftImage, itemGiftName, itemInfoLayout, itemName, itemSend, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
