/*
 * Gives typed access to the four views of the room_gift_user_item layout: an avatar image with a
 * background view, a selected-state image and a nickname. inflate builds the layout and delegates
 * to bind, which checks each ID and constructs the binding only once all four are found. A missing
 * view ends in a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomGiftUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Bound as a plain View, so a view of any class with the item_avatar_bg ID is accepted.
   */
  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final ImageView itemAvatarSelected;

  @NonNull
  public final TextView itemNickname;

  private RoomGiftUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull ImageView itemAvatarSelected, @NonNull TextView itemNickname) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarSelected = itemAvatarSelected;
    this.itemNickname = itemNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot stays false, and attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.room_gift_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftUserItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // id is updated before every lookup, so breaking out leaves it at the first missing ID, which
    // is then resolved to a name below. Later IDs are not checked.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_selected;
      ImageView itemAvatarSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarSelected == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new RoomGiftUserItemBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemAvatarSelected, itemNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
