/*
 * Holds references to the fragment_common_kt layout's error or empty ViewStub, its loading section
 * wrapped in LayoutLoadingBinding, and its LRecyclerView. inflate builds
 * R.layout.fragment_common_kt and hands the root to bind. bind resolves the three ids in order,
 * throws naming the first absent one, and otherwise casts the root to ConstraintLayout for
 * getRoot.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/** A view binding for "fragment_common_kt.xml" layout */
public final class FragmentCommonKtBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the ViewStub; once inflated, the stub removes itself from its parent and this field
   * points at a detached view.
   */
  public final ViewStub errorEmpty;
  /**
   * A nested binding over the included loading layout rather than a bare View.
   */
  public final LayoutLoadingBinding loading;
  public final LRecyclerView lrecyclerview;

  private FragmentCommonKtBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub errorEmpty,
      @NonNull LayoutLoadingBinding loading, @NonNull LRecyclerView lrecyclerview) {
    this.rootView = rootView;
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
  public static FragmentCommonKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result the layout root needed by bind's cast; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_common_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonKtBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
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
      // Wrapped as soon as its view is found, ahead of the lrecyclerview check.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      return new FragmentCommonKtBinding((ConstraintLayout) rootView, errorEmpty, binding_loading,
          lrecyclerview);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
