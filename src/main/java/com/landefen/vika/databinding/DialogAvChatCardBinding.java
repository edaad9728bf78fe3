/*
 * Gives typed, non-null access to the 37 child views of the dialog_av_chat_card layout, whose root
 * must be a ConstraintLayout. Both inflate methods build the view tree and hand it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind looks up each view by
 * resource id in a fixed order and throws as soon as one is absent. Otherwise it passes all of
 * them to the private constructor, which just stores them. The instance holds only references, so
 * it stays tied to the view tree it was bound to.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.extextview.ExpandTextView;

/**
 * Each public field below is final and set once by the constructor, and refers to the view in the
 * bound tree with the matching resource id; for instance itemAge holds the view found under
 * R.id.item_age.
 */
@SuppressWarnings("usages")
public final class DialogAvChatCardBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAge;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final TextView itemCardDayLiveLengthText;

  @NonNull
  public final TextView itemChat;

  /**
   * A nested ConstraintLayout, itself one of the looked-up children. Views inside it are still
   * reached through their own fields, because bind's lookups cover every level below the root.
   */
  @NonNull
  public final ConstraintLayout itemClickUserLayout;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final TextView itemFav;

  @NonNull
  public final TextView itemGift;

  @NonNull
  public final TextView itemGiftWall;

  @NonNull
  public final TextView itemHeight;

  @NonNull
  public final TextView itemHomepage;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final ImageView itemIdCopy;

  @NonNull
  public final TextView itemJob;

  /**
   * Typed as StrokeTextView rather than TextView, so the layout must declare that class at
   * item_level. Otherwise the assignment in bind fails with a ClassCastException instead of the
   * missing-id exception.
   */
  @NonNull
  public final StrokeTextView itemLevel;

  @NonNull
  public final StrokeTextView itemLiveLevel;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNicknameEdit;

  @NonNull
  public final TextView itemNicknameRemark;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final TextView itemReport;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final ExpandTextView itemSign;

  @NonNull
  public final TextView itemSignIn;

  @NonNull
  public final Space itemSpaceBottom;

  @NonNull
  public final TextView itemStarSign;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final ImageView layoutBg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null. The constructor itself checks nothing and only stores.
   */
  private DialogAvChatCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemAge,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull TextView itemCardDayLiveLengthText,
      @NonNull TextView itemChat, @NonNull ConstraintLayout itemClickUserLayout,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull TextView itemFav, @NonNull TextView itemGift, @NonNull TextView itemGiftWall,
      @NonNull TextView itemHeight, @NonNull TextView itemHomepage, @NonNull TextView itemId,
      @NonNull ImageView itemIdCopy, @NonNull TextView itemJob, @NonNull StrokeTextView itemLevel,
      @NonNull StrokeTextView itemLiveLevel, @NonNull TextView itemLocation,
      @NonNull TextView itemNickname, @NonNull ImageView itemNicknameEdit,
      @NonNull TextView itemNicknameRemark, @NonNull ImageView itemNoble,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText,
      @NonNull TextView itemReport, @NonNull ImageView itemSex, @NonNull ExpandTextView itemSign,
      @NonNull TextView itemSignIn, @NonNull Space itemSpaceBottom,
      @NonNull TextView itemStarSign, @NonNull TextView itemWeight, @NonNull ImageView layoutBg,
      @NonNull View line, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.itemAge = itemAge;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemCardDayLiveLengthText = itemCardDayLiveLengthText;
    this.itemChat = itemChat;
    this.itemClickUserLayout = itemClickUserLayout;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemFav = itemFav;
    this.itemGift = itemGift;
    this.itemGiftWall = itemGiftWall;
    this.itemHeight = itemHeight;
    this.itemHomepage = itemHomepage;
    this.itemId = itemId;
    this.itemIdCopy = itemIdCopy;
    this.itemJob = itemJob;
    this.itemLevel = itemLevel;
    this.itemLiveLevel = itemLiveLevel;
    this.itemLocation = itemLocation;
    this.itemNickname = itemNickname;
    this.itemNicknameEdit = itemNicknameEdit;
    this.itemNicknameRemark = itemNicknameRemark;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemReport = itemReport;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.itemSignIn = itemSignIn;
    this.itemSpaceBottom = itemSpaceBottom;
    this.itemStarSign = itemStarSign;
    this.itemWeight = itemWeight;
    this.layoutBg = layoutBg;
    this.line = line;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind was called with.
   */
  @MainThread
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached. The caller must place getRoot() into a window or view
   * itself.
   */
  @NonNull
  public static DialogAvChatCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvChatCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root itself rather
    // than the parent. The parent is still passed so the root's layout parameters are generated
    // for it.
    View root = inflater.inflate(R.layout.dialog_av_chat_card, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout lacking one of the expected ids fails the same way
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only when it is a ConstraintLayout containing all 37 ids below.
   * Views are found, not created, so binding the same tree twice yields two objects that share the
   * same views.
   */
  @NonNull
  public static DialogAvChatCardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup below either continues or breaks out of this block, and the end of the block is
    // a return. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.item_age;
      // Searches the views under rootView, not rootView itself, for one with this id; null means
      // the tree has none. The typed result is cast on assignment.
      TextView itemAge = ViewBindings.findChildViewById(rootView, id);
      // The checks run in field order and stop at the first null. For example, if both item_chat
      // and item_fav were absent, only item_chat would be named in the exception.
      if (itemAge == null) {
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

      id = R.id.item_card_day_live_length_text;
      TextView itemCardDayLiveLengthText = ViewBindings.findChildViewById(rootView, id);
      if (itemCardDayLiveLengthText == null) {
        break missingId;
      }

      id = R.id.item_chat;
      TextView itemChat = ViewBindings.findChildViewById(rootView, id);
      if (itemChat == null) {
        break missingId;
      }

      id = R.id.item_click_user_layout;
      ConstraintLayout itemClickUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickUserLayout == null) {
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

      id = R.id.item_fav;
      TextView itemFav = ViewBindings.findChildViewById(rootView, id);
      if (itemFav == null) {
        break missingId;
      }

      id = R.id.item_gift;
      TextView itemGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGift == null) {
        break missingId;
      }

      id = R.id.item_gift_wall;
      TextView itemGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftWall == null) {
        break missingId;
      }

      id = R.id.item_height;
      TextView itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_homepage;
      TextView itemHomepage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomepage == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_id_copy;
      ImageView itemIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemIdCopy == null) {
        break missingId;
      }

      id = R.id.item_job;
      TextView itemJob = ViewBindings.findChildViewById(rootView, id);
      if (itemJob == null) {
        break missingId;
      }

      id = R.id.item_level;
      StrokeTextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_live_level;
      StrokeTextView itemLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveLevel == null) {
        break missingId;
      }

      id = R.id.item_location;
      TextView itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_nickname_edit;
      ImageView itemNicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemNicknameEdit == null) {
        break missingId;
      }

      id = R.id.item_nickname_remark;
      TextView itemNicknameRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemNicknameRemark == null) {
        break missingId;
      }

      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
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

      id = R.id.item_report;
      TextView itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_sign;
      ExpandTextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.item_sign_in;
      TextView itemSignIn = ViewBindings.findChildViewById(rootView, id);
      if (itemSignIn == null) {
        break missingId;
      }

      id = R.id.item_space_bottom;
      Space itemSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemSpaceBottom == null) {
        break missingId;
      }

      id = R.id.item_star_sign;
      TextView itemStarSign = ViewBindings.findChildViewById(rootView, id);
      if (itemStarSign == null) {
        break missingId;
      }

      id = R.id.item_weight;
      TextView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ImageView layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Last lookup. topLayout must be a LinearLayout, otherwise the assignment throws a
      // ClassCastException rather than taking the missing-id path.
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The cast throws a ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DialogAvChatCardBinding((ConstraintLayout) rootView, itemAge, itemAvatar,
          itemAvatarBg, itemAvatarFrame, itemCardDayLiveLengthText, itemChat, itemClickUserLayout,
          itemClubBg, itemClubLevel, itemClubName, itemFav, itemGift, itemGiftWall, itemHeight,
          itemHomepage, itemId, itemIdCopy, itemJob, itemLevel, itemLiveLevel, itemLocation,
          itemNickname, itemNicknameEdit, itemNicknameRemark, itemNoble, itemProtect, itemProtectText,
          itemReport, itemSex, itemSign, itemSignIn, itemSpaceBottom, itemStarSign, itemWeight,
          layoutBg, line, topLayout);
    }
    // Turns the numeric id into its full resource name, in the form package:id/item_age, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
