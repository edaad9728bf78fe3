/*
 * Binds the fragment_rank_item layout. inflate produces the view, and bind resolves a banner, an
 * error stub, an included loading layout and a list by id, failing with the resource name of the
 * first missing id. The loading layout is wrapped in its own binding before the constructor stores
 * all references behind a ConstraintLayout root.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BannerView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentRankItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BannerView bannerLayout;

  public final ViewStub errorEmpty;

  public final LayoutLoadingBinding loading;

  public final LRecyclerView lrecyclerview;

  private FragmentRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerLayout, @NonNull ViewStub errorEmpty,
      @NonNull LayoutLoadingBinding loading, @NonNull LRecyclerView lrecyclerview) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.lrecyclerview = lrecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only contributes layout parameters; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of the block leaves id set to the view
    // that was not found.
    missingId: {
      id = R.id.banner_layout;
      BannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is built before the list lookup, so if LayoutLoadingBinding.bind
      // throws, that exception is raised ahead of any report of a missing lrecyclerview.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout throws ClassCastException
      // here.
      return new FragmentRankItemBinding((ConstraintLayout) rootView, bannerLayout, errorEmpty,
          binding_loading, lrecyclerview);
    }
    // Converts the remembered id to its resource name. For example, a missing lrecyclerview is
    // reported by the name of R.id.lrecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
