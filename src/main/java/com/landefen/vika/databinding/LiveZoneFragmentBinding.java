/*
 * Binds the live_zone_fragment layout, whose FrameLayout root holds a ViewStub, an LRecyclerView
 * and a nested view wrapped in a LayoutLoadingBinding. inflate builds the tree and calls bind,
 * which checks error_empty, lrv_one_to_one_list and vs_one_to_one_loading in that order. bind
 * reuses the root as the layout field and throws a NullPointerException naming the first absent
 * id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class LiveZoneFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LRecyclerView lrvOneToOneList;

  /**
   * Nested binding over the view found with id vs_one_to_one_loading; that view's children are
   * reached through it.
   */
  @NonNull
  public final LayoutLoadingBinding vsOneToOneLoading;

  private LiveZoneFragmentBinding(@NonNull FrameLayout rootView, @NonNull ViewStub errorEmpty,
      @NonNull FrameLayout layout, @NonNull LRecyclerView lrvOneToOneList,
      @NonNull LayoutLoadingBinding vsOneToOneLoading) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.layout = layout;
    this.lrvOneToOneList = lrvOneToOneList;
    this.vsOneToOneLoading = vsOneToOneLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveZoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveZoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the FrameLayout root; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_zone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveZoneFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id set.
    int id;
    missingId: {
      // A ViewStub removes itself from its parent when inflated, so this lookup finds the stub
      // only if bind runs before that.
      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      // This is the root itself, taken by cast because descendant lookup never matches rootView; a
      // root of a different type throws ClassCastException.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.lrv_one_to_one_list;
      LRecyclerView lrvOneToOneList = ViewBindings.findChildViewById(rootView, id);
      if (lrvOneToOneList == null) {
        break missingId;
      }

      id = R.id.vs_one_to_one_loading;
      View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsOneToOneLoading == null) {
        break missingId;
      }
      // The found view is wrapped only after the null check, so a missing container is reported
      // under its own id above.
      LayoutLoadingBinding binding__vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      return new LiveZoneFragmentBinding((FrameLayout) rootView, errorEmpty, layout,
          lrvOneToOneList, binding__vsOneToOneLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
