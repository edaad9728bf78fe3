/*
 * Gives typed access to the children of the fragment_transfer layout, so callers do not look views
 * up by id. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * every required child, stopping with an exception at the first one that is absent. It builds an
 * instance only when all of them are found. The loading include is wrapped in its own
 * LayoutLoadingBinding, and getRoot returns the ConstraintLayout root for a fragment to use as its
 * view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView currentLevel;

  @NonNull
  public final View currentLevelBg;

  @NonNull
  public final TextView currentLevelText;

  /**
   * A ViewStub, so its layout is only created when the stub is inflated; the stub then leaves the
   * hierarchy and a second inflate on it fails.
   */
  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final TextView info;

  @NonNull
  public final View line;

  /**
   * Binding object for the included loading layout, not the included view itself; its root and
   * children are reached through this object.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView transfer;

  private FragmentTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView currentLevel, @NonNull View currentLevelBg,
      @NonNull TextView currentLevelText, @NonNull ViewStub errorEmpty, @NonNull TextView info,
      @NonNull View line, @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView recyclerView, @NonNull TextView transfer) {
    this.rootView = rootView;
    this.currentLevel = currentLevel;
    this.currentLevelBg = currentLevelBg;
    this.currentLevelText = currentLevelText;
    this.errorEmpty = errorEmpty;
    this.info = info;
    this.line = line;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params; attaching is done
    // below by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order and only the first missing one is reported: with both
      // info and transfer absent, the message names info.
      id = R.id.current_level;
      ImageView currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.current_level_bg;
      View currentLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelBg == null) {
        break missingId;
      }

      id = R.id.current_level_text;
      TextView currentLevelText = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelText == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding before the remaining lookups run.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.transfer;
      TextView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentTransferBinding((ConstraintLayout) rootView, currentLevel, currentLevelBg,
          currentLevelText, errorEmpty, info, line, binding_loading, recyclerView, transfer);
    }
    // Reached only through a break, when id still holds the lookup that failed; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
