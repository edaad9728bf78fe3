/*
 * Binds the twelve child views of room_noble_view plus its ConstraintLayout root. inflate creates
 * the layout from resources and passes it to bind. bind looks each view up by ID in field order
 * and builds the binding only when all are found. The first missing ID is turned into its resource
 * name and thrown as a NullPointerException. The fields are public and final, so callers read them
 * directly once bind returns.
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
import com.yuyashuai.frameanimation.FrameAnimationView;

public final class RoomNobleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animationBg is a FrameAnimationView from an outside library; this binding only stores it and
   * starts no animation.
   */
  @NonNull
  public final FrameAnimationView animationBg;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as plain View, so any view class carrying the avatar_bg ID satisfies bind.
   */
  @NonNull
  public final View avatarBg;

  @NonNull
  public final SimpleDraweeView avatarFrame;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView congratulation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView noble;

  @NonNull
  public final TextView open;

  @NonNull
  public final ImageView topLayoutBg;

  @NonNull
  public final StrokeTextView userLevel;

  /**
   * Kept private so instances come only from bind, after every argument has been checked for null;
   * the argument order must match the call at the end of bind.
   */
  private RoomNobleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameAnimationView animationBg, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull SimpleDraweeView avatarFrame, @NonNull ImageView bg,
      @NonNull TextView congratulation, @NonNull ImageView image, @NonNull TextView nickname,
      @NonNull ImageView noble, @NonNull TextView open, @NonNull ImageView topLayoutBg,
      @NonNull StrokeTextView userLevel) {
    this.rootView = rootView;
    this.animationBg = animationBg;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.avatarFrame = avatarFrame;
    this.bg = bg;
    this.congratulation = congratulation;
    this.image = image;
    this.nickname = nickname;
    this.noble = noble;
    this.open = open;
    this.topLayoutBg = topLayoutBg;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomNobleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomNobleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; attaching happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_noble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomNobleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code. id is
    // assigned before each lookup, so it still names the view that was not found.
    missingId: {
      id = R.id.animation_bg;
      FrameAnimationView animationBg = ViewBindings.findChildViewById(rootView, id);
      if (animationBg == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      // The target type is View, so no class mismatch can make this lookup fail; only absence is
      // checked.
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      SimpleDraweeView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.congratulation;
      TextView congratulation = ViewBindings.findChildViewById(rootView, id);
      if (congratulation == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.noble;
      ImageView noble = ViewBindings.findChildViewById(rootView, id);
      if (noble == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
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

      // rootView is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of returning a binding.
      return new RoomNobleViewBinding((ConstraintLayout) rootView, animationBg, avatar, avatarBg,
          avatarFrame, bg, congratulation, image, nickname, noble, open, topLayoutBg, userLevel);
    }
    // Only the first missing ID is reported. If avatar, whose lookup runs second, were absent, the
    // message would name avatar even when later views were missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
