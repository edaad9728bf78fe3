/*
 * Gives typed access to the fifteen views of the dialog_chat_recharge layout, under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id in a fixed order, from avatar to tittle. It fails on the first one it
 * can't find, so a binding only exists once every field has its view. The private constructor just
 * copies those views into public final fields, which callers read directly. The constructor's
 * parameters must stay in step with the fields and with the argument list in bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogChatRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  public final TextView bean;

  @NonNull
  public final TextView btnPay;

  /**
   * Like bean, this field is not annotated, but bind's null check means it is never null in a
   * returned binding.
   */
  public final TextView customBean;

  @NonNull
  public final View customBeanBg;

  @NonNull
  public final TextView customBeanD;

  @NonNull
  public final EditText customBeanEdit;

  @NonNull
  public final TextView customBeanRate;

  @NonNull
  public final View editLine;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView payAreaCountry;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is a ConstraintLayout found by id below the root, so it is a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final TextView tittle;

  /**
   * The parameter order is positional and must match the argument order in bind. Several
   * parameters share a type: bean, btnPay, customBean and the others are all TextView. Swapping
   * two of them would still compile but would bind the wrong views.
   */
  private DialogChatRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull TextView bean, @NonNull TextView btnPay,
      @NonNull TextView customBean, @NonNull View customBeanBg, @NonNull TextView customBeanD,
      @NonNull EditText customBeanEdit, @NonNull TextView customBeanRate, @NonNull View editLine,
      @NonNull TextView nickname, @NonNull TextView payAreaCountry,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout rootBg,
      @NonNull TextView tittle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.bean = bean;
    this.btnPay = btnPay;
    this.customBean = customBean;
    this.customBeanBg = customBeanBg;
    this.customBeanD = customBeanD;
    this.customBeanEdit = customBeanEdit;
    this.customBeanRate = customBeanRate;
    this.editLine = editLine;
    this.nickname = nickname;
    this.payAreaCountry = payAreaCountry;
    this.recyclerview = recyclerview;
    this.rootBg = rootBg;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller gets a detached tree whose root layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view returned is the layout root that bind expects.
    // Attaching is done by hand below, and it needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_chat_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declared order, and each one records its id first. If both
    // custom_bean_edit and nickname were absent, the break at custom_bean_edit would come first.
    // The message would then name custom_bean_edit only.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.bean;
      TextView bean = ViewBindings.findChildViewById(rootView, id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.custom_bean;
      TextView customBean = ViewBindings.findChildViewById(rootView, id);
      if (customBean == null) {
        break missingId;
      }

      id = R.id.custom_bean_bg;
      View customBeanBg = ViewBindings.findChildViewById(rootView, id);
      if (customBeanBg == null) {
        break missingId;
      }

      id = R.id.custom_bean_d;
      TextView customBeanD = ViewBindings.findChildViewById(rootView, id);
      if (customBeanD == null) {
        break missingId;
      }

      id = R.id.custom_bean_edit;
      EditText customBeanEdit = ViewBindings.findChildViewById(rootView, id);
      if (customBeanEdit == null) {
        break missingId;
      }

      id = R.id.custom_bean_rate;
      TextView customBeanRate = ViewBindings.findChildViewById(rootView, id);
      if (customBeanRate == null) {
        break missingId;
      }

      id = R.id.edit_line;
      View editLine = ViewBindings.findChildViewById(rootView, id);
      if (editLine == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pay_area_country;
      TextView payAreaCountry = ViewBindings.findChildViewById(rootView, id);
      if (payAreaCountry == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.root_bg;
      // The generic lookup infers ConstraintLayout from the target variable. A view with this id
      // of another type would fail the cast here instead of returning null.
      ConstraintLayout rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups return non-null views. The root cast
      // happens last, so a wrong root type is reported only after every child has been found.
      return new DialogChatRechargeBinding((ConstraintLayout) rootView, avatar, avatarBg, bean,
          btnPay, customBean, customBeanBg, customBeanD, customBeanEdit, customBeanRate, editLine,
          nickname, payAreaCountry, recyclerview, rootBg, tittle);
    }
    // getResourceName turns the stored int into the full resource name. That makes the message
    // readable without looking the number up in R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
