/*
 * Binds the live_list_fragment layout, a FrameLayout root holding a ViewStub, an LRecyclerView, a
 * SimpleDraweeView and a nested view that is wrapped in its own LayoutLoadingBinding. inflate
 * creates the tree and calls bind, which checks each required id in turn and reuses the root as
 * the layout field. bind throws a NullPointerException naming the first absent id.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class LiveListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub removes itself from its parent once inflated, so this reference is the stub as
   * found at bind time.
   */
  @NonNull
  public final ViewStub errorEmpty;

  /**
   * Same object as rootView; it is exposed as a public field, while getRoot exposes it through the
   * interface.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LRecyclerView lrvOneToOneList;

  @NonNull
  public final SimpleDraweeView sdvAct;

  /**
   * Holds the nested binding, not the raw view found under vs_one_to_one_loading.
   */
  @NonNull
  public final LayoutLoadingBinding vsOneToOneLoading;

  private LiveListFragmentBinding(@NonNull FrameLayout rootView, @NonNull ViewStub errorEmpty,
      @NonNull FrameLayout layout, @NonNull LRecyclerView lrvOneToOneList,
      @NonNull SimpleDraweeView sdvAct, @NonNull LayoutLoadingBinding vsOneToOneLoading) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.layout = layout;
    this.lrvOneToOneList = lrvOneToOneList;
    this.sdvAct = sdvAct;
    this.vsOneToOneLoading = vsOneToOneLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id set.
    int id;
    missingId: {
      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // descendants and would not match rootView itself. A root that is not a FrameLayout throws
      // ClassCastException here, after error_empty has already been checked.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.lrv_one_to_one_list;
      LRecyclerView lrvOneToOneList = ViewBindings.findChildViewById(rootView, id);
      if (lrvOneToOneList == null) {
        break missingId;
      }

      id = R.id.sdv_act;
      SimpleDraweeView sdvAct = ViewBindings.findChildViewById(rootView, id);
      if (sdvAct == null) {
        break missingId;
      }

      id = R.id.vs_one_to_one_loading;
      View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsOneToOneLoading == null) {
        break missingId;
      }
      // The nested binding is created only after the view is confirmed non-null, so a missing
      // container is reported under vs_one_to_one_loading. Any failure while binding its contents
      // comes from LayoutLoadingBinding.bind, not from the check above.
      LayoutLoadingBinding binding__vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      return new LiveListFragmentBinding((FrameLayout) rootView, errorEmpty, layout, lrvOneToOneList,
          sdvAct, binding__vsOneToOneLoading);
    }
    // Only reached by a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
