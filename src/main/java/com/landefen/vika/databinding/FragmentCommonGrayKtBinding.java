/*
 * Holds references to the fragment_common_gray_kt layout's error or empty ViewStub, its loading
 * section wrapped in LayoutLoadingBinding, and its LRecyclerView. inflate builds the layout and
 * passes its root to bind. bind checks error_empty, then loading, then lrecyclerview, and throws
 * naming the first one missing. It casts the root to ConstraintLayout only once all three are
 * found.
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

/** A view binding for "fragment_common_gray_kt.xml" layout */
public final class FragmentCommonGrayKtBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The stub reference stays the same after inflation, though the stub itself has by then left the
   * hierarchy.
   */
  public final ViewStub errorEmpty;
  /**
   * Nested binding, so the loading layout's children are reached as fields of this object.
   */
  public final LayoutLoadingBinding loading;
  public final LRecyclerView lrecyclerview;

  private FragmentCommonGrayKtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub errorEmpty, @NonNull LayoutLoadingBinding loading,
      @NonNull LRecyclerView lrecyclerview) {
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
  public static FragmentCommonGrayKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonGrayKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; attaching afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_gray_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonGrayKtBinding bind(@NonNull View rootView) {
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
      // Built before lrecyclerview is checked, so a later missing id discards this nested binding.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      return new FragmentCommonGrayKtBinding((ConstraintLayout) rootView, errorEmpty,
          binding_loading, lrecyclerview);
    }
    // The message uses the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
