/*
 * Binds the item_withdrawal_record layout: eighteen child views, among them a nested
 * ConstraintLayout and a Guideline, are resolved by id and kept in final public fields next to the
 * private root. inflate builds the view tree and hands it to bind. bind alone calls the private
 * constructor, and only after every lookup has succeeded, so a returned instance never holds a
 * null field. A layout missing any id, or whose root is not a ConstraintLayout, makes bind throw.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemWithdrawalRecordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view carrying expand_layout must be one; any other type
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final TextView itemChannelText;

  @NonNull
  public final TextView itemChat;

  @NonNull
  public final TextView itemConfirm;

  @NonNull
  public final TextView itemFail;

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
  public final ImageView itemProofImage;

  @NonNull
  public final TextView itemProofText;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  /**
   * A Guideline from the constraint library; bind requires it like any other child, so removing it
   * from the layout makes binding throw.
   */
  @NonNull
  public final Guideline rightGuide;

  /**
   * Receives views that bind has already checked for null, in the same order as the lookups. Many
   * parameters share the type TextView, so swapping two arguments would still compile yet put
   * views in the wrong fields.
   */
  private ItemWithdrawalRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expandLayout, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull TextView itemChannelText, @NonNull TextView itemChat,
      @NonNull TextView itemConfirm, @NonNull TextView itemFail, @NonNull ImageView itemInfoArrow,
      @NonNull View itemInfoBg, @NonNull TextView itemNickname, @NonNull TextView itemOrderId,
      @NonNull TextView itemProduct, @NonNull TextView itemProductText,
      @NonNull ImageView itemProofImage, @NonNull TextView itemProofText,
      @NonNull TextView itemStatus, @NonNull TextView itemTime, @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemChannelText = itemChannelText;
    this.itemChat = itemChat;
    this.itemConfirm = itemConfirm;
    this.itemFail = itemFail;
    this.itemInfoArrow = itemInfoArrow;
    this.itemInfoBg = itemInfoBg;
    this.itemNickname = itemNickname;
    this.itemOrderId = itemOrderId;
    this.itemProduct = itemProduct;
    this.itemProductText = itemProductText;
    this.itemProofImage = itemProofImage;
    this.itemProofText = itemProofText;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; the covariant return type spares callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout_
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only contributes layout params; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and stop at the first failure, so with several ids absent
    // only the earliest is reported: if item_chat and item_time were both missing, the exception
    // names item_chat and item_time is never searched.
    missingId: {
      id = R.id.expand_layout;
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

      id = R.id.item_channel_text;
      TextView itemChannelText = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelText == null) {
        break missingId;
      }

      id = R.id.item_chat;
      TextView itemChat = ViewBindings.findChildViewById(rootView, id);
      if (itemChat == null) {
        break missingId;
      }

      id = R.id.item_confirm;
      TextView itemConfirm = ViewBindings.findChildViewById(rootView, id);
      if (itemConfirm == null) {
        break missingId;
      }

      id = R.id.item_fail;
      TextView itemFail = ViewBindings.findChildViewById(rootView, id);
      if (itemFail == null) {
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

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, and it runs
      // only after all eighteen lookups succeed.
      return new ItemWithdrawalRecordBinding((ConstraintLayout) rootView, expandLayout, itemAvatar,
          itemAvatarBg, itemChannelText, itemChat, itemConfirm, itemFail, itemInfoArrow, itemInfoBg,
          itemNickname, itemOrderId, itemProduct, itemProductText, itemProofImage, itemProofText,
          itemStatus, itemTime, rightGuide);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
