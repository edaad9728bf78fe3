/*
 * Binds the room_island_small_view layout: action, prefix and prize texts, an avatar with its
 * background, a nickname, a PAGImageView and a click target view. inflate builds the layout from
 * its resource and hands the root to bind. bind resolves all eight child IDs in order and returns
 * a binding only if each one is found; otherwise it throws, naming the first missing ID.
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

import org.libpag.PAGImageView;

public final class RoomIslandSmallViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final TextView nickname;

  /**
   * PAG animation view from org.libpag. Like the other fields, it is only found and stored here;
   * the binding sets up no playback.
   */
  @NonNull
  public final PAGImageView pag;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final TextView prizeText;

  /**
   * A plain View looked up by R.id.room_clickView. That ID is written in camel case, unlike the
   * others, and must be spelled that way wherever the resource is referenced.
   */
  @NonNull
  public final View roomClickView;

  private RoomIslandSmallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView avatar, @NonNull View avatarBg,
      @NonNull TextView nickname, @NonNull PAGImageView pag, @NonNull TextView prefixText,
      @NonNull TextView prizeText, @NonNull View roomClickView) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.nickname = nickname;
    this.pag = pag;
    this.prefixText = prefixText;
    this.prizeText = prizeText;
    this.roomClickView = roomClickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomIslandSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomIslandSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take its layout params from that
    // parent while staying detached until the check below.
    View root = inflater.inflate(R.layout.room_island_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomIslandSmallViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // Labelled block: a null lookup breaks to the throw below with id holding the missing view's
    // ID. For example, with no R.id.pag in the layout, actionText through nickname are found and
    // the break happens at pag. prefix_text, prize_text and room_clickView are then never looked
    // up.
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pag;
      PAGImageView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.prefix_text;
      TextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.prize_text;
      TextView prizeText = ViewBindings.findChildViewById(rootView, id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.room_clickView;
      View roomClickView = ViewBindings.findChildViewById(rootView, id);
      if (roomClickView == null) {
        break missingId;
      }

      // The raw root is cast to ConstraintLayout, while the looked-up children keep the types
      // declared above.
      return new RoomIslandSmallViewBinding((ConstraintLayout) rootView, actionText, avatar,
          avatarBg, nickname, pag, prefixText, prizeText, roomClickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
