/*
 * Gives typed access to the views of the chat_room_luxury_paodao layout, including a PAGImageView
 * from the libpag library. bind finds three children by id and throws on the first one missing. It
 * does not look up the layout field: that field is the ConstraintLayout root, so it and getRoot
 * return the same object.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

import org.libpag.PAGImageView;

public final class ChatRoomLuxuryPaodaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemClick;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final PAGImageView pag;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout roomLuxuryPaodaoLayout;

  private ChatRoomLuxuryPaodaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemClick, @NonNull TextView itemText, @NonNull PAGImageView pag,
      @NonNull ConstraintLayout roomLuxuryPaodaoLayout) {
    this.rootView = rootView;
    this.itemClick = itemClick;
    this.itemText = itemText;
    this.pag = pag;
    this.roomLuxuryPaodaoLayout = roomLuxuryPaodaoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomLuxuryPaodaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomLuxuryPaodaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the layout root, which bind requires; addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.chat_room_luxury_paodao, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomLuxuryPaodaoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the missing view; with item_click and
    // pag both absent, only item_click is reported.
    missingId: {
      id = R.id.item_click;
      View itemClick = ViewBindings.findChildViewById(rootView, id);
      if (itemClick == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.pag;
      // The element with this id must be a PAGImageView or subclass; a different type throws
      // ClassCastException on assignment.
      PAGImageView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, so it cannot take the missing-view path; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout roomLuxuryPaodaoLayout = (ConstraintLayout) rootView;

      return new ChatRoomLuxuryPaodaoBinding((ConstraintLayout) rootView, itemClick, itemText, pag,
          roomLuxuryPaodaoLayout);
    }
    // Reached only after a break: the numeric id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
