/*
 * Gives typed access to the game_banner_view layout: three CardViews and a RecyclerView under a
 * ConstraintLayout root. Inflating always goes through bind, which looks up the four views in
 * order. The first missing view ends in a NullPointerException naming its ID, so a returned
 * binding always holds all four. No adapter or layout manager is set on the RecyclerView here.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class GameBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three banner fields come from separate lookups under banner_layout_1, banner_layout_2 and
   * banner_layout_3, not from an array, so code handling all three must name each field.
   */
  @NonNull
  public final CardView bannerLayout1;

  @NonNull
  public final CardView bannerLayout2;

  @NonNull
  public final CardView bannerLayout3;

  @NonNull
  public final RecyclerView gameRecyclerview;

  private GameBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bannerLayout1, @NonNull CardView bannerLayout2,
      @NonNull CardView bannerLayout3, @NonNull RecyclerView gameRecyclerview) {
    this.rootView = rootView;
    this.bannerLayout1 = bannerLayout1;
    this.bannerLayout2 = bannerLayout2;
    this.bannerLayout3 = bannerLayout3;
    this.gameRecyclerview = gameRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching is done by addView below,
    // when requested.
    View root = inflater.inflate(R.layout.game_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBannerViewBinding bind(@NonNull View rootView) {
    // If banner_layout_2 is missing, id is left at R.id.banner_layout_2 when the block exits, and
    // banner_layout_3 and game_recyclerview are never looked up.
    int id;
    missingId: {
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

      id = R.id.game_recyclerview;
      RecyclerView gameRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new GameBannerViewBinding((ConstraintLayout) rootView, bannerLayout1, bannerLayout2,
          bannerLayout3, gameRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing ID, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
