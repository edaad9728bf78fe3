/*
 * Binds dialog_room_blind_today, a ConstraintLayout root holding an ImageView with id back, a
 * RecyclerView with id recycle_view and two text views, time and tittle. inflate builds and
 * optionally attaches the tree, then always delegates to bind. bind confirms the four children one
 * by one. It returns a binding with final, non-null references, or throws naming the first id it
 * could not resolve.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_room_blind_today.
 */
public final class DialogRoomBlindTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tittle;

  private DialogRoomBlindTodayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull RecyclerView recycleView, @NonNull TextView time, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.back = back;
    this.recycleView = recycleView;
    this.time = time;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBlindTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomBlindTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that the check below decides attachment on its own; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_room_blind_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBlindTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checked in the order back, recycle_view, time, tittle; each failed lookup leaves its own id
    // behind. If only tittle is absent, the first three succeed and the message names tittle.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new DialogRoomBlindTodayBinding((ConstraintLayout) rootView, back, recycleView, time, tittle);
    }
    // Only a break from the block above leads here, so id always holds the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
