/*
 * Binds the PK room award container: a ConstraintLayout root with three custom award views, two of
 * the left class and one of the right class. bind resolves award_left, award_other_left and
 * award_right in that order. It returns the binding, or throws naming the first id missing.
 * inflate builds the tree and passes it to bind. Each field keeps the view it was bound to.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.PkRoomAwardViewLeft;
import com.landefen.vika.chat.modules.chatroom.widget.PkRoomAwardViewRight;

public final class PkRoomAwardGiftContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PkRoomAwardViewLeft awardLeft;

  /**
   * Uses the left view class although it has its own id, so the layout's award_other_left element
   * must be a PkRoomAwardViewLeft or a subclass.
   */
  @NonNull
  public final PkRoomAwardViewLeft awardOtherLeft;

  @NonNull
  public final PkRoomAwardViewRight awardRight;

  private PkRoomAwardGiftContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PkRoomAwardViewLeft awardLeft, @NonNull PkRoomAwardViewLeft awardOtherLeft,
      @NonNull PkRoomAwardViewRight awardRight) {
    this.rootView = rootView;
    this.awardLeft = awardLeft;
    this.awardOtherLeft = awardOtherLeft;
    this.awardRight = awardRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkRoomAwardGiftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the container detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRoomAwardGiftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.pk_room_award_gift_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkRoomAwardGiftContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if award_right is absent, both left views are found, id is R.id.award_right at
    // the break, and that name goes into the message.
    missingId: {
      id = R.id.award_left;
      // Assigning to PkRoomAwardViewLeft casts the found view. A different widget under this id
      // throws ClassCastException here rather than a missing-id error.
      PkRoomAwardViewLeft awardLeft = ViewBindings.findChildViewById(rootView, id);
      if (awardLeft == null) {
        break missingId;
      }

      id = R.id.award_other_left;
      PkRoomAwardViewLeft awardOtherLeft = ViewBindings.findChildViewById(rootView, id);
      if (awardOtherLeft == null) {
        break missingId;
      }

      id = R.id.award_right;
      PkRoomAwardViewRight awardRight = ViewBindings.findChildViewById(rootView, id);
      if (awardRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout or a subclass of it.
      return new PkRoomAwardGiftContainerBinding((ConstraintLayout) rootView, awardLeft,
          awardOtherLeft, awardRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException names the id's resource, so a layout lacking one of the award views
    // fails with a readable message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
