/*
 * Binds the gift record screen's empty-state ViewStub, included loading layout and RecyclerView to
 * typed fields. inflate builds the layout and passes it to bind. bind checks each child in order,
 * wraps the loading child in a nested LayoutLoadingBinding, and hands the results to the private
 * constructor. A missing child raises a NullPointerException named after it.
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

public final class FragmentRoomGiftRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * Looked up by the id recycler_view, so the resource name differs from the field's casing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRoomGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub errorEmpty, @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. Nothing is attached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that suitable layout params are created. It must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so a break leaves id on the child that was missing. For
      // example, if error_empty and loading exist but recycler_view does not, recycler_view is
      // reported.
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
      // The nested binding is created before the recycler_view check, so any failure inside it
      // comes first.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRoomGiftRecordBinding((ConstraintLayout) rootView, errorEmpty,
          binding_loading, recyclerView);
    }
    // getResourceName returns the id in "package:type/entry" form, which becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
