/*
 * Binds the banner_view layout to its root ConstraintLayout and three CardView children. inflate
 * creates the tree and calls bind, which requires banner_layout_1, banner_layout_2 and
 * banner_layout_3 in that order and builds the binding only when all are present. A missing card
 * ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three card fields share one type, so only the order of lookups and constructor arguments
   * keeps each field tied to its matching ID.
   */
  @NonNull
  public final CardView bannerLayout1;

  @NonNull
  public final CardView bannerLayout2;

  @NonNull
  public final CardView bannerLayout3;

  private BannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bannerLayout1,
      @NonNull CardView bannerLayout2, @NonNull CardView bannerLayout3) {
    this.rootView = rootView;
    this.bannerLayout1 = bannerLayout1;
    this.bannerLayout2 = bannerLayout2;
    this.bannerLayout3 = bannerLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here; attaching is left to addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // If this first card is missing, the other two are never looked up, and the message names
      // banner_layout_1 alone.
      id = R.id.banner_layout_1;
      CardView bannerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout1 == null) {
        break missingId;
      }

      id = R.id.banner_layout_2;
      CardView bannerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout2 == null) {
        break missingId;
      }

      id = R.id.banner_layout_3;
      CardView bannerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout3 == null) {
        break missingId;
      }

      // Arguments must stay in 1, 2, 3 order; the types cannot catch a swap. The root cast fails
      // if the layout's root is not a ConstraintLayout.
      return new BannerViewBinding((ConstraintLayout) rootView, bannerLayout1, bannerLayout2,
          bannerLayout3);
    }
    // id holds the ID of the card that was not found, turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
