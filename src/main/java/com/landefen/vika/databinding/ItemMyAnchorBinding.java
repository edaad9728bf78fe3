/*
 * Turns the item_my_anchor layout into a ConstraintLayout tree and exposes twenty-nine of its
 * descendants as public final fields. Those fields include text views, images, Fresco drawee
 * views, a Guideline, plain Views, two LinearLayouts and a nested RecyclerView. inflate only
 * builds the tree and optionally attaches it, then defers to bind. bind resolves every id in a
 * fixed order and either returns a fully populated binding or throws. Nothing here sets text,
 * images or adapters; the fields are filled with content only by whatever holds the binding, and
 * getRoot supplies the tree to place on screen.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brokerFeeFlowerText;

  @NonNull
  public final LinearLayout flowerLayout;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * itemAvatarBg, itemLivingBg and line2 are typed as plain View, so only View methods such as
   * visibility or background apply to them without a cast.
   */
  @NonNull
  public final View itemAvatarBg;

  /**
   * itemAvatarFrame and itemLivingAni are Fresco SimpleDraweeView instances, so their images are
   * set through Fresco calls such as setImageURI.
   */
  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final SimpleDraweeView itemLivingAni;

  @NonNull
  public final View itemLivingBg;

  @NonNull
  public final ImageView itemLivingImage;

  @NonNull
  public final LinearLayout itemLivingLayout;

  @NonNull
  public final TextView itemLivingText;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final TextView itemPoint;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  /**
   * itemUserLevel and itemUserLiveLevel use the app's StrokeTextView class, so the views under
   * those ids in the layout must be that class.
   */
  @NonNull
  public final StrokeTextView itemUserLevel;

  @NonNull
  public final StrokeTextView itemUserLiveLevel;

  @NonNull
  public final TextView lastWeekBrokerFeeFlowerText;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView openRank;

  /**
   * Only found and stored here; this class sets no adapter or layout manager on it, so it shows
   * nothing until the holder of the binding supplies them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   * The thirty parameters, the root plus twenty-nine views, follow the same order as the lookups
   * in bind.
   */
  private ItemMyAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brokerFeeFlowerText, @NonNull LinearLayout flowerLayout,
      @NonNull Guideline guideline, @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull TextView itemBtn,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel,
      @NonNull TextView itemClubName, @NonNull TextView itemDistance,
      @NonNull SimpleDraweeView itemLivingAni, @NonNull View itemLivingBg,
      @NonNull ImageView itemLivingImage, @NonNull LinearLayout itemLivingLayout,
      @NonNull TextView itemLivingText, @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull TextView itemPoint, @NonNull ImageView itemProtect,
      @NonNull TextView itemProtectText, @NonNull ImageView itemSex, @NonNull TextView itemSign,
      @NonNull StrokeTextView itemUserLevel, @NonNull StrokeTextView itemUserLiveLevel,
      @NonNull TextView lastWeekBrokerFeeFlowerText, @NonNull View line2,
      @NonNull TextView openRank, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.brokerFeeFlowerText = brokerFeeFlowerText;
    this.flowerLayout = flowerLayout;
    this.guideline = guideline;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemBtn = itemBtn;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemDistance = itemDistance;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemPoint = itemPoint;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.itemUserLevel = itemUserLevel;
    this.itemUserLiveLevel = itemUserLiveLevel;
    this.lastWeekBrokerFeeFlowerText = lastWeekBrokerFeeFlowerText;
    this.line2 = line2;
    this.openRank = openRank;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent until
    // the view is later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only shapes the root's
    // LayoutParams, and the addView below attaches it, which requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.item_my_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnchorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The block is left at the first null. A layout missing both item_sex and open_rank therefore
    // reports only item_sex, the earlier lookup, and the later ids are not searched.
    missingId: {
      id = R.id.broker_fee_flower_text;
      // Each assignment casts the generic result to the declared type, so a matching id on a view
      // of another class throws ClassCastException here instead of reaching the missing-view path.
      TextView brokerFeeFlowerText = ViewBindings.findChildViewById(rootView, id);
      if (brokerFeeFlowerText == null) {
        break missingId;
      }

      id = R.id.flower_layout;
      LinearLayout flowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowerLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.item_avatar_frame;
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_btn;
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_club_bg;
      ImageView itemClubBg = ViewBindings.findChildViewById(rootView, id);
      if (itemClubBg == null) {
        break missingId;
      }

      id = R.id.item_club_level;
      TextView itemClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemClubLevel == null) {
        break missingId;
      }

      id = R.id.item_club_name;
      TextView itemClubName = ViewBindings.findChildViewById(rootView, id);
      if (itemClubName == null) {
        break missingId;
      }

      id = R.id.item_distance;
      TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_living_ani;
      SimpleDraweeView itemLivingAni = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingAni == null) {
        break missingId;
      }

      id = R.id.item_living_bg;
      View itemLivingBg = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingBg == null) {
        break missingId;
      }

      id = R.id.item_living_image;
      ImageView itemLivingImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingImage == null) {
        break missingId;
      }

      id = R.id.item_living_layout;
      LinearLayout itemLivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingLayout == null) {
        break missingId;
      }

      id = R.id.item_living_text;
      TextView itemLivingText = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingText == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
        break missingId;
      }

      id = R.id.item_point;
      TextView itemPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.item_protect;
      ImageView itemProtect = ViewBindings.findChildViewById(rootView, id);
      if (itemProtect == null) {
        break missingId;
      }

      id = R.id.item_protect_text;
      TextView itemProtectText = ViewBindings.findChildViewById(rootView, id);
      if (itemProtectText == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.item_user_level;
      StrokeTextView itemUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLevel == null) {
        break missingId;
      }

      id = R.id.item_user_live_level;
      StrokeTextView itemUserLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLiveLevel == null) {
        break missingId;
      }

      id = R.id.last_week_broker_fee_flower_text;
      TextView lastWeekBrokerFeeFlowerText = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekBrokerFeeFlowerText == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.open_rank;
      TextView openRank = ViewBindings.findChildViewById(rootView, id);
      if (openRank == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null; the cast additionally
      // requires the inflated root to be a ConstraintLayout.
      return new ItemMyAnchorBinding((ConstraintLayout) rootView, brokerFeeFlowerText, flowerLayout,
          guideline, itemAvatar, itemAvatarBg, itemAvatarFrame, itemBtn, itemClubBg, itemClubLevel,
          itemClubName, itemDistance, itemLivingAni, itemLivingBg, itemLivingImage, itemLivingLayout,
          itemLivingText, itemNickname, itemNoble, itemPoint, itemProtect, itemProtectText, itemSex,
          itemSign, itemUserLevel, itemUserLiveLevel, lastWeekBrokerFeeFlowerText, line2, openRank,
          recyclerView);
    }
    // The id still holds the failed lookup, so the message names that resource, for example
    // "Missing required view with ID: com.landefen.vika:id/item_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so after adding it back to the layout the next run
    // can fail on a later id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
