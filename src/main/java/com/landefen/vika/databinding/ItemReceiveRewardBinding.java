/*
 * Binds the item_receive_reward layout, a ConstraintLayout root with two image views and one text
 * view, to typed final fields. The inflate overloads create the view tree and pass it to bind.
 * bind returns an instance only when all three children are present and otherwise throws
 * NullPointerException naming the first absent id.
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

public final class ItemReceiveRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final TextView itemReceiveBeanText;

  @NonNull
  public final ImageView itemReceivePic;

  /**
   * Reachable only from bind, so an instance never holds a null child reference.
   */
  private ItemReceiveRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemBg,
      @NonNull TextView itemReceiveBeanText, @NonNull ImageView itemReceivePic) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemReceiveBeanText = itemReceiveBeanText;
    this.itemReceivePic = itemReceivePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets the parent provide layout params. With
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemReceiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receive_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Example: if item_bg and item_receive_bean_text exist but item_receive_pic does not, id is
    // R.id.item_receive_pic at the break, and that is the name in the exception message.
    missingId: {
      id = R.id.item_bg;
      ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_receive_bean_text;
      TextView itemReceiveBeanText = ViewBindings.findChildViewById(rootView, id);
      if (itemReceiveBeanText == null) {
        break missingId;
      }

      id = R.id.item_receive_pic;
      ImageView itemReceivePic = ViewBindings.findChildViewById(rootView, id);
      if (itemReceivePic == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root has a
      // different type.
      return new ItemReceiveRewardBinding((ConstraintLayout) rootView, itemBg, itemReceiveBeanText,
          itemReceivePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
