/*
 * Binds the dialog_custom_recharge_confirm layout, whose ConstraintLayout root holds an avatar
 * image and cancel and confirm texts. It also holds diamond price, nickname, number, price, title
 * and uid texts, plus a plain View named line2. inflate builds the tree and delegates to bind.
 * bind resolves all ten children by ID in a fixed order and only then constructs the binding. A
 * single missing child makes bind throw with that ID's name, so no partial binding exists.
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

/**
 * View binding for dialog_custom_recharge_confirm.
 */
public final class DialogCustomRechargeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView diamondPriceTv;

  /**
   * line2 is kept as a plain View, so any view class under that ID satisfies bind.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uidTv;

  private DialogCustomRechargeConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView diamondPriceTv, @NonNull View line2, @NonNull TextView nickNameTv, @NonNull TextView numberTv, @NonNull TextView priceTv, @NonNull TextView title, @NonNull TextView uidTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancel = cancel;
    this.confirm = confirm;
    this.diamondPriceTv = diamondPriceTv;
    this.line2 = line2;
    this.nickNameTv = nickNameTv;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
    this.title = title;
    this.uidTv = uidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the inflater has no container to build layout params for, and the root's
    // layout_ attributes are dropped. Passing the parent keeps them even though attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.dialog_custom_recharge_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomRechargeConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in the order avatar, cancel, confirm, diamond_price_tv, line2, nick_name_tv,
    // number_tv, price_tv, title, uid_tv, and the first null ends the block.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.diamond_price_tv;
      TextView diamondPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (diamondPriceTv == null) {
        break missingId;
      }

      id = R.id.line2;
      // Because the target type is View, this lookup can fail only when the ID is absent, never on
      // type.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uid_tv;
      TextView uidTv = ViewBindings.findChildViewById(rootView, id);
      if (uidTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all ten children are found. So a wrong
      // root type combined with a missing child reports the missing ID rather than a
      // ClassCastException.
      return new DialogCustomRechargeConfirmBinding((ConstraintLayout) rootView, avatar, cancel, confirm, diamondPriceTv, line2, nickNameTv, numberTv, priceTv, title, uidTv);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not in the resources this
    // root view sees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
