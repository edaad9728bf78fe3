/*
 * Binds the fragment_index_near layout: a FrameLayout root holding a ViewStub, an LRecyclerView
 * list and an included loading layout, which is wrapped in its own LayoutLoadingBinding. Inflate
 * builds the tree and passes it to bind. Bind looks up the three children by id, binds the
 * included layout, and throws naming the first missing id. The constructor is private and reached
 * only from bind.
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

public final class FragmentIndexNearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as the stub itself; nothing here inflates it, so its content appears only after a caller
   * inflates the stub.
   */
  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final LRecyclerView lrvList;

  /**
   * A nested binding rather than a raw View, so the loading layout's own views are reached through
   * this object.
   */
  @NonNull
  public final LayoutLoadingBinding vsOneToOneLoading;

  private FragmentIndexNearBinding(@NonNull FrameLayout rootView, @NonNull ViewStub errorEmpty,
      @NonNull LRecyclerView lrvList, @NonNull LayoutLoadingBinding vsOneToOneLoading) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.lrvList = lrvList;
    this.vsOneToOneLoading = vsOneToOneLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the FrameLayout, not the parent, as the returned root. Attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_index_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexNearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.lrv_list;
      LRecyclerView lrvList = ViewBindings.findChildViewById(rootView, id);
      if (lrvList == null) {
        break missingId;
      }

      id = R.id.vs_one_to_one_loading;
      // Fetched as a plain View because only its presence is checked here; the typed lookups
      // inside it are left to LayoutLoadingBinding.bind.
      View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsOneToOneLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      // The root must be a FrameLayout or this cast throws a ClassCastException.
      return new FragmentIndexNearBinding((FrameLayout) rootView, errorEmpty, lrvList,
          binding_vsOneToOneLoading);
    }
    // The id is one of the three looked up above, whichever was found missing first, converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
