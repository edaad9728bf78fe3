/*
 * Binds the game selection screen: two text views (cancel and confirm), an empty-state ViewStub,
 * an included loading layout and a RecyclerView, looked up in that order. The inflate overloads
 * create the layout and hand it to bind, and bind can also wrap an existing view. The loading
 * child is wrapped in its own LayoutLoadingBinding, so its inner views are reached through that
 * nested object. If a child is missing, the search stops and a NullPointerException names it.
 * Otherwise the private constructor stores every reference once.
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

public final class FragmentRoomGameSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Stays pointing at the stub. ViewStub.inflate replaces the stub in the hierarchy and returns
   * the new view, so callers must keep that return value to reach the inflated content.
   */
  @NonNull
  public final ViewStub errorEmpty;

  /**
   * A nested binding built from the included layout's root, not the raw view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentRoomGameSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ViewStub errorEmpty, @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.cancel = cancel;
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
  public static FragmentRoomGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only so that layout params are created for it. Attaching happens
    // separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_game_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGameSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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
      // Found as a plain View because only LayoutLoadingBinding.bind needs it. That call runs
      // before the recyclerview lookup, so any failure inside it happens before recyclerview is
      // checked.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRoomGameSelectBinding((ConstraintLayout) rootView, cancel, confirm,
          errorEmpty, binding_loading, recyclerview);
    }
    // id still holds the identifier from the failed step. getResourceName turns it into the
    // "package:type/entry" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
