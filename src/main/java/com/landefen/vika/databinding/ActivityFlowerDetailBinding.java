/*
 * Binds the activity_flower_detail layout, whose ConstraintLayout root holds eight required
 * children: two radio buttons, a radio group, a view pager, text views, a back image and a plain
 * View named selectView. Inflating hands the tree to bind, which resolves the children one by one
 * in a fixed order. It either returns a fully populated binding or throws, naming the first id it
 * could not find. The fields are final and set only in the private constructor.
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

public final class ActivityFlowerDetailBinding implements ViewBinding {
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

  @NonNull
  public final TextView record;

  /**
   * Typed as plain View, so any widget class in the layout satisfies this lookup.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityFlowerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton getDetailBtn, @NonNull ImageView itemBack, @NonNull TextView itemTitle,
      @NonNull RadioButton payDetailBtn, @NonNull RadioGroup radiogroup, @NonNull TextView record,
      @NonNull View selectView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.getDetailBtn = getDetailBtn;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.payDetailBtn = payDetailBtn;
    this.radiogroup = radiogroup;
    this.record = record;
    this.selectView = selectView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flower_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.get_detail_btn;
      // The two RadioButtons and their RadioGroup are each found from the root, so bind does not
      // check that the buttons sit inside the group.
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

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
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

      // Built only after all eight lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityFlowerDetailBinding((ConstraintLayout) rootView, getDetailBtn, itemBack,
          itemTitle, payDetailBtn, radiogroup, record, selectView, viewpager);
    }
    // If only viewpager is missing, the seven earlier lookups pass, id ends as R.id.viewpager and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
