/*
 * Gives typed access to the fragment_zone_choice layout: an error ViewStub, an LRecyclerView list
 * and an included loading layout under a RelativeLayout root. The root is also exposed as the
 * layout field. bind looks the children up in order and wraps the loading view in its own
 * LayoutLoadingBinding, so this binding nests another binding instead of holding that view
 * directly.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentZoneChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LRecyclerView lrvOneToOneList;

  /**
   * A nested binding built from the view found under vs_one_to_one_loading, not that view itself.
   * That layout's children are reached through this field.
   */
  @NonNull
  public final LayoutLoadingBinding vsOneToOneLoading;

  private FragmentZoneChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub errorEmpty, @NonNull RelativeLayout layout,
      @NonNull LRecyclerView lrvOneToOneList, @NonNull LayoutLoadingBinding vsOneToOneLoading) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.layout = layout;
    this.lrvOneToOneList = lrvOneToOneList;
    this.vsOneToOneLoading = vsOneToOneLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens in the check below, when
    // requested.
    View root = inflater.inflate(R.layout.fragment_zone_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      // Cast before the next lookups, so a root of another class throws ClassCastException here
      // even if the later views are present.
      RelativeLayout layout = (RelativeLayout) rootView;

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
      // Runs only after the loading view was found. Any exception from LayoutLoadingBinding.bind
      // passes straight out of this method, because the null checks here do not cover it.
      LayoutLoadingBinding binding_vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      return new FragmentZoneChoiceBinding((RelativeLayout) rootView, errorEmpty, layout,
          lrvOneToOneList, binding_vsOneToOneLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
