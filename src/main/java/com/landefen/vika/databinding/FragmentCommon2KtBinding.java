/*
 * Holds references to the three children of the fragment_common2_kt layout: a ViewStub for the
 * error or empty state, the loading section wrapped in LayoutLoadingBinding, and a RecyclerView.
 * inflate builds the layout and passes its root to bind. bind resolves the ids in order, throws
 * naming the first one missing, and casts the root to ConstraintLayout for getRoot.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/** A view binding for "fragment_common2_kt.xml" layout */
public final class FragmentCommon2KtBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself; once a ViewStub is inflated it removes itself from its parent, so this
   * field then points at a detached stub, not at the inflated content.
   */
  public final ViewStub errorEmpty;
  /**
   * A nested binding rather than a bare view, so the included loading layout's own children are
   * reached through this object.
   */
  public final LayoutLoadingBinding loading;
  public final RecyclerView recyclerview;

  private FragmentCommon2KtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub errorEmpty, @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommon2KtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommon2KtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root for the cast in bind; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_common2_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommon2KtBinding bind(@NonNull View rootView) {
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
      // The included view is wrapped right after its lookup succeeds, before recyclerview is
      // checked.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentCommon2KtBinding((ConstraintLayout) rootView, errorEmpty,
          binding_loading, recyclerview);
    }
    // Reached only through a break, so id holds the first id in lookup order whose view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
