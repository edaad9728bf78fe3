/*
 * Binds the dialog_my_game layout, exposing a TextView and a FrameLayout with id
 * fragment_container through typed fields. The inflate overloads build the tree and pass its root
 * to bind, which requires both children and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class DialogMyGameBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGameTittle;

  @NonNull
  public final FrameLayout fragmentContainer;

  private DialogMyGameBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller adds it where it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attachment happens through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // add_game_tittle is checked before fragment_container, so with both missing, only
      // add_game_tittle is reported.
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

      // Built only after both lookups succeed; the cast throws if the layout root is not a
      // ConstraintLayout.
      return new DialogMyGameBinding((ConstraintLayout) rootView, addGameTittle, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
