/*
 * Binds the room_continue_gift_container layout, a RelativeLayout root holding three
 * RoomContinueGiftView children exposed as giftOne, giftTwo and giftThree. inflate creates the
 * view tree and passes its root to bind. bind resolves the three children and builds the binding
 * only if all of them are present. Otherwise it throws NullPointerException naming the first one
 * it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftView;

public final class RoomContinueGiftContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoomContinueGiftView giftOne;

  @NonNull
  public final RoomContinueGiftView giftThree;

  @NonNull
  public final RoomContinueGiftView giftTwo;

  /**
   * The parameters come in the order one, three, two, matching the lookup order in bind. Callers
   * of this constructor must keep that order, because all three share one type and a swap would
   * still compile.
   */
  private RoomContinueGiftContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoomContinueGiftView giftOne, @NonNull RoomContinueGiftView giftThree,
      @NonNull RoomContinueGiftView giftTwo) {
    this.rootView = rootView;
    this.giftOne = giftOne;
    this.giftThree = giftThree;
    this.giftTwo = giftTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomContinueGiftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomContinueGiftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. Attaching is left to the next step, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_continue_gift_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomContinueGiftContainerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.gift_one;
      RoomContinueGiftView giftOne = ViewBindings.findChildViewById(rootView, id);
      if (giftOne == null) {
        break missingId;
      }

      // gift_three is searched before gift_two, so when both are missing the message names
      // gift_three.
      id = R.id.gift_three;
      RoomContinueGiftView giftThree = ViewBindings.findChildViewById(rootView, id);
      if (giftThree == null) {
        break missingId;
      }

      id = R.id.gift_two;
      RoomContinueGiftView giftTwo = ViewBindings.findChildViewById(rootView, id);
      if (giftTwo == null) {
        break missingId;
      }

      // Unlike the other bindings here, this root is cast to RelativeLayout. A layout with a
      // different root type fails here with ClassCastException.
      return new RoomContinueGiftContainerBinding((RelativeLayout) rootView, giftOne, giftThree,
          giftTwo);
    }
    // The resource name has the package:type/entry form. A missing gift_one yields a message
    // ending in ":id/gift_one".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
