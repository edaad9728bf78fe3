/*
 * Binds the dialog_select_pay_area_country layout, a ConstraintLayout root with a text view named
 * more and a RecyclerView, so callers reach both through fields instead of repeated id lookups.
 * bind performs the two lookups and rejects a layout lacking either one.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogSelectPayAreaCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectPayAreaCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView more, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.more = more;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayAreaCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayAreaCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the view is attached later with addView, so the root
    // passed to bind is the layout's own view. A non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_select_pay_area_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayAreaCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // This lookup runs only after more was found, so a failure here reports recycler_view in the
      // exception.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogSelectPayAreaCountryBinding((ConstraintLayout) rootView, more, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
