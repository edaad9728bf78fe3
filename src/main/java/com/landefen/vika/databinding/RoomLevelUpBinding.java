/*
 * Exposes the thirteen views of the room_level_up layout as typed fields. Among them are avatar
 * images, two Fresco drawee backgrounds, StrokeTextView labels for level and nickname, and from
 * and to level texts and images. Callers get an instance from inflate, which creates the layout
 * and delegates to bind, or from bind on a view they already hold. bind looks up every ID in
 * declaration order and builds the binding only after all are present; the first absent one is
 * reported by name in a NullPointerException.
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

public final class RoomLevelUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * An ImageView here, whereas room_island_small_view binds its avatar_bg as a plain View.
   */
  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final SimpleDraweeView itemBg;

  @NonNull
  public final SimpleDraweeView itemLineBg;

  /**
   * StrokeTextView comes from the app's chat.customview package. bind assigns the view found under
   * R.id.level to this type, so the layout must declare that class for the ID.
   */
  @NonNull
  public final StrokeTextView level;

  /**
   * A plain TextView, unlike level and levelText, which are StrokeTextView.
   */
  @NonNull
  public final TextView levelFrom;

  @NonNull
  public final StrokeTextView levelText;

  @NonNull
  public final TextView levelTo;

  @NonNull
  public final ImageView levelToImage;

  @NonNull
  public final ImageView levelUpImage;

  @NonNull
  public final StrokeTextView nickname;

  @NonNull
  public final TextView text1;

  private RoomLevelUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBg, @NonNull ImageView icon1, @NonNull SimpleDraweeView itemBg,
      @NonNull SimpleDraweeView itemLineBg, @NonNull StrokeTextView level,
      @NonNull TextView levelFrom, @NonNull StrokeTextView levelText, @NonNull TextView levelTo,
      @NonNull ImageView levelToImage, @NonNull ImageView levelUpImage,
      @NonNull StrokeTextView nickname, @NonNull TextView text1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.icon1 = icon1;
    this.itemBg = itemBg;
    this.itemLineBg = itemLineBg;
    this.level = level;
    this.levelFrom = levelFrom;
    this.levelText = levelText;
    this.levelTo = levelTo;
    this.levelToImage = levelToImage;
    this.levelUpImage = levelUpImage;
    this.nickname = nickname;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated on its own, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachment follows below.
    View root = inflater.inflate(R.layout.room_level_up, parent, false);
    if (attachToParent) {
      // With attachToParent false, the caller receives a detached root and must add getRoot()
      // wherever it is needed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLevelUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // id is reassigned before each of the thirteen lookups, so after a break it holds the failing
    // ID. For example, if level_to is missing, the eight lookups before it succeed and
    // level_to_image through text_1 are skipped. The exception then names level_to.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.item_bg;
      SimpleDraweeView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_line_bg;
      SimpleDraweeView itemLineBg = ViewBindings.findChildViewById(rootView, id);
      if (itemLineBg == null) {
        break missingId;
      }

      id = R.id.level;
      StrokeTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_from;
      TextView levelFrom = ViewBindings.findChildViewById(rootView, id);
      if (levelFrom == null) {
        break missingId;
      }

      id = R.id.level_text;
      StrokeTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.level_to;
      TextView levelTo = ViewBindings.findChildViewById(rootView, id);
      if (levelTo == null) {
        break missingId;
      }

      id = R.id.level_to_image;
      ImageView levelToImage = ViewBindings.findChildViewById(rootView, id);
      if (levelToImage == null) {
        break missingId;
      }

      id = R.id.level_up_image;
      ImageView levelUpImage = ViewBindings.findChildViewById(rootView, id);
      if (levelUpImage == null) {
        break missingId;
      }

      id = R.id.nickname;
      StrokeTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new RoomLevelUpBinding((ConstraintLayout) rootView, avatar, avatarBg, icon1, itemBg,
          itemLineBg, level, levelFrom, levelText, levelTo, levelToImage, levelUpImage, nickname,
          text1);
    }
    // getResourceName yields a package:id/entry string, such as one ending in id/level_to, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
