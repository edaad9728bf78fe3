/*
 * Binds the fragment_my_anchor layout, rooted at a ConstraintLayout, to typed fields: two
 * TextViews, a ViewStub, an LRecyclerView and a nested binding for the loading view. inflate
 * builds the view tree from the resource and passes its root to bind. bind looks up each child by
 * id in order and throws with the name of the first id that is missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentMyAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final TextView flower;

  /**
   * Holds the binding that LayoutLoadingBinding.bind returned for the loading view, not the view
   * itself.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LRecyclerView lrecyclerview;

  private FragmentMyAnchorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ViewStub errorEmpty, @NonNull TextView flower, @NonNull LayoutLoadingBinding loading,
      @NonNull LRecyclerView lrecyclerview) {
    this.rootView = rootView;
    this.count = count;
    this.errorEmpty = errorEmpty;
    this.flower = flower;
    this.loading = loading;
    this.lrecyclerview = lrecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root is returned; addView then attaches it,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAnchorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading view is found as a plain View and then handed to LayoutLoadingBinding.bind, so
      // its type is not checked here. If that call throws, lrecyclerview is never looked up.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every lookup
      // has already succeeded.
      return new FragmentMyAnchorBinding((ConstraintLayout) rootView, count, errorEmpty, flower,
          binding_loading, lrecyclerview);
    }
    // id still holds the failed lookup's id, so the message names exactly that view in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
