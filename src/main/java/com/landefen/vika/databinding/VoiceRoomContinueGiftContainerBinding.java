/*
 * Binds a container layout with a RelativeLayout root that holds two RoomContinueGiftView
 * children, gift_one and gift_two, so callers reach both without lookups. inflate builds the
 * hierarchy and hands it to bind. bind resolves gift_one, then gift_two, and throws a
 * NullPointerException naming the first missing id. It throws a ClassCastException if the root is
 * not a RelativeLayout or a found view is not a RoomContinueGiftView.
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

public final class VoiceRoomContinueGiftContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both children use the app's own view class, so the layout must declare them with that class
   * for the typed assignment in bind to succeed.
   */
  @NonNull
  public final RoomContinueGiftView giftOne;

  @NonNull
  public final RoomContinueGiftView giftTwo;

  private VoiceRoomContinueGiftContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoomContinueGiftView giftOne, @NonNull RoomContinueGiftView giftTwo) {
    this.rootView = rootView;
    this.giftOne = giftOne;
    this.giftTwo = giftTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomContinueGiftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomContinueGiftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. The view is added to parent below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_room_continue_gift_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomContinueGiftContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // gift_one is checked first, so if both children are absent, the message names gift_one.
    missingId: {
      id = R.id.gift_one;
      RoomContinueGiftView giftOne = ViewBindings.findChildViewById(rootView, id);
      if (giftOne == null) {
        break missingId;
      }

      id = R.id.gift_two;
      RoomContinueGiftView giftTwo = ViewBindings.findChildViewById(rootView, id);
      if (giftTwo == null) {
        break missingId;
      }

      // Reached only when both gift views were found. The root cast fails with a
      // ClassCastException if the root is not a RelativeLayout.
      return new VoiceRoomContinueGiftContainerBinding((RelativeLayout) rootView, giftOne, giftTwo);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into the readable
    // name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
