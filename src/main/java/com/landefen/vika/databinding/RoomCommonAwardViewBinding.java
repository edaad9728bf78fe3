/*
 * Binds the room_common_award_view layout. Besides plain images and texts, its children include a
 * nested ConstraintLayout, a StrokeTextView from the app's customview package and a
 * SimpleDraweeView. inflate creates the view tree and passes its root to bind, which resolves nine
 * required children by ID in a fixed order. The first child not found ends the search and becomes
 * a NullPointerException naming that child. Once all nine are found, the root is cast to
 * ConstraintLayout and stored along with the children, and getRoot returns that same root.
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

public final class RoomCommonAwardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemActionText;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final SimpleDraweeView itemGiftImage;

  /**
   * findChildViewById searches below the root and not only its direct children, so the other item
   * fields can sit inside this nested layout and still be found.
   */
  @NonNull
  public final ConstraintLayout itemInfoLayout;

  @NonNull
  public final StrokeTextView itemLevel;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemPrefixText;

  @NonNull
  public final TextView itemPrizeText;

  private RoomCommonAwardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemActionText, @NonNull ImageView itemAvatar, @NonNull ImageView itemBg,
      @NonNull SimpleDraweeView itemGiftImage, @NonNull ConstraintLayout itemInfoLayout,
      @NonNull StrokeTextView itemLevel, @NonNull TextView itemNickname,
      @NonNull TextView itemPrefixText, @NonNull TextView itemPrizeText) {
    this.rootView = rootView;
    this.itemActionText = itemActionText;
    this.itemAvatar = itemAvatar;
    this.itemBg = itemBg;
    this.itemGiftImage = itemGiftImage;
    this.itemInfoLayout = itemInfoLayout;
    this.itemLevel = itemLevel;
    this.itemNickname = itemNickname;
    this.itemPrefixText = itemPrefixText;
    this.itemPrizeText = itemPrizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCommonAwardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCommonAwardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams match its type. Attaching is done separately so
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.room_common_award_view, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCommonAwardViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.item_action_text;
      TextView itemActionText = ViewBindings.findChildViewById(rootView, id);
      if (itemActionText == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_gift_image;
      SimpleDraweeView itemGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftImage == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout. A view with this ID of another class throws
      // ClassCastException at this assignment instead of the missing-view error.
      id = R.id.item_info_layout;
      ConstraintLayout itemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoLayout == null) {
        break missingId;
      }

      // Typed as the app's StrokeTextView. A plain TextView under item_level would fail here with
      // ClassCastException rather than being reported as missing.
      id = R.id.item_level;
      StrokeTextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_prefix_text;
      TextView itemPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (itemPrefixText == null) {
        break missingId;
      }

      id = R.id.item_prize_text;
      TextView itemPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (itemPrizeText == null) {
        break missingId;
      }

      // This line runs only when every lookup above returned non-null. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new RoomCommonAwardViewBinding((ConstraintLayout) rootView, itemActionText, itemAvatar,
          itemBg, itemGiftImage, itemInfoLayout, itemLevel, itemNickname, itemPrefixText,
          itemPrizeText);
    }
    // id holds the first ID that was not found. If item_bg is absent, for example, the message
    // ends in ":id/item_bg", and the six lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
