/*
 * Holds direct references to the widgets in the activity_recharge layout, so callers do not have
 * to search the tree again. inflate creates the layout and always ends in bind. bind looks up
 * seven children by id, in declaration order, and throws on the first one it cannot find. A
 * returned instance therefore never has a null field, and its root is the view cast to
 * ConstraintLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

/**
 * View binding for activity_recharge.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup rechargeLayout;

  /**
   * rechargeMe and rechargeOther are resolved by their own ids rather than through rechargeLayout,
   * so bind never checks which group they belong to.
   */
  @NonNull
  public final RadioButton rechargeMe;

  @NonNull
  public final RadioButton rechargeOther;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TextView webPay1;

  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull View line, @NonNull RadioGroup rechargeLayout, @NonNull RadioButton rechargeMe, @NonNull RadioButton rechargeOther, @NonNull ViewPager viewpager, @NonNull TextView webPay1) {
    this.rootView = rootView;
    this.back = back;
    this.line = line;
    this.rechargeLayout = rechargeLayout;
    this.rechargeMe = rechargeMe;
    this.rechargeOther = rechargeOther;
    this.viewpager = viewpager;
    this.webPay1 = webPay1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree, ready for a call such as
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new layout root. Attaching
    // happens in the next step, and it needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it names exactly the
    // view that was missing. For a tree without web_pay_1, the six earlier lookups succeed and the
    // break carries R.id.web_pay_1.
    missingId: {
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

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.web_pay_1;
      TextView webPay1 = ViewBindings.findChildViewById(rootView, id);
      if (webPay1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root of any other type fails this cast with
      // a ClassCastException.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, back, line, rechargeLayout, rechargeMe, rechargeOther, viewpager, webPay1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
