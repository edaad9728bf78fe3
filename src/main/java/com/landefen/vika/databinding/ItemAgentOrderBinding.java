/*
 * Gives typed access to the item_agent_order layout: its ConstraintLayout root, a nested
 * ConstraintLayout and nineteen further child views. Either inflate overload produces the tree and
 * passes its root to bind, which finds all twenty child views by ID in field order and hands them
 * to the private constructor. A missing ID stops the lookups and raises NullPointerException with
 * the resource name, so an instance exists only when every view was found with its declared type.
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

public final class ItemAgentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root. Views nested in it are still found by bind, which searches
   * the whole tree below rootView.
   */
  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Like itemFailBg and itemInfoBg, declared as plain View, so bind accepts any widget class under
   * this ID.
   */
  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final TextView itemChannelText;

  @NonNull
  public final TextView itemFail;

  @NonNull
  public final View itemFailBg;

  @NonNull
  public final ImageView itemInfoArrow;

  @NonNull
  public final View itemInfoBg;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemOrderId;

  @NonNull
  public final TextView itemProduct;

  @NonNull
  public final TextView itemProductText;

  @NonNull
  public final TextView itemProofFail;

  @NonNull
  public final ImageView itemProofImage;

  @NonNull
  public final TextView itemProofText;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemSuccess;

  @NonNull
  public final TextView itemSuccessBg;

  @NonNull
  public final TextView itemTime;

  /**
   * Private, so instances are made only by bind after all twenty child views have been found.
   */
  private ItemAgentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expandLayout, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull TextView itemBtn, @NonNull TextView itemChannelText,
      @NonNull TextView itemFail, @NonNull View itemFailBg, @NonNull ImageView itemInfoArrow,
      @NonNull View itemInfoBg, @NonNull TextView itemNickname, @NonNull TextView itemOrderId,
      @NonNull TextView itemProduct, @NonNull TextView itemProductText,
      @NonNull TextView itemProofFail, @NonNull ImageView itemProofImage,
      @NonNull TextView itemProofText, @NonNull TextView itemStatus, @NonNull TextView itemSuccess,
      @NonNull TextView itemSuccessBg, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemBtn = itemBtn;
    this.itemChannelText = itemChannelText;
    this.itemFail = itemFail;
    this.itemFailBg = itemFailBg;
    this.itemInfoArrow = itemInfoArrow;
    this.itemInfoBg = itemInfoBg;
    this.itemNickname = itemNickname;
    this.itemOrderId = itemOrderId;
    this.itemProduct = itemProduct;
    this.itemProductText = itemProductText;
    this.itemProofFail = itemProofFail;
    this.itemProofImage = itemProofImage;
    this.itemProofText = itemProofText;
    this.itemStatus = itemStatus;
    this.itemSuccess = itemSuccess;
    this.itemSuccessBg = itemSuccessBg;
    this.itemTime = itemTime;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout attributes on the root element are dropped and the root is
   * returned unattached.
   */
  @NonNull
  public static ItemAgentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always gets attachToRoot false so the returned view is the layout root that bind
   * expects. parent is passed only for layout parameters, and it must be non-null when
   * attachToParent is true because addView is then called on it.
   */
  @NonNull
  public static ItemAgentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from expand_layout to item_time. For example, if item_order_id is
   * the first absent ID, the ten views before it are found, the rest are not searched, and the
   * exception names item_order_id.
   */
  @NonNull
  public static ItemAgentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id identifies the view that
      // was missing.
      id = R.id.expand_layout;
      // Each direct child of rootView is searched with findViewById in order, so when an ID occurs
      // more than once the match under the earliest child wins. rootView's own ID is not matched.
      ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_btn;
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_channel_text;
      TextView itemChannelText = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelText == null) {
        break missingId;
      }

      id = R.id.item_fail;
      TextView itemFail = ViewBindings.findChildViewById(rootView, id);
      if (itemFail == null) {
        break missingId;
      }

      id = R.id.item_fail_bg;
      View itemFailBg = ViewBindings.findChildViewById(rootView, id);
      if (itemFailBg == null) {
        break missingId;
      }

      id = R.id.item_info_arrow;
      ImageView itemInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoArrow == null) {
        break missingId;
      }

      id = R.id.item_info_bg;
      View itemInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBg == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_order_id;
      TextView itemOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderId == null) {
        break missingId;
      }

      id = R.id.item_product;
      TextView itemProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemProduct == null) {
        break missingId;
      }

      id = R.id.item_product_text;
      TextView itemProductText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductText == null) {
        break missingId;
      }

      id = R.id.item_proof_fail;
      TextView itemProofFail = ViewBindings.findChildViewById(rootView, id);
      if (itemProofFail == null) {
        break missingId;
      }

      id = R.id.item_proof_image;
      ImageView itemProofImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProofImage == null) {
        break missingId;
      }

      id = R.id.item_proof_text;
      TextView itemProofText = ViewBindings.findChildViewById(rootView, id);
      if (itemProofText == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_success;
      TextView itemSuccess = ViewBindings.findChildViewById(rootView, id);
      if (itemSuccess == null) {
        break missingId;
      }

      id = R.id.item_success_bg;
      TextView itemSuccessBg = ViewBindings.findChildViewById(rootView, id);
      if (itemSuccessBg == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given the root of a
      // different kind of layout.
      return new ItemAgentOrderBinding((ConstraintLayout) rootView, expandLayout, itemAvatar,
          itemAvatarBg, itemBtn, itemChannelText, itemFail, itemFailBg, itemInfoArrow, itemInfoBg,
          itemNickname, itemOrderId, itemProduct, itemProductText, itemProofFail, itemProofImage,
          itemProofText, itemStatus, itemSuccess, itemSuccessBg, itemTime);
    }
    // Converts the stored numeric ID to its full resource name, such as
    // com.landefen.vika:id/item_order_id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Any other absent ID is named only on a later bind,
    // once the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
