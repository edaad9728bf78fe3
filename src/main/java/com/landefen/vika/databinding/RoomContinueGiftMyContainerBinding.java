/*
 * Binds the room_continue_gift_my_container layout, whose single required child is a
 * RoomContinueGiftView. inflate builds the tree and passes it to bind, which returns the binding
 * or throws when gift_one is absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftView;

public final class RoomContinueGiftMyContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomContinueGiftView giftOne;

  private RoomContinueGiftMyContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RoomContinueGiftView giftOne) {
    this.rootView = rootView;
    this.giftOne = giftOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomContinueGiftMyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomContinueGiftMyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attaching happens below only on request, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.room_continue_gift_my_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomContinueGiftMyContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_one;
      // Only children of rootView are searched; a null result sends control to the error path with
      // id still set to gift_one.
      RoomContinueGiftView giftOne = ViewBindings.findChildViewById(rootView, id);
      if (giftOne == null) {
        break missingId;
      }

      // The top element of the layout must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new RoomContinueGiftMyContainerBinding((LinearLayout) rootView, giftOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
