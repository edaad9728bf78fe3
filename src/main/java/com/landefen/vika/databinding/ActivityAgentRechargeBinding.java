/*
 * Binds the activity_agent_recharge layout. It holds a ConstraintLayout root, a nested
 * ItemLiveAnnBinding for the included ann view, and five required children: fragmentContainer,
 * itemBack, itemTitle, payAreaCountry and rightIcon. inflate inflates the layout and passes it to
 * bind, which can also take a view inflated elsewhere. bind checks each id in turn, and the ann
 * view is wrapped by ItemLiveAnnBinding.bind before the remaining lookups run. A binding is built
 * only when every view is found; otherwise a NullPointerException names the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityAgentRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the included layout's binding rather than a raw View.
   */
  @NonNull
  public final ItemLiveAnnBinding ann;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView payAreaCountry;

  @NonNull
  public final ImageView rightIcon;

  private ActivityAgentRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLiveAnnBinding ann, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView itemBack, @NonNull TextView itemTitle, @NonNull TextView payAreaCountry,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.ann = ann;
    this.fragmentContainer = fragmentContainer;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.payAreaCountry = payAreaCountry;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agent_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ann;
      // Found as a plain View because only its nested binding is kept, not the view itself.
      View ann = ViewBindings.findChildViewById(rootView, id);
      if (ann == null) {
        break missingId;
      }
      // Any exception from ItemLiveAnnBinding.bind propagates out of this method before
      // fragment_container and the later ids are checked.
      ItemLiveAnnBinding binding_ann = ItemLiveAnnBinding.bind(ann);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.pay_area_country;
      TextView payAreaCountry = ViewBindings.findChildViewById(rootView, id);
      if (payAreaCountry == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAgentRechargeBinding((ConstraintLayout) rootView, binding_ann,
          fragmentContainer, itemBack, itemTitle, payAreaCountry, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
