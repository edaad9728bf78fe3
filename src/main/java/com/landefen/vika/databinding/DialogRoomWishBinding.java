/*
 * Binds the dialog_room_wish layout: a title, a content text, cancel and confirm text views, an
 * inner dialog_layout container, and two RecyclerViews, one for wishes and one for records.
 * inflate produces the views, and bind resolves all seven children by id in order before the
 * constructor stores them. A caller gets either the full set or an exception naming the first id
 * not found. The holder has no behaviour of its own; click handling and list setup are left to
 * whoever holds the fields.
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

public final class DialogRoomWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  /**
   * Found among the root's descendants by id, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final RecyclerView recordRecyclerview;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView wishRecyclerview;

  private DialogRoomWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogConfirm,
      @NonNull TextView dialogContent, @NonNull ConstraintLayout dialogLayout,
      @NonNull RecyclerView recordRecyclerview, @NonNull TextView title,
      @NonNull RecyclerView wishRecyclerview) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogLayout = dialogLayout;
    this.recordRecyclerview = recordRecyclerview;
    this.title = title;
    this.wishRecyclerview = wishRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view comes back unattached, and the root's
    // XML layout params are not applied because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWishBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as dialog_cancel, dialog_confirm, dialog_content, dialog_layout,
    // record_recyclerview, title, wish_recyclerview. If both title and wish_recyclerview were
    // absent, only title would be reported, because the break happens at the first miss.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.record_recyclerview;
      RecyclerView recordRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wish_recyclerview;
      RecyclerView wishRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (wishRecyclerview == null) {
        break missingId;
      }

      return new DialogRoomWishBinding((ConstraintLayout) rootView, dialogCancel, dialogConfirm,
          dialogContent, dialogLayout, recordRecyclerview, title, wishRecyclerview);
    }
    // Formats the failing id as package:type/entry, so for a missing title the message ends in
    // :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
