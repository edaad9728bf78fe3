/*
 * Wraps the dialog_other_game layout in typed references: a ConstraintLayout root holding an
 * add_game_tittle text and a fragment_container FrameLayout. inflate builds the tree and passes
 * its root to bind, which resolves both children or throws naming the missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogOtherGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGameTittle;

  @NonNull
  public final FrameLayout fragmentContainer;

  private DialogOtherGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGameTittle, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.addGameTittle = addGameTittle;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root and not the parent. An attach,
    // when asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_other_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherGameBinding bind(@NonNull View rootView) {
    int id;
    // If add_game_tittle is missing, the block exits with id still set to it, and
    // fragment_container is never searched.
    missingId: {
      id = R.id.add_game_tittle;
      TextView addGameTittle = ViewBindings.findChildViewById(rootView, id);
      if (addGameTittle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a ConstraintLayout.
      return new DialogOtherGameBinding((ConstraintLayout) rootView, addGameTittle,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
