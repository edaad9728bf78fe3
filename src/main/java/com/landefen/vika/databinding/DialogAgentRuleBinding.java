/*
 * Wraps the dialog_agent_rule layout so callers reach its twelve child views through typed final
 * fields instead of repeated lookups. Control enters through inflate, which builds the view tree
 * and hands it to bind, or through bind directly when the tree already exists. bind looks up each
 * child by id in alphabetical field order. It either returns an instance holding all of them or
 * throws, naming the first id it could not find.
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

public final class DialogAgentRuleBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agentLevelText;

  @NonNull
  public final TextView agentLevelTitle;

  /**
   * This is the only ImageView here, and every other child field is a TextView. Each lookup in
   * bind is assigned to the type declared for it, so a view of a different type under the same id
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView diamondTitle;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView rechargeDiscountText;

  @NonNull
  public final TextView rechargeDiscountTitle;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView totalRechargeText;

  @NonNull
  public final TextView totalRechargeTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private DialogAgentRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agentLevelText, @NonNull TextView agentLevelTitle, @NonNull ImageView close,
      @NonNull TextView diamondText, @NonNull TextView diamondTitle, @NonNull TextView introText,
      @NonNull TextView itemTitle, @NonNull TextView rechargeDiscountText,
      @NonNull TextView rechargeDiscountTitle, @NonNull TextView rule,
      @NonNull TextView totalRechargeText, @NonNull TextView totalRechargeTitle) {
    this.rootView = rootView;
    this.agentLevelText = agentLevelText;
    this.agentLevelTitle = agentLevelTitle;
    this.close = close;
    this.diamondText = diamondText;
    this.diamondTitle = diamondTitle;
    this.introText = introText;
    this.itemTitle = itemTitle;
    this.rechargeDiscountText = rechargeDiscountText;
    this.rechargeDiscountTitle = rechargeDiscountTitle;
    this.rule = rule;
    this.totalRechargeText = totalRechargeText;
    this.totalRechargeTitle = totalRechargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgentRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the returned root is the layout's own top view;
    // a given parent still supplies the layout params the root's attributes describe.
    View root = inflater.inflate(R.layout.dialog_agent_rule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentRuleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception
    // below, so no view needs its own error path.
    missingId: {
      id = R.id.agent_level_text;
      TextView agentLevelText = ViewBindings.findChildViewById(rootView, id);
      if (agentLevelText == null) {
        break missingId;
      }

      id = R.id.agent_level_title;
      TextView agentLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (agentLevelTitle == null) {
        break missingId;
      }

      // Example: if agent_level_text and agent_level_title are found but close is not, the break
      // leaves id equal to R.id.close, and the message ends with the full resource name of close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.diamond_text;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.diamond_title;
      TextView diamondTitle = ViewBindings.findChildViewById(rootView, id);
      if (diamondTitle == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.recharge_discount_text;
      TextView rechargeDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDiscountText == null) {
        break missingId;
      }

      id = R.id.recharge_discount_title;
      TextView rechargeDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDiscountTitle == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.total_recharge_text;
      TextView totalRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (totalRechargeText == null) {
        break missingId;
      }

      id = R.id.total_recharge_title;
      TextView totalRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalRechargeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // twelve children were found.
      return new DialogAgentRuleBinding((ConstraintLayout) rootView, agentLevelText,
          agentLevelTitle, close, diamondText, diamondTitle, introText, itemTitle,
          rechargeDiscountText, rechargeDiscountTitle, rule, totalRechargeText,
          totalRechargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
