/*
 * Binds the dialog_room_wish_record layout: a ConstraintLayout root holding an inner
 * dialog_layout, a title text view, and a FrameLayout with the id fragment_container. bind
 * resolves those three children by id, and the private constructor stores them with the root, so
 * every field of a returned holder is non-null.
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

public final class DialogRoomWishRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * A plain FrameLayout; this class only exposes it and puts nothing inside it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView title;

  private DialogRoomWishRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.fragmentContainer = fragmentContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWishRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWishRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added with addView afterwards when requested, so bind
    // always gets this layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_wish_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWishRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the throw, with id still holding the id of
    // the view that was not found. For example, id is R.id.fragment_container when dialog_layout
    // is found but fragment_container is not.
    missingId: {
      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRoomWishRecordBinding((ConstraintLayout) rootView, dialogLayout,
          fragmentContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
