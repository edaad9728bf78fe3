/*
 * Holds references to the views of the fragment_common layout: a ViewStub for the error or empty
 * state, an LRecyclerView list, and a loading section wrapped in LayoutLoadingBinding. inflate
 * builds R.layout.fragment_common and passes its root to bind. bind looks the ids up in order and
 * throws naming the first one missing. The root must be a RelativeLayout, and it is exposed both
 * through getRoot and through the root field.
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

/** A view binding for "fragment_common.xml" layout */
public final class FragmentCommonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Keeps the stub object; after the stub inflates it leaves the hierarchy, so this reference no
   * longer points at visible content.
   */
  public final ViewStub errorEmpty;
  public final LRecyclerView lrvOneToOneList;
  /**
   * The same object as rootView and getRoot(); it is taken from the view given to bind, not looked
   * up by id.
   */
  public final RelativeLayout root;
  /**
   * A nested binding built from the view found under vs_one_to_one_loading, giving access to that
   * included layout's children.
   */
  public final LayoutLoadingBinding vsOneToOneLoading;

  private FragmentCommonBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub errorEmpty,
      @NonNull LRecyclerView lrvOneToOneList, @NonNull RelativeLayout root,
      @NonNull LayoutLoadingBinding vsOneToOneLoading) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.lrvOneToOneList = lrvOneToOneList;
    this.root = root;
    this.vsOneToOneLoading = vsOneToOneLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for the RelativeLayout cast in bind; attaching
    // follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.lrv_one_to_one_list;
      LRecyclerView lrvOneToOneList = ViewBindings.findChildViewById(rootView, id);
      if (lrvOneToOneList == null) {
        break missingId;
      }

      // This cast runs before the loading lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here even if vs_one_to_one_loading is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.vs_one_to_one_loading;
      View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsOneToOneLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      return new FragmentCommonBinding((RelativeLayout) rootView, errorEmpty, lrvOneToOneList, root,
          binding_vsOneToOneLoading);
    }
    // id still holds the first id whose lookup returned null, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
