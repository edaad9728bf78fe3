/*
 * Turns the activity_av_chat_view layout into a typed holder for its root ConstraintLayout and
 * five required child views. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order and throws, naming the id, at the first one it
 * cannot find. Every reference is final and set once by the private constructor, so a binding
 * comes only from bind or inflate.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftContainerView;

public final class ActivityAvChatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself; once the stub is inflated it is removed from the hierarchy, so the
   * inflated content must be reached through what ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub commonAwardView;

  @NonNull
  public final RoomContinueGiftContainerView continueGiftContainer;

  @NonNull
  public final ViewStub doodleGiftView;

  @NonNull
  public final ViewStub islandBigView;

  @NonNull
  public final ViewStub luxuryGiftView;

  private ActivityAvChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub commonAwardView, @NonNull RoomContinueGiftContainerView continueGiftContainer,
      @NonNull ViewStub doodleGiftView, @NonNull ViewStub islandBigView,
      @NonNull ViewStub luxuryGiftView) {
    this.rootView = rootView;
    this.commonAwardView = commonAwardView;
    this.continueGiftContainer = continueGiftContainer;
    this.doodleGiftView = doodleGiftView;
    this.islandBigView = islandBigView;
    this.luxuryGiftView = luxuryGiftView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent instead of the layout root, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_av_chat_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvChatViewBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.common_award_view;
      ViewStub commonAwardView = ViewBindings.findChildViewById(rootView, id);
      if (commonAwardView == null) {
        break missingId;
      }

      id = R.id.continue_gift_container;
      RoomContinueGiftContainerView continueGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueGiftContainer == null) {
        break missingId;
      }

      id = R.id.doodle_gift_view;
      ViewStub doodleGiftView = ViewBindings.findChildViewById(rootView, id);
      if (doodleGiftView == null) {
        break missingId;
      }

      id = R.id.island_big_view;
      ViewStub islandBigView = ViewBindings.findChildViewById(rootView, id);
      if (islandBigView == null) {
        break missingId;
      }

      id = R.id.luxury_gift_view;
      ViewStub luxuryGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxuryGiftView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityAvChatViewBinding((ConstraintLayout) rootView, commonAwardView,
          continueGiftContainer, doodleGiftView, islandBigView, luxuryGiftView);
    }
    // Reached only through break, with id still holding the failed lookup, e.g.
    // R.id.doodle_gift_view when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
