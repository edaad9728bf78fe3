/*
 * Binds the game start screen's confirm text view, empty-state ViewStub, included loading layout
 * and RecyclerView. It follows the same path as the other screens: inflate builds the tree, then
 * bind looks up each child and passes the results to the private constructor. The loading child
 * becomes a nested LayoutLoadingBinding. The first missing child ends the lookup with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentRoomGameStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Still refers to the stub after ViewStub.inflate is called, so the view returned by that call
   * is the one that holds the content.
   */
  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentRoomGameStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull ViewStub errorEmpty,
      @NonNull LayoutLoadingBinding loading, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.confirm = confirm;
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
  public static FragmentRoomGameStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_room_game_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGameStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order confirm, error_empty, loading, recyclerview. If only recyclerview
      // is absent, the three earlier steps pass and the exception names recyclerview.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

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
      // Wraps the included layout so its inner views are reachable through the loading field.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRoomGameStartBinding((ConstraintLayout) rootView, confirm, errorEmpty,
          binding_loading, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
