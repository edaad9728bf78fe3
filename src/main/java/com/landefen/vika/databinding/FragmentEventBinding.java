/*
 * Binds the fragment_event layout: a banner, an empty-state stub, an included loading layout and
 * an LRecyclerView. inflate builds the tree and defers to bind, which checks each child in order
 * and builds the private constructor's arguments. The included layout is wrapped in its own
 * binding. A missing child ends with an exception naming its id.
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
import com.landefen.vika.chat.customview.SingleBannerView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleBannerView bannerLayout;

  @NonNull
  public final ViewStub errorEmpty;

  /**
   * This is a nested binding rather than a view, so the included layout's children are reached
   * through loading, and its root through loading.getRoot().
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LRecyclerView lrecyclerview;

  private FragmentEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleBannerView bannerLayout, @NonNull ViewStub errorEmpty,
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
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies LayoutParams here. Whether the root is attached is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_layout;
      SingleBannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View because the include's root type is left to
      // LayoutLoadingBinding.bind, which receives it next.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built before lrecyclerview is checked, so a missing lrecyclerview still throws after this
      // nested binding was made, and the nested binding is then discarded.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. With all four children found and any other root
      // type, ClassCastException is thrown instead of the missing-id error.
      return new FragmentEventBinding((ConstraintLayout) rootView, bannerLayout, errorEmpty,
          binding_loading, lrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
