/*
 * Holds typed references to the views of the activity_bean_detail layout: its root
 * ConstraintLayout and seven children, including two RadioButtons, a RadioGroup and a ViewPager.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order. It builds
 * an instance only when every lookup succeeds; otherwise it throws with the name of the first
 * missing id. All references are final, so one instance stays tied to the single view tree it was
 * built from.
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

public final class ActivityBeanDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton getDetailBtn;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RadioButton payDetailBtn;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * Typed as plain View, so a caller needs a cast for anything beyond View methods.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityBeanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton getDetailBtn, @NonNull ImageView itemBack,
      @NonNull TextView itemTitle, @NonNull RadioButton payDetailBtn,
      @NonNull RadioGroup radiogroup, @NonNull View selectView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.getDetailBtn = getDetailBtn;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.payDetailBtn = payDetailBtn;
    this.radiogroup = radiogroup;
    this.selectView = selectView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it can still build layout parameters from parent
    // while attaching happens separately below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_bean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeanDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.get_detail_btn;
      RadioButton getDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (getDetailBtn == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.pay_detail_btn;
      RadioButton payDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (payDetailBtn == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityBeanDetailBinding((ConstraintLayout) rootView, getDetailBtn, itemBack,
          itemTitle, payDetailBtn, radiogroup, selectView, viewpager);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
