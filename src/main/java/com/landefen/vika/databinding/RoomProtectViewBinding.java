/*
 * Binds the room_protect_view layout, a ConstraintLayout holding two parallel sets of avatar,
 * avatar background, frame, nickname, noble and level views (plain names and the matching "To"
 * names), plus a text view, a PAG animation view and a top background image. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up all fifteen children by
 * id and throws on the first absent one. The resulting object only holds fixed references to those
 * views.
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
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.libpag.PAGImageView;

public final class RoomProtectViewBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the passed view to ConstraintLayout after all lookups succeed,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final View avatarBgTo;

  @NonNull
  public final SimpleDraweeView avatarFrame;

  @NonNull
  public final SimpleDraweeView avatarFrameTo;

  @NonNull
  public final ImageView avatarTo;

  @NonNull
  public final TextView becomeText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nicknameTo;

  @NonNull
  public final ImageView noble;

  @NonNull
  public final ImageView nobleTo;

  @NonNull
  public final PAGImageView pag;

  @NonNull
  public final ImageView topLayoutBg;

  @NonNull
  public final StrokeTextView userLevel;

  @NonNull
  public final StrokeTextView userLevelTo;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private RoomProtectViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull View avatarBgTo, @NonNull SimpleDraweeView avatarFrame,
      @NonNull SimpleDraweeView avatarFrameTo, @NonNull ImageView avatarTo,
      @NonNull TextView becomeText, @NonNull TextView nickname, @NonNull TextView nicknameTo,
      @NonNull ImageView noble, @NonNull ImageView nobleTo, @NonNull PAGImageView pag,
      @NonNull ImageView topLayoutBg, @NonNull StrokeTextView userLevel,
      @NonNull StrokeTextView userLevelTo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.avatarBgTo = avatarBgTo;
    this.avatarFrame = avatarFrame;
    this.avatarFrameTo = avatarFrameTo;
    this.avatarTo = avatarTo;
    this.becomeText = becomeText;
    this.nickname = nickname;
    this.nicknameTo = nicknameTo;
    this.noble = noble;
    this.nobleTo = nobleTo;
    this.pag = pag;
    this.topLayoutBg = topLayoutBg;
    this.userLevel = userLevel;
    this.userLevelTo = userLevelTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the destination parent is known.
   */
  @NonNull
  public static RoomProtectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomProtectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, but a non-null parent still lets it build fitting
    // layout params; attaching is done separately, so attachToParent true needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.room_protect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomProtectViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks past the return with id holding the missing view's id. Lookups
    // run in the listed order, so with both nickname and pag absent only nickname is reported.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches; a view of a different class under this id fails
      // with ClassCastException instead.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.avatar_bg_to;
      View avatarBgTo = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgTo == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      SimpleDraweeView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatar_frame_to;
      SimpleDraweeView avatarFrameTo = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameTo == null) {
        break missingId;
      }

      id = R.id.avatar_to;
      ImageView avatarTo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTo == null) {
        break missingId;
      }

      id = R.id.become_text;
      TextView becomeText = ViewBindings.findChildViewById(rootView, id);
      if (becomeText == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_to;
      TextView nicknameTo = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTo == null) {
        break missingId;
      }

      id = R.id.noble;
      ImageView noble = ViewBindings.findChildViewById(rootView, id);
      if (noble == null) {
        break missingId;
      }

      id = R.id.noble_to;
      ImageView nobleTo = ViewBindings.findChildViewById(rootView, id);
      if (nobleTo == null) {
        break missingId;
      }

      id = R.id.pag;
      PAGImageView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.top_layout_bg;
      ImageView topLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutBg == null) {
        break missingId;
      }

      id = R.id.user_level;
      StrokeTextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_level_to;
      StrokeTextView userLevelTo = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTo == null) {
        break missingId;
      }

      return new RoomProtectViewBinding((ConstraintLayout) rootView, avatar, avatarBg, avatarBgTo,
          avatarFrame, avatarFrameTo, avatarTo, becomeText, nickname, nicknameTo, noble, nobleTo,
          pag, topLayoutBg, userLevel, userLevelTo);
    }
    // getResourceName turns the numeric id into its full resource name, so an absent avatar_to
    // view gives a message ending in id/avatar_to; an id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
