/*
 * Binds the item_live_view layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which resolves seventeen child views in a fixed order. It stops at the first
 * missing one and names it in a NullPointerException. flLive is not looked up: it is the root
 * ConstraintLayout itself, so getRoot and flLive return the same object. All fields are final and
 * set once by the private constructor, which only bind calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemLiveViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout flLive;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemCover;

  @NonNull
  public final TextView itemFrom;

  @NonNull
  public final ImageView itemGameImage;

  @NonNull
  public final ImageView itemInfoBg;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemNote;

  @NonNull
  public final TextView itemTips1;

  @NonNull
  public final TextView itemTips2;

  @NonNull
  public final TextView itemTips3;

  @NonNull
  public final TextView itemTips4;

  @NonNull
  public final TextView onlineNumberTv;

  @NonNull
  public final ImageView pkImage;

  @NonNull
  public final RecyclerView talkRecyclerView;

  /**
   * Argument order must match the call in bind: several parameters share a type, such as the four
   * tips TextViews, so a swap would still compile but wire the wrong view to a field.
   */
  private ItemLiveViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView countryFlag,
      @NonNull ConstraintLayout flLive, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull TextView itemCount, @NonNull ImageView itemCover,
      @NonNull TextView itemFrom, @NonNull ImageView itemGameImage,
      @NonNull ImageView itemInfoBg, @NonNull TextView itemNickname,
      @NonNull TextView itemNote, @NonNull TextView itemTips1, @NonNull TextView itemTips2,
      @NonNull TextView itemTips3, @NonNull TextView itemTips4,
      @NonNull TextView onlineNumberTv, @NonNull ImageView pkImage,
      @NonNull RecyclerView talkRecyclerView) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.flLive = flLive;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemCount = itemCount;
    this.itemCover = itemCover;
    this.itemFrom = itemFrom;
    this.itemGameImage = itemGameImage;
    this.itemInfoBg = itemInfoBg;
    this.itemNickname = itemNickname;
    this.itemNote = itemNote;
    this.itemTips1 = itemTips1;
    this.itemTips2 = itemTips2;
    this.itemTips3 = itemTips3;
    this.itemTips4 = itemTips4;
    this.onlineNumberTv = onlineNumberTv;
    this.pkImage = pkImage;
    this.talkRecyclerView = talkRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the returned view is the layout root; adding to the
    // parent happens in the branch below.
    View root = inflater.inflate(R.layout.item_live_view, parent, false);
    // A true flag with a null parent throws from addView; a false flag tolerates a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry all seventeen ids; any
   * other root type fails with ClassCastException once the first lookup has passed.
   */
  @NonNull
  public static ItemLiveViewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-ConstraintLayout root that also lacks country_flag
      // reports the missing id first, while one that has country_flag fails here with
      // ClassCastException.
      ConstraintLayout flLive = (ConstraintLayout) rootView;

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_cover;
      ImageView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_from;
      TextView itemFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemFrom == null) {
        break missingId;
      }

      id = R.id.item_game_image;
      ImageView itemGameImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGameImage == null) {
        break missingId;
      }

      id = R.id.item_info_bg;
      ImageView itemInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBg == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_note;
      TextView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      // The tips views are checked in numeric order, so if item_tips_2 and item_tips_4 are both
      // absent the error names item_tips_2.
      id = R.id.item_tips_1;
      TextView itemTips1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTips1 == null) {
        break missingId;
      }

      id = R.id.item_tips_2;
      TextView itemTips2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTips2 == null) {
        break missingId;
      }

      id = R.id.item_tips_3;
      TextView itemTips3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTips3 == null) {
        break missingId;
      }

      id = R.id.item_tips_4;
      TextView itemTips4 = ViewBindings.findChildViewById(rootView, id);
      if (itemTips4 == null) {
        break missingId;
      }

      id = R.id.online_number_tv;
      TextView onlineNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumberTv == null) {
        break missingId;
      }

      id = R.id.pk_image;
      ImageView pkImage = ViewBindings.findChildViewById(rootView, id);
      if (pkImage == null) {
        break missingId;
      }

      id = R.id.talk_recycler_view;
      RecyclerView talkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (talkRecyclerView == null) {
        break missingId;
      }

      // The root is cast a second time here; rootView and flLive end up referring to the same
      // layout instance.
      return new ItemLiveViewBinding((ConstraintLayout) rootView, countryFlag, flLive, itemAvatar,
          itemAvatarBg, itemCount, itemCover, itemFrom, itemGameImage, itemInfoBg, itemNickname,
          itemNote, itemTips1, itemTips2, itemTips3, itemTips4, onlineNumberTv, pkImage,
          talkRecyclerView);
    }
    // id still holds the last value assigned before the break, which is the id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
