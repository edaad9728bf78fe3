/*
 * Binds the homepage_bottom layout, exposing three TextViews, three children typed as plain View,
 * and the ConstraintLayout root as fields. Both inflate overloads end in bind, which finds each
 * child by id, alternating a TextView and its matching View. bind throws a NullPointerException
 * naming the first missing id; otherwise the private constructor stores the views as given.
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

public final class HomepageBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homepageBottomRoom;

  /**
   * Typed as View, so the layout may use any view class for this id without breaking the binding.
   */
  @NonNull
  public final View homepageBottomRoomLayout;

  @NonNull
  public final TextView homepageChat;

  @NonNull
  public final View homepageChatLayout;

  @NonNull
  public final TextView homepageFav;

  @NonNull
  public final View homepageFavLayout;

  private HomepageBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homepageBottomRoom, @NonNull View homepageBottomRoomLayout,
      @NonNull TextView homepageChat, @NonNull View homepageChatLayout,
      @NonNull TextView homepageFav, @NonNull View homepageFavLayout) {
    this.rootView = rootView;
    this.homepageBottomRoom = homepageBottomRoom;
    this.homepageBottomRoomLayout = homepageBottomRoomLayout;
    this.homepageChat = homepageChat;
    this.homepageChatLayout = homepageChatLayout;
    this.homepageFav = homepageFav;
    this.homepageFavLayout = homepageFavLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout attributes from the
    // resource have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below through addView, so bind sees the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.homepage_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, which fixes which id is reported when
    // several are missing: if homepage_bottom_room and homepage_fav are both absent, only
    // homepage_bottom_room appears in the message.
    missingId: {
      id = R.id.homepage_bottom_room;
      TextView homepageBottomRoom = ViewBindings.findChildViewById(rootView, id);
      if (homepageBottomRoom == null) {
        break missingId;
      }

      id = R.id.homepage_bottom_room_layout;
      View homepageBottomRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageBottomRoomLayout == null) {
        break missingId;
      }

      id = R.id.homepage_chat;
      TextView homepageChat = ViewBindings.findChildViewById(rootView, id);
      if (homepageChat == null) {
        break missingId;
      }

      id = R.id.homepage_chat_layout;
      View homepageChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageChatLayout == null) {
        break missingId;
      }

      id = R.id.homepage_fav;
      TextView homepageFav = ViewBindings.findChildViewById(rootView, id);
      if (homepageFav == null) {
        break missingId;
      }

      id = R.id.homepage_fav_layout;
      View homepageFavLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageFavLayout == null) {
        break missingId;
      }

      return new HomepageBottomBinding((ConstraintLayout) rootView, homepageBottomRoom,
          homepageBottomRoomLayout, homepageChat, homepageChatLayout, homepageFav,
          homepageFavLayout);
    }
    // id still holds the value set just before the failing lookup, so the name reported is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
