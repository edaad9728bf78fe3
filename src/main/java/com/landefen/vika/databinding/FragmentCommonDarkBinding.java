/*
 * Holds references to the views of the fragment_common_dark layout, which has the same ids as
 * fragment_common: a ViewStub for the error or empty state, an LRecyclerView list, and a loading
 * section wrapped in LayoutLoadingBinding. inflate builds R.layout.fragment_common_dark and passes
 * its root to bind. bind resolves the ids in a fixed order and throws naming the first one absent.
 * It requires a RelativeLayout root, exposed through getRoot and the root field alike.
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

/** A view binding for "fragment_common_dark.xml" layout */
public final class FragmentCommonDarkBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Refers to the stub, not to what it inflates into; a ViewStub removes itself from its parent on
   * inflation.
   */
  public final ViewStub errorEmpty;
  public final LRecyclerView lrvOneToOneList;
  /**
   * The same instance as rootView, cast from the view passed to bind rather than found by id.
   */
  public final RelativeLayout root;
  /**
   * Nested binding over the included loading layout found under vs_one_to_one_loading.
   */
  public final LayoutLoadingBinding vsOneToOneLoading;

  private FragmentCommonDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub errorEmpty, @NonNull LRecyclerView lrvOneToOneList,
      @NonNull RelativeLayout root, @NonNull LayoutLoadingBinding vsOneToOneLoading) {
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
  public static FragmentCommonDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root itself; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_common_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonDarkBinding bind(@NonNull View rootView) {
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

      // Cast before the last lookup, so a non-RelativeLayout root fails with ClassCastException
      // ahead of any missing vs_one_to_one_loading report.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.vs_one_to_one_loading;
      View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsOneToOneLoading == null) {
        break missingId;
      }
      // Wrapping happens only after the lookup above returned a view.
      LayoutLoadingBinding binding_vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      return new FragmentCommonDarkBinding((RelativeLayout) rootView, errorEmpty, lrvOneToOneList,
          root, binding_vsOneToOneLoading);
    }
    // Names only the earliest missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
