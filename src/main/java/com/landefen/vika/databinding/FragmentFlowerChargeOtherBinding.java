/*
 * Binds the fragment_flower_charge_other layout: agreement texts and a checkbox, an avatar,
 * nickname and id texts, pay and cancel texts, a RecyclerView, and the plain views agreementBg,
 * line3 and line4. The inflate overloads build the tree and call bind, which checks fourteen
 * children in order and hands them to the private constructor. Every field is final, so the
 * binding reflects the tree as it was at bind time. A missing child aborts binding with an
 * exception naming its id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentFlowerChargeOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility or background apply without a
   * cast.
   */
  @NonNull
  public final View agreementBg;

  /**
   * The only CheckBox here; the agreement's checked state is read and set through this reference.
   */
  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final ImageView avatar;

  /**
   * A TextView, not a Button. Click handling is attached through View.setOnClickListener like on
   * any view.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView exchargeRecyclerview;

  /**
   * Holds the TextView with R.id.id. Its name matches the int lookup variable in bind, so bind
   * keeps it under another local name.
   */
  @NonNull
  public final TextView id;

  /**
   * line3 and line4 are plain Views with no typed methods beyond View.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView ruleTitle;

  /**
   * Private and only called from bind, so every argument here has been found and is non-null.
   */
  private FragmentFlowerChargeOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View agreementBg, @NonNull CheckBox agreementCheckbox,
      @NonNull TextView agreementText, @NonNull TextView agreementTitle, @NonNull ImageView avatar,
      @NonNull TextView btnPay, @NonNull TextView cancel,
      @NonNull RecyclerView exchargeRecyclerview, @NonNull TextView id, @NonNull View line3,
      @NonNull View line4, @NonNull TextView nickname, @NonNull TextView ruleText,
      @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.agreementBg = agreementBg;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementText = agreementText;
    this.agreementTitle = agreementTitle;
    this.avatar = avatar;
    this.btnPay = btnPay;
    this.cancel = cancel;
    this.exchargeRecyclerview = exchargeRecyclerview;
    this.id = id;
    this.line3 = line3;
    this.line4 = line4;
    this.nickname = nickname;
    this.ruleText = ruleText;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowerChargeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowerChargeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only provides LayoutParams, and the flag
    // below decides whether the root is added.
    View root = inflater.inflate(R.layout.fragment_flower_charge_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowerChargeOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Fourteen lookups follow in this fixed order, and binding stops at the first one that
      // fails.
      id = R.id.agreement_bg;
      View agreementBg = ViewBindings.findChildViewById(rootView, id);
      if (agreementBg == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.agreement_title;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.excharge_recyclerview;
      RecyclerView exchargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (exchargeRecyclerview == null) {
        break missingId;
      }

      // Here id is both the lookup variable and the resource R.id.id, so the found view is stored
      // as id_ to avoid clashing with int id.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise this cast throws ClassCastException even
      // though all fourteen children were found.
      return new FragmentFlowerChargeOtherBinding((ConstraintLayout) rootView, agreementBg,
          agreementCheckbox, agreementText, agreementTitle, avatar, btnPay, cancel,
          exchargeRecyclerview, id_, line3, line4, nickname, ruleText, ruleTitle);
    }
    // Only the first failure is reported. For example, if both line3 and nickname are absent, the
    // break happens at line3, so the message names line3 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
