/*
 * Binds the views of the R.layout.room_pk_invite_view layout to typed final fields, so callers can
 * reach them without repeated lookups. A caller either uses an inflate overload, which inflates
 * the layout and hands the new root to bind, or calls bind on a root inflated elsewhere. bind
 * looks up sixteen child IDs in a fixed order and constructs the object only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing ID. The root must
 * be a ConstraintLayout, because bind casts it and exposes it both through getRoot and the
 * pkInviteLayout field.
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

public final class RoomPkInviteViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object that bind also stores
   * in pkInviteLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptClean;

  @NonNull
  public final ImageView avatarClean;

  @NonNull
  public final View avatarCleanBg;

  @NonNull
  public final ConstraintLayout cleanStyle;

  @NonNull
  public final TextView introClean;

  @NonNull
  public final TextView nicknameClean;

  @NonNull
  public final ConstraintLayout normalStyle;

  @NonNull
  public final TextView pkAccept;

  @NonNull
  public final ImageView pkAvatar;

  @NonNull
  public final View pkAvatarBg;

  @NonNull
  public final TextView pkContent;

  @NonNull
  public final ImageView pkInviteBg;

  @NonNull
  public final ImageView pkInviteClose;

  /**
   * Not found by ID: bind fills it with the root view itself, so it always refers to the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pkInviteLayout;

  @NonNull
  public final TextView pkName;

  @NonNull
  public final TextView refuseClean;

  @NonNull
  public final ImageView textHudongpk;

  /**
   * Private, so instances only come from bind, which has already checked that each view argument
   * is non-null.
   */
  private RoomPkInviteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptClean, @NonNull ImageView avatarClean, @NonNull View avatarCleanBg,
      @NonNull ConstraintLayout cleanStyle, @NonNull TextView introClean,
      @NonNull TextView nicknameClean, @NonNull ConstraintLayout normalStyle,
      @NonNull TextView pkAccept, @NonNull ImageView pkAvatar, @NonNull View pkAvatarBg,
      @NonNull TextView pkContent, @NonNull ImageView pkInviteBg, @NonNull ImageView pkInviteClose,
      @NonNull ConstraintLayout pkInviteLayout, @NonNull TextView pkName,
      @NonNull TextView refuseClean, @NonNull ImageView textHudongpk) {
    this.rootView = rootView;
    this.acceptClean = acceptClean;
    this.avatarClean = avatarClean;
    this.avatarCleanBg = avatarCleanBg;
    this.cleanStyle = cleanStyle;
    this.introClean = introClean;
    this.nicknameClean = nicknameClean;
    this.normalStyle = normalStyle;
    this.pkAccept = pkAccept;
    this.pkAvatar = pkAvatar;
    this.pkAvatarBg = pkAvatarBg;
    this.pkContent = pkContent;
    this.pkInviteBg = pkInviteBg;
    this.pkInviteClose = pkInviteClose;
    this.pkInviteLayout = pkInviteLayout;
    this.pkName = pkName;
    this.refuseClean = refuseClean;
    this.textHudongpk = textHudongpk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPkInviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPkInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.room_pk_invite_view, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPkInviteViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block gives every lookup one shared exit: a failed lookup breaks out while id
    // still holds the ID that was just tried, and the code after the block turns that ID into the
    // error message; a full success returns from inside the block and never reaches it.
    missingId: {
      id = R.id.accept_clean;
      TextView acceptClean = ViewBindings.findChildViewById(rootView, id);
      if (acceptClean == null) {
        break missingId;
      }

      id = R.id.avatar_clean;
      ImageView avatarClean = ViewBindings.findChildViewById(rootView, id);
      if (avatarClean == null) {
        break missingId;
      }

      id = R.id.avatar_clean_bg;
      View avatarCleanBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarCleanBg == null) {
        break missingId;
      }

      id = R.id.clean_style;
      ConstraintLayout cleanStyle = ViewBindings.findChildViewById(rootView, id);
      if (cleanStyle == null) {
        break missingId;
      }

      id = R.id.intro_clean;
      TextView introClean = ViewBindings.findChildViewById(rootView, id);
      if (introClean == null) {
        break missingId;
      }

      id = R.id.nickname_clean;
      TextView nicknameClean = ViewBindings.findChildViewById(rootView, id);
      if (nicknameClean == null) {
        break missingId;
      }

      id = R.id.normal_style;
      ConstraintLayout normalStyle = ViewBindings.findChildViewById(rootView, id);
      if (normalStyle == null) {
        break missingId;
      }

      id = R.id.pk_accept;
      TextView pkAccept = ViewBindings.findChildViewById(rootView, id);
      if (pkAccept == null) {
        break missingId;
      }

      id = R.id.pk_avatar;
      ImageView pkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pkAvatar == null) {
        break missingId;
      }

      id = R.id.pk_avatar_bg;
      View pkAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (pkAvatarBg == null) {
        break missingId;
      }

      id = R.id.pk_content;
      TextView pkContent = ViewBindings.findChildViewById(rootView, id);
      if (pkContent == null) {
        break missingId;
      }

      id = R.id.pk_invite_bg;
      ImageView pkInviteBg = ViewBindings.findChildViewById(rootView, id);
      if (pkInviteBg == null) {
        break missingId;
      }

      id = R.id.pk_invite_close;
      ImageView pkInviteClose = ViewBindings.findChildViewById(rootView, id);
      if (pkInviteClose == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot be missing; the cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout pkInviteLayout = (ConstraintLayout) rootView;

      id = R.id.pk_name;
      TextView pkName = ViewBindings.findChildViewById(rootView, id);
      if (pkName == null) {
        break missingId;
      }

      id = R.id.refuse_clean;
      TextView refuseClean = ViewBindings.findChildViewById(rootView, id);
      if (refuseClean == null) {
        break missingId;
      }

      id = R.id.text_hudongpk;
      ImageView textHudongpk = ViewBindings.findChildViewById(rootView, id);
      if (textHudongpk == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which keeps the @NonNull promise
      // on every public field.
      return new RoomPkInviteViewBinding((ConstraintLayout) rootView, acceptClean, avatarClean,
          avatarCleanBg, cleanStyle, introClean, nicknameClean, normalStyle, pkAccept, pkAvatar,
          pkAvatarBg, pkContent, pkInviteBg, pkInviteClose, pkInviteLayout, pkName, refuseClean,
          textHudongpk);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // "com.landefen.vika:id/pk_name", so the message names the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
