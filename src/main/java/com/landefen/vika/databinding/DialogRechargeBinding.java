/*
 * Binds dialog_recharge, whose root is a RoundCoupeLinerLayout. It exposes a back image, a divider
 * view, a RadioGroup with two RadioButtons, an inner ConstraintLayout, a NoScrollViewPager and a
 * TextView. Instances come only from bind, called directly or through the inflate overloads. bind
 * fetches eight children in a fixed order and throws a NullPointerException carrying the resource
 * name of the first one it cannot find. All fields are final, so the references stay fixed for the
 * life of the binding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.NoScrollViewPager;
import com.landefen.vika.chat.customview.RoundCoupeLinerLayout;

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * Typed as RoundCoupeLinerLayout so getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final RoundCoupeLinerLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup rechargeLayout;

  /**
   * Both radio buttons are resolved from the whole root tree, not from rechargeLayout, so bind
   * only requires that they sit somewhere beneath the root.
   */
  @NonNull
  public final RadioButton rechargeMe;

  @NonNull
  public final RadioButton rechargeOther;

  /**
   * A descendant with ID root_layout, not the binding root: bind finds it with findChildViewById,
   * which skips the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final TextView webPay1;

  private DialogRechargeBinding(@NonNull RoundCoupeLinerLayout rootView, @NonNull ImageView back,
      @NonNull View line, @NonNull RadioGroup rechargeLayout, @NonNull RadioButton rechargeMe,
      @NonNull RadioButton rechargeOther, @NonNull ConstraintLayout rootLayout,
      @NonNull NoScrollViewPager viewpager, @NonNull TextView webPay1) {
    this.rootView = rootView;
    this.back = back;
    this.line = line;
    this.rechargeLayout = rechargeLayout;
    this.rechargeMe = rechargeMe;
    this.rechargeOther = rechargeOther;
    this.rootLayout = rootLayout;
    this.viewpager = viewpager;
    this.webPay1 = webPay1;
  }

  @Override
  @NonNull
  public RoundCoupeLinerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, which is what bind and the root
    // cast need.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is recorded before each lookup so the error path reports the view that actually
      // failed.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recharge_layout;
      RadioGroup rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.recharge_me;
      RadioButton rechargeMe = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMe == null) {
        break missingId;
      }

      id = R.id.recharge_other;
      RadioButton rechargeOther = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOther == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view with this ID that is not a NoScrollViewPager throws ClassCastException here rather
      // than taking the missing-view path.
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.web_pay_1;
      TextView webPay1 = ViewBindings.findChildViewById(rootView, id);
      if (webPay1 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RoundCoupeLinerLayout.
      return new DialogRechargeBinding((RoundCoupeLinerLayout) rootView, back, line, rechargeLayout,
          rechargeMe, rechargeOther, rootLayout, viewpager, webPay1);
    }
    // Reached only through a break; if every view but web_pay_1 was found, id holds R.id.web_pay_1
    // and the message reads "Missing required view with ID: <package>:id/web_pay_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
