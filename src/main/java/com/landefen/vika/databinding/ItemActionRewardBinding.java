/*
 * Holds typed references to the text, background image and picture views of the item_action_reward
 * layout, under a ConstraintLayout root. inflate always goes through bind. bind finds the three
 * children by id in the order item_bean, item_bg, item_pic and stops at the first one that is
 * absent.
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

public final class ItemActionRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBean;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final ImageView itemPic;

  private ItemActionRewardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemBean,
      @NonNull ImageView itemBg, @NonNull ImageView itemPic) {
    this.rootView = rootView;
    this.itemBean = itemBean;
    this.itemBg = itemBg;
    this.itemPic = itemPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is left to the explicit addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_action_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view; a layout
    // lacking item_pic fails only after item_bean and item_bg were found.
    missingId: {
      id = R.id.item_bean;
      TextView itemBean = ViewBindings.findChildViewById(rootView, id);
      if (itemBean == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      return new ItemActionRewardBinding((ConstraintLayout) rootView, itemBean, itemBg, itemPic);
    }
    // The NullPointerException message carries the resolved resource name rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
