/*
 * Binds the item_chatmsg_image layout, a ConstraintLayout root with thirty-two named descendants:
 * images, text, nested layouts, and non-drawing helpers such as a Guideline and two Spaces. The
 * static inflate overloads create the tree and pass its root to bind. bind looks each id up in
 * turn and either returns a binding holding all of them or throws a NullPointerException naming
 * the first id it cannot find. Every field is final and set once by the private constructor, so a
 * binding is a fixed set of view references for one inflated item.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.customview.flowlayout.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemChatmsgImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing and only positions constraints. Changing it in code, for example
   * with setGuidelineBegin, moves only what the layout constrains to it.
   */
  @NonNull
  public final Guideline avatarGuide;

  @NonNull
  public final ImageView itemAgent;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Typed only as View, so callers can change its background, size or visibility but no
   * widget-specific state.
   */
  @NonNull
  public final View itemAvatarBg;

  /**
   * A Fresco SimpleDraweeView, so its image is normally set through Fresco calls such as
   * setImageURI rather than plain ImageView setters.
   */
  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final ImageView itemClubBg;

  /**
   * A nested ConstraintLayout, so hiding it hides whatever the layout places inside it. Its own
   * descendants are still bound one by one, because findChildViewById searches the whole subtree
   * under each child of the root.
   */
  @NonNull
  public final ConstraintLayout itemClubLayout;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final TextView itemContent;

  /**
   * Bound from item_content_layout. itemContentLayout1 below is a separate LinearLayout from
   * item_content_layout_1, and the two ids must stay distinct because bind finds each by id alone.
   */
  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final LinearLayout itemContentLayout1;

  @NonNull
  public final View itemContentLayoutBg;

  /**
   * A Space takes up room in the layout but draws nothing, so only its size and visibility have
   * any effect.
   */
  @NonNull
  public final Space itemContentStart;

  @NonNull
  public final ImageView itemExpstage;

  /**
   * Typed as the app's FlowLayout, so the layout file must declare that class at item_flowlayout
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout itemFlowlayout;

  @NonNull
  public final ImageView itemHiden;

  @NonNull
  public final ImageView itemIncomestage;

  /**
   * Typed as the app's StrokeTextView rather than TextView; the same type-match rule applies at
   * item_level.
   */
  @NonNull
  public final StrokeTextView itemLevel;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final ImageView itemShouhu;

  @NonNull
  public final ImageView itemTeam;

  @NonNull
  public final ImageView itemWard;

  @NonNull
  public final ImageView itemXinai;

  @NonNull
  public final ImageView mengXin;

  @NonNull
  public final ImageView nobleImage;

  /**
   * Another Space; as with itemContentStart, only its size and visibility have any effect.
   */
  @NonNull
  public final Space nobleImageRight;

  @NonNull
  public final ImageView richLevel;

  /**
   * Private, so instances come only from bind, which has found every argument first. No field of a
   * constructed binding is null.
   */
  private ItemChatmsgImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline avatarGuide, @NonNull ImageView itemAgent, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull SimpleDraweeView itemAvatarFrame,
      @NonNull ImageView itemClubBg, @NonNull ConstraintLayout itemClubLayout,
      @NonNull TextView itemClubLevel, @NonNull TextView itemClubName, @NonNull TextView itemContent,
      @NonNull ConstraintLayout itemContentLayout, @NonNull LinearLayout itemContentLayout1,
      @NonNull View itemContentLayoutBg, @NonNull Space itemContentStart,
      @NonNull ImageView itemExpstage, @NonNull FlowLayout itemFlowlayout,
      @NonNull ImageView itemHiden, @NonNull ImageView itemIncomestage,
      @NonNull StrokeTextView itemLevel, @NonNull TextView itemNickname,
      @NonNull ImageView itemNoble, @NonNull ImageView itemProtect,
      @NonNull TextView itemProtectText, @NonNull ImageView itemSex, @NonNull ImageView itemShouhu,
      @NonNull ImageView itemTeam, @NonNull ImageView itemWard, @NonNull ImageView itemXinai,
      @NonNull ImageView mengXin, @NonNull ImageView nobleImage, @NonNull Space nobleImageRight,
      @NonNull ImageView richLevel) {
    this.rootView = rootView;
    this.avatarGuide = avatarGuide;
    this.itemAgent = itemAgent;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemClubBg = itemClubBg;
    this.itemClubLayout = itemClubLayout;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemContent = itemContent;
    this.itemContentLayout = itemContentLayout;
    this.itemContentLayout1 = itemContentLayout1;
    this.itemContentLayoutBg = itemContentLayoutBg;
    this.itemContentStart = itemContentStart;
    this.itemExpstage = itemExpstage;
    this.itemFlowlayout = itemFlowlayout;
    this.itemHiden = itemHiden;
    this.itemIncomestage = itemIncomestage;
    this.itemLevel = itemLevel;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemSex = itemSex;
    this.itemShouhu = itemShouhu;
    this.itemTeam = itemTeam;
    this.itemWard = itemWard;
    this.itemXinai = itemXinai;
    this.mengXin = mengXin;
    this.nobleImage = nobleImage;
    this.nobleImageRight = nobleImageRight;
    this.richLevel = richLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout size attributes have no parent to build
   * LayoutParams from until the view is added somewhere.
   */
  @NonNull
  public static ItemChatmsgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmsgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent supplies LayoutParams, and
    // addView below does the attaching, so bind receives the ConstraintLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_chatmsg_image, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmsgImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The thirty-two lookups run in alphabetical id order from avatar_guide to rich_level,
      // regardless of where each view sits in the layout. This order decides which id the
      // exception names when more than one view is missing.
      id = R.id.avatar_guide;
      Guideline avatarGuide = ViewBindings.findChildViewById(rootView, id);
      if (avatarGuide == null) {
        break missingId;
      }

      id = R.id.item_agent;
      ImageView itemAgent = ViewBindings.findChildViewById(rootView, id);
      if (itemAgent == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      // The target type is plain View, so this lookup can fail only when the id is absent, never
      // because of the view's type.
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_frame;
      // Assigning to SimpleDraweeView checks the found view's class. A different widget at
      // item_avatar_frame throws ClassCastException here instead of the NullPointerException at
      // the end.
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_club_bg;
      ImageView itemClubBg = ViewBindings.findChildViewById(rootView, id);
      if (itemClubBg == null) {
        break missingId;
      }

      id = R.id.item_club_layout;
      ConstraintLayout itemClubLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClubLayout == null) {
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

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      ConstraintLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      // Note the _1 suffix: this is item_content_layout_1, looked up after item_content_layout and
      // expected to be a LinearLayout.
      id = R.id.item_content_layout_1;
      LinearLayout itemContentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout1 == null) {
        break missingId;
      }

      id = R.id.item_content_layout_bg;
      View itemContentLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayoutBg == null) {
        break missingId;
      }

      id = R.id.item_content_start;
      Space itemContentStart = ViewBindings.findChildViewById(rootView, id);
      if (itemContentStart == null) {
        break missingId;
      }

      id = R.id.item_expstage;
      ImageView itemExpstage = ViewBindings.findChildViewById(rootView, id);
      if (itemExpstage == null) {
        break missingId;
      }

      id = R.id.item_flowlayout;
      FlowLayout itemFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFlowlayout == null) {
        break missingId;
      }

      id = R.id.item_hiden;
      ImageView itemHiden = ViewBindings.findChildViewById(rootView, id);
      if (itemHiden == null) {
        break missingId;
      }

      id = R.id.item_incomestage;
      ImageView itemIncomestage = ViewBindings.findChildViewById(rootView, id);
      if (itemIncomestage == null) {
        break missingId;
      }

      id = R.id.item_level;
      // The StrokeTextView assignment is type-checked the same way as the FlowLayout lookup above
      // it.
      StrokeTextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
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

      id = R.id.item_shouhu;
      ImageView itemShouhu = ViewBindings.findChildViewById(rootView, id);
      if (itemShouhu == null) {
        break missingId;
      }

      id = R.id.item_team;
      ImageView itemTeam = ViewBindings.findChildViewById(rootView, id);
      if (itemTeam == null) {
        break missingId;
      }

      id = R.id.item_ward;
      ImageView itemWard = ViewBindings.findChildViewById(rootView, id);
      if (itemWard == null) {
        break missingId;
      }

      id = R.id.item_xinai;
      ImageView itemXinai = ViewBindings.findChildViewById(rootView, id);
      if (itemXinai == null) {
        break missingId;
      }

      id = R.id.meng_xin;
      ImageView mengXin = ViewBindings.findChildViewById(rootView, id);
      if (mengXin == null) {
        break missingId;
      }

      id = R.id.noble_image;
      ImageView nobleImage = ViewBindings.findChildViewById(rootView, id);
      if (nobleImage == null) {
        break missingId;
      }

      id = R.id.noble_image_right;
      Space nobleImageRight = ViewBindings.findChildViewById(rootView, id);
      if (nobleImageRight == null) {
        break missingId;
      }

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      // Built only after all thirty-two views are found. The root cast to ConstraintLayout is the
      // last check and throws ClassCastException if the root is another type.
      return new ItemChatmsgImageBinding((ConstraintLayout) rootView, avatarGuide, itemAgent,
          itemAvatar, itemAvatarBg, itemAvatarFrame, itemClubBg, itemClubLayout, itemClubLevel,
          itemClubName, itemContent, itemContentLayout, itemContentLayout1, itemContentLayoutBg,
          itemContentStart, itemExpstage, itemFlowlayout, itemHiden, itemIncomestage, itemLevel,
          itemNickname, itemNoble, itemProtect, itemProtectText, itemSex, itemShouhu, itemTeam,
          itemWard, itemXinai, mengXin, nobleImage, nobleImageRight, richLevel);
    }
    // Example: if item_avatar_frame is the only absent view, the lookups from avatar_guide through
    // item_avatar_bg succeed, id is left as R.id.item_avatar_frame, and the message ends in
    // ":id/item_avatar_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
