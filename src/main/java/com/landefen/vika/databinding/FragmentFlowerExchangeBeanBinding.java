/*
 * Binds the fragment_flower_exchange_bean layout: an agreement area with a checkbox, a bean text,
 * a pay text, a RecyclerView with a background view, plain line views, and rule texts. inflate
 * builds the tree and calls bind, which resolves twelve children in order before calling the
 * private constructor. The first missing id aborts binding with an exception naming it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentFlowerExchangeBeanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * agreementBg, line2, line3 and recyclerViewBg are plain Views, so only View methods apply to
   * them without a cast.
   */
  @NonNull
  public final View agreementBg;

  /**
   * The only CheckBox in this layout; the agreement's checked state is read through it.
   */
  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final TextView bean;

  /**
   * A TextView rather than a Button, so clicks are handled through the ordinary View click
   * listener.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final RecyclerView exchargeRecyclerview;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * A separate view from exchargeRecyclerview, found under R.id.recyclerView_bg. That id keeps the
   * layout's mixed case, so a renamed id in the layout would break this lookup.
   */
  @NonNull
  public final View recyclerViewBg;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView ruleTitle;

  /**
   * Private, so a binding exists only after bind has found all twelve views.
   */
  private FragmentFlowerExchangeBeanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View agreementBg, @NonNull CheckBox agreementCheckbox,
      @NonNull TextView agreementText, @NonNull TextView agreementTitle, @NonNull TextView bean,
      @NonNull TextView btnPay, @NonNull RecyclerView exchargeRecyclerview, @NonNull View line2,
      @NonNull View line3, @NonNull View recyclerViewBg, @NonNull TextView ruleText,
      @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.agreementBg = agreementBg;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementText = agreementText;
    this.agreementTitle = agreementTitle;
    this.bean = bean;
    this.btnPay = btnPay;
    this.exchargeRecyclerview = exchargeRecyclerview;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerViewBg = recyclerViewBg;
    this.ruleText = ruleText;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowerExchangeBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowerExchangeBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only yields LayoutParams for the root, and the
    // flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.fragment_flower_exchange_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowerExchangeBeanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, the one earliest in this
      // sequence is the one reported.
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

      id = R.id.excharge_recyclerview;
      RecyclerView exchargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (exchargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The only mixed-case id in this layout; the R.id constant must match the layout's spelling
      // exactly.
      id = R.id.recyclerView_bg;
      View recyclerViewBg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBg == null) {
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

      // Requires a ConstraintLayout root. Any other root type fails with ClassCastException here
      // rather than with the missing-id message.
      return new FragmentFlowerExchangeBeanBinding((ConstraintLayout) rootView, agreementBg,
          agreementCheckbox, agreementText, agreementTitle, bean, btnPay, exchargeRecyclerview,
          line2, line3, recyclerViewBg, ruleText, ruleTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a
    // missing bean view gives a message ending in <package>:id/bean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
