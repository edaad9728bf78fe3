/*
 * Resolves five views of the item_withdrawal_type layout, two ImageViews and three TextViews, into
 * the final fields of one object. Both inflate overloads delegate to bind, which checks every id
 * before constructing. An instance therefore exists only when all five views are present under a
 * ConstraintLayout root.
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

public final class ItemWithdrawalTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCheckbox;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemIntro;

  @NonNull
  public final TextView itemTips;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so bind, which has already rejected missing views, is the only way to build an
   * instance.
   */
  private ItemWithdrawalTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCheckbox, @NonNull ImageView itemImage, @NonNull TextView itemIntro,
      @NonNull TextView itemTips, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemImage = itemImage;
    this.itemIntro = itemIntro;
    this.itemTips = itemTips;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root's layout_
    // attributes then produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdrawal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label block lets a failed lookup jump straight to the error path with id still set. If
    // only item_tips were absent, three lookups succeed, id holds R.id.item_tips, and the message
    // ends with its package:id/item_tips name.
    missingId: {
      id = R.id.item_checkbox;
      ImageView itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_intro;
      TextView itemIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemIntro == null) {
        break missingId;
      }

      id = R.id.item_tips;
      TextView itemTips = ViewBindings.findChildViewById(rootView, id);
      if (itemTips == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemWithdrawalTypeBinding((ConstraintLayout) rootView, itemCheckbox, itemImage,
          itemIntro, itemTips, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
