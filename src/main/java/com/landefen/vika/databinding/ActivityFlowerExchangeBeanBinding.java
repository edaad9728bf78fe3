/*
 * Binds the activity_flower_exchange_bean layout: a ConstraintLayout root with a back image, a
 * View named line, a radio group, two radio buttons and a NoScrollViewPager. inflate builds the
 * tree and passes it to bind. bind looks up the six children by id in the order of its fields and
 * returns one binding with final fields, or throws on the first id not found.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.NoScrollViewPager;

public final class ActivityFlowerExchangeBeanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup rechargeLayout;

  @NonNull
  public final RadioButton rechargeMe;

  @NonNull
  public final RadioButton rechargeOther;

  /**
   * Typed as NoScrollViewPager, so the layout must declare that class for this id or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityFlowerExchangeBeanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBack, @NonNull View line, @NonNull RadioGroup rechargeLayout,
      @NonNull RadioButton rechargeMe, @NonNull RadioButton rechargeOther,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.line = line;
    this.rechargeLayout = rechargeLayout;
    this.rechargeMe = rechargeMe;
    this.rechargeOther = rechargeOther;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowerExchangeBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowerExchangeBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flower_exchange_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowerExchangeBeanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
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
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only once all six views are found; the root cast fails with ClassCastException for
      // a root that is not a ConstraintLayout.
      return new ActivityFlowerExchangeBeanBinding((ConstraintLayout) rootView, itemBack, line,
          rechargeLayout, rechargeMe, rechargeOther, viewpager);
    }
    // If recharge_me is the first absent view, id is R.id.recharge_me and the message names it;
    // later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
