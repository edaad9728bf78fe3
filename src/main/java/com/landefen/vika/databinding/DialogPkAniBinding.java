/*
 * Holds direct references to the views of the dialog_pk_ani layout. The layout has two mirrored
 * halves, left and right, each with an avatar and its background, a nickname, a layout with its
 * background image and a "vs" image, plus a centre Guideline and two Space markers. Callers either
 * inflate the layout through one of the inflate overloads, which end in bind, or call bind on a
 * view tree they already hold. bind resolves every required child by ID and throws a
 * NullPointerException naming the first ID it cannot find, so a constructed instance has every
 * field set. Callers read the public final fields directly, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogPkAniBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reached through getRoot, while every child
   * reference below is public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Typed as Space, unlike guidelineCenter, which is a Guideline; bind assigns the lookup result
   * to a Space local, so a view of another class under this ID throws ClassCastException there.
   */
  @NonNull
  public final Space guidelineLeft;

  @NonNull
  public final Space guidelineRight;

  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final View leftAvatarBg;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView leftLayoutBg;

  @NonNull
  public final TextView leftNickname;

  @NonNull
  public final ImageView leftVs;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final View rightAvatarBg;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView rightLayoutBg;

  @NonNull
  public final TextView rightNickname;

  @NonNull
  public final ImageView rightVs;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private DialogPkAniBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineCenter,
      @NonNull Space guidelineLeft, @NonNull Space guidelineRight, @NonNull ImageView leftAvatar,
      @NonNull View leftAvatarBg, @NonNull ConstraintLayout leftLayout,
      @NonNull ImageView leftLayoutBg, @NonNull TextView leftNickname, @NonNull ImageView leftVs,
      @NonNull ImageView rightAvatar, @NonNull View rightAvatarBg,
      @NonNull ConstraintLayout rightLayout, @NonNull ImageView rightLayoutBg,
      @NonNull TextView rightNickname, @NonNull ImageView rightVs) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.leftAvatar = leftAvatar;
    this.leftAvatarBg = leftAvatarBg;
    this.leftLayout = leftLayout;
    this.leftLayoutBg = leftLayoutBg;
    this.leftNickname = leftNickname;
    this.leftVs = leftVs;
    this.rightAvatar = rightAvatar;
    this.rightAvatarBg = rightAvatarBg;
    this.rightLayout = rightLayout;
    this.rightLayoutBg = rightLayoutBg;
    this.rightNickname = rightNickname;
    this.rightVs = rightVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkAniBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkAniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false so that the inflater returns the layout root
    // rather than parent, which is the tree bind expects; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_pk_ani, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added only after
    // inflation, so bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkAniBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup breaks out it holds exactly the ID that
    // failed.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path,
    // while finishing every lookup returns from inside the block.
    missingId: {
      id = R.id.guideline_center;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to the declared local type, so a view of the wrong class throws ClassCastException
      // instead of giving null.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Space guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Space guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure: if left_avatar and right_vs
      // are both absent, only left_avatar is reported.
      id = R.id.left_avatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_avatar_bg;
      View leftAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarBg == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_layout_bg;
      ImageView leftLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (leftLayoutBg == null) {
        break missingId;
      }

      id = R.id.left_nickname;
      TextView leftNickname = ViewBindings.findChildViewById(rootView, id);
      if (leftNickname == null) {
        break missingId;
      }

      id = R.id.left_vs;
      ImageView leftVs = ViewBindings.findChildViewById(rootView, id);
      if (leftVs == null) {
        break missingId;
      }

      id = R.id.right_avatar;
      ImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.right_avatar_bg;
      View rightAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarBg == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_layout_bg;
      ImageView rightLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutBg == null) {
        break missingId;
      }

      id = R.id.right_nickname;
      TextView rightNickname = ViewBindings.findChildViewById(rootView, id);
      if (rightNickname == null) {
        break missingId;
      }

      id = R.id.right_vs;
      ImageView rightVs = ViewBindings.findChildViewById(rootView, id);
      if (rightVs == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException; it is
      // the same tree searched above.
      return new DialogPkAniBinding((ConstraintLayout) rootView, guidelineCenter, guidelineLeft,
          guidelineRight, leftAvatar, leftAvatarBg, leftLayout, leftLayoutBg, leftNickname, leftVs,
          rightAvatar, rightAvatarBg, rightLayout, rightLayoutBg, rightNickname, rightVs);
    }
    // Converts the stored int into a readable name of the form "<package>:id/left_nickname" for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
