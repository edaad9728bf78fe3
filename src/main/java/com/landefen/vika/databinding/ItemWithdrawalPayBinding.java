/*
 * Holds typed references to the views of the item_withdrawal_pay layout. Both inflate methods end
 * in bind, which resolves five children by id in a fixed order and builds one instance whose
 * fields never change afterwards. The root must be a ConstraintLayout and every id must resolve,
 * or bind throws rather than returning a partial object.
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

public final class ItemWithdrawalPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flower;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View itemBg;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView numberTv;

  private ItemWithdrawalPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView flower,
      @NonNull ImageView image, @NonNull View itemBg, @NonNull LinearLayout numberLayout,
      @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.flower = flower;
    this.image = image;
    this.itemBg = itemBg;
    this.numberLayout = numberLayout;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout_
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params for root;
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_withdrawal_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing id behind: if
    // flower and image resolve but item_bg does not, the message ends with a name of the form
    // package:id/item_bg.
    missingId: {
      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even after every child
      // resolved.
      return new ItemWithdrawalPayBinding((ConstraintLayout) rootView, flower, image, itemBg,
          numberLayout, numberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
