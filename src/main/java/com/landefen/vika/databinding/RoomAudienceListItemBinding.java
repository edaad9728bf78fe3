/*
 * Wraps the room_audience_list_item layout so callers reach each child view through a typed final
 * field instead of looking it up by ID. Both inflate overloads build the view tree and pass its
 * root to bind. bind checks for nine required children in a fixed order and calls the private
 * constructor only when all nine are found, so no binding ever exists with a null field. getRoot
 * returns the same view that bind received, so that view has to be a ConstraintLayout or the cast
 * in bind throws ClassCastException.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomAudienceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatarBg;

  @NonNull
  public final ImageView itemAvatarClean;

  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final ImageView itemGame;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemWard;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView score;

  private RoomAudienceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemAvatarBg,
      @NonNull ImageView itemAvatarClean, @NonNull SimpleDraweeView itemAvatarFrame,
      @NonNull ImageView itemGame, @NonNull ImageView itemNoble, @NonNull ImageView itemWard,
      @NonNull TextView nickname, @NonNull TextView score) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarClean = itemAvatarClean;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemGame = itemGame;
    this.itemNoble = itemNoble;
    this.itemWard = itemWard;
    this.nickname = nickname;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomAudienceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams for, so the root's
    // layout_ attributes are not applied until a caller adds the view somewhere with its own
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomAudienceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout attributes into
    // LayoutParams of the parent's type. Attaching is left to the next step because inflating with
    // attach set to true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.room_audience_list_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomAudienceListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each search, so when the block is left early it still holds the view that
      // was not found. For example, if item_game is absent, the four lookups before it succeed and
      // id ends as R.id.item_game.
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      ImageView itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_clean;
      ImageView itemAvatarClean = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarClean == null) {
        break missingId;
      }

      id = R.id.item_avatar_frame;
      // findChildViewById takes its result type from this assignment. A child with the right ID
      // but another class therefore fails here with ClassCastException, and the missing-view
      // message below is never reached.
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_game;
      ImageView itemGame = ViewBindings.findChildViewById(rootView, id);
      if (itemGame == null) {
        break missingId;
      }

      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
        break missingId;
      }

      id = R.id.item_ward;
      ImageView itemWard = ViewBindings.findChildViewById(rootView, id);
      if (itemWard == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // This line runs only when all nine lookups returned non-null.
      return new RoomAudienceListItemBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemAvatarClean, itemAvatarFrame, itemGame, itemNoble, itemWard, nickname, score);
    }
    // getResourceName returns the package:type/entry form, so a missing nickname gives a message
    // ending in ":id/nickname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
