/*
 * Binds the fragment_base layout: a ConstraintLayout root with the error_empty ViewStub, an
 * included loading layout and an LRecyclerView. bind resolves them in that order. It wraps the
 * loading view in its own LayoutLoadingBinding before the list is looked up, so that nested bind
 * runs even when the lrecyclerview id later turns out to be missing.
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

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LRecyclerView lrecyclerview;

  private FragmentBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub errorEmpty,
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
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater returns the layout root that bind needs. The
    // caller's parent, if any, only supplies layout parameters; when attachToParent is true, it
    // also receives the root through addView.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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
      // The nested layout is bound here, between lookups, so anything this call throws surfaces
      // before lrecyclerview is checked.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentBaseBinding((ConstraintLayout) rootView, errorEmpty, binding_loading,
          lrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
