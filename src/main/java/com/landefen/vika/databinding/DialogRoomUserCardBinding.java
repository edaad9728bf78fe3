/*
 * Wraps one inflated card layout and keeps direct, typed references to its child views, so callers
 * can reach them without repeated lookups. The inflate methods turn the layout resource into a
 * view tree and pass it to bind. bind looks up each required child by id in a fixed order and
 * passes the results, positionally, to the private constructor. The first lookup that returns null
 * stops the sequence, and bind throws a NullPointerException naming that id, so a binding object
 * is only ever built after all of its lookups have returned views. Four nested seat views are
 * wrapped in their own ItemIntimateViewBinding objects instead of being kept as raw views.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.extextview.ExpandTextView;

public final class DialogRoomUserCardBinding implements ViewBinding {
  /**
   * The top of the view tree this binding was built from. It stays private and is exposed only
   * through getRoot. bind casts the incoming view to ConstraintLayout, so a layout whose root is
   * another class fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is assigned once, in the constructor, from a view that
   * bind found under the root. None of them can be null afterwards, because bind refuses to build
   * the object when any lookup returns null.
   */
  @NonNull
  public final TextView bindAnchor;

  /**
   * Held as plain View, so only methods declared on View, such as visibility or background
   * changes, are available without a cast.
   */
  @NonNull
  public final View bottomLine1;

  @NonNull
  public final View bottomLine4;

  @NonNull
  public final TextView btnCloseAll;

  @NonNull
  public final TextView btnCloseAudio;

  @NonNull
  public final TextView btnCloseVideo;

  @NonNull
  public final TextView btnUpMic;

  /**
   * ImageView references like this one let callers set drawables or click listeners directly,
   * without searching the tree again.
   */
  @NonNull
  public final ImageView homepageAgent;

  @NonNull
  public final TextView itemAdmin;

  @NonNull
  public final TextView itemAge;

  @NonNull
  public final TextView itemAnchorChat;

  @NonNull
  public final TextView itemAnchorFav;

  @NonNull
  public final TextView itemAnchorGift;

  @NonNull
  public final TextView itemAnchorHomepage;

  @NonNull
  public final TextView itemAnchorStartLive;

  @NonNull
  public final TextView itemAt;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Typed as plain View rather than ImageView, so image-specific methods need a cast; only View
   * methods can be called on it as declared.
   */
  @NonNull
  public final View itemAvatarBg;

  /**
   * Typed as SimpleDraweeView from the imported image library, so callers can hand it an image URI
   * or controller directly instead of going through a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final TextView itemBrokerTitle;

  @NonNull
  public final TextView itemCardDayLiveLengthText;

  @NonNull
  public final TextView itemChat;

  /**
   * Container fields typed as LinearLayout or ConstraintLayout give callers one handle for a whole
   * group of children, for example to hide or show the group with a single visibility change.
   */
  @NonNull
  public final LinearLayout itemClickAdminLayout;

  /**
   * Held as ConstraintLayout, so constraint-specific layout parameters of its children can be
   * changed through it at runtime.
   */
  @NonNull
  public final ConstraintLayout itemClickAnchorLayout;

  @NonNull
  public final ConstraintLayout itemClickRoomPkLayout;

  @NonNull
  public final ConstraintLayout itemClickUserLayout;

  @NonNull
  public final ConstraintLayout itemClickUserOnmicLayout;

  @NonNull
  public final LinearLayout itemClickVideoLayout;

  @NonNull
  public final TextView itemCloseMic;

  @NonNull
  public final TextView itemCloseVoice;

  @NonNull
  public final View itemCloseVoiceLine;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final LinearLayout itemClubProtectLayout;

  @NonNull
  public final ImageView itemDressUp;

  @NonNull
  public final TextView itemEnterJoy;

  @NonNull
  public final TextView itemFav;

  @NonNull
  public final TextView itemGag;

  @NonNull
  public final TextView itemGift;

  @NonNull
  public final TextView itemGiftRecord;

  @NonNull
  public final TextView itemGiftWall;

  @NonNull
  public final TextView itemHeight;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final ImageView itemIdCopy;

  @NonNull
  public final TextView itemJob;

  @NonNull
  public final ImageView itemJoinBroker;

  @NonNull
  public final TextView itemKick;

  /**
   * Typed as the app's StrokeTextView. bind assigns the lookup result to this type, so a layout
   * element of a different class makes bind throw ClassCastException rather than returning null.
   */
  @NonNull
  public final StrokeTextView itemLevel;

  /**
   * Same StrokeTextView type as itemLevel. The two are separate views found under separate ids, so
   * changing one does not affect the other.
   */
  @NonNull
  public final StrokeTextView itemLiveLevel;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final TextView itemLock;

  @NonNull
  public final TextView itemMicClose;

  @NonNull
  public final TextView itemMicDown;

  @NonNull
  public final TextView itemMicInvite;

  @NonNull
  public final TextView itemMicProhibit;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNicknameEdit;

  @NonNull
  public final TextView itemNicknameRemark;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemOpenFans;

  @NonNull
  public final ImageView itemOpenProtect;

  @NonNull
  public final TextView itemPerformance;

  @NonNull
  public final TextView itemPkChat;

  @NonNull
  public final TextView itemPkFav;

  @NonNull
  public final TextView itemPkGift;

  @NonNull
  public final TextView itemPkRoom;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemRemoveScore;

  @NonNull
  public final View itemRemoveScoreLine;

  @NonNull
  public final ImageView itemRenewBroker;

  @NonNull
  public final TextView itemReport;

  @NonNull
  public final TextView itemRoomGame;

  /**
   * A ConstraintLayout found by id under rootView, held separately from rootView. Code that needs
   * the card's outer container should use getRoot, not this field.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView itemSex;

  /**
   * Typed as ExpandTextView from the imported extextview library, so its expand and collapse
   * behaviour is reachable without a cast.
   */
  @NonNull
  public final ExpandTextView itemSign;

  @NonNull
  public final ImageView itemSignBroker;

  @NonNull
  public final TextView itemSignIn;

  /**
   * Space from androidx.legacy occupies layout room but draws nothing. It is kept as a field so
   * callers can change its size or visibility to adjust spacing.
   */
  @NonNull
  public final Space itemSpaceBottom;

  @NonNull
  public final Space itemSpaceBottom1;

  @NonNull
  public final TextView itemStarSign;

  @NonNull
  public final TextView itemStartVideo;

  @NonNull
  public final View itemStartVideoLine;

  @NonNull
  public final View itemUpMicLine;

  @NonNull
  public final ImageView itemVideoChat;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final ImageView layoutBg;

  @NonNull
  public final SimpleDraweeView like;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout pkCloseLayout;

  /**
   * Each seat is a nested binding rather than a view. bind creates it by passing the found seat
   * view to ItemIntimateViewBinding.bind, so the seat's own children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ItemIntimateViewBinding seat1;

  @NonNull
  public final ItemIntimateViewBinding seat2;

  @NonNull
  public final ItemIntimateViewBinding seat3;

  /**
   * seat1 through seat4 are four independent nested bindings created from four separate lookups.
   * Code that iterates over seats has to list all four fields explicitly, because no array holds
   * them.
   */
  @NonNull
  public final ItemIntimateViewBinding seat4;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so the only way to get an instance is through inflate or bind. Parameters are
   * positional, and many share the type TextView or View, so swapping two arguments in the call
   * inside bind still compiles but silently wires the wrong view to a field.
   */
  private DialogRoomUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindAnchor, @NonNull View bottomLine1, @NonNull View bottomLine4,
      @NonNull TextView btnCloseAll, @NonNull TextView btnCloseAudio,
      @NonNull TextView btnCloseVideo, @NonNull TextView btnUpMic,
      @NonNull ImageView homepageAgent, @NonNull TextView itemAdmin, @NonNull TextView itemAge,
      @NonNull TextView itemAnchorChat, @NonNull TextView itemAnchorFav,
      @NonNull TextView itemAnchorGift, @NonNull TextView itemAnchorHomepage,
      @NonNull TextView itemAnchorStartLive, @NonNull TextView itemAt, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull SimpleDraweeView itemAvatarFrame,
      @NonNull TextView itemBrokerTitle, @NonNull TextView itemCardDayLiveLengthText,
      @NonNull TextView itemChat, @NonNull LinearLayout itemClickAdminLayout,
      @NonNull ConstraintLayout itemClickAnchorLayout,
      @NonNull ConstraintLayout itemClickRoomPkLayout,
      @NonNull ConstraintLayout itemClickUserLayout,
      @NonNull ConstraintLayout itemClickUserOnmicLayout,
      @NonNull LinearLayout itemClickVideoLayout, @NonNull TextView itemCloseMic,
      @NonNull TextView itemCloseVoice, @NonNull View itemCloseVoiceLine,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel,
      @NonNull TextView itemClubName, @NonNull LinearLayout itemClubProtectLayout,
      @NonNull ImageView itemDressUp, @NonNull TextView itemEnterJoy, @NonNull TextView itemFav,
      @NonNull TextView itemGag, @NonNull TextView itemGift, @NonNull TextView itemGiftRecord,
      @NonNull TextView itemGiftWall, @NonNull TextView itemHeight, @NonNull TextView itemId,
      @NonNull ImageView itemIdCopy, @NonNull TextView itemJob, @NonNull ImageView itemJoinBroker,
      @NonNull TextView itemKick, @NonNull StrokeTextView itemLevel,
      @NonNull StrokeTextView itemLiveLevel, @NonNull TextView itemLocation,
      @NonNull TextView itemLock, @NonNull TextView itemMicClose, @NonNull TextView itemMicDown,
      @NonNull TextView itemMicInvite, @NonNull TextView itemMicProhibit,
      @NonNull TextView itemNickname, @NonNull ImageView itemNicknameEdit,
      @NonNull TextView itemNicknameRemark, @NonNull ImageView itemNoble,
      @NonNull ImageView itemOpenFans, @NonNull ImageView itemOpenProtect,
      @NonNull TextView itemPerformance, @NonNull TextView itemPkChat, @NonNull TextView itemPkFav,
      @NonNull TextView itemPkGift, @NonNull TextView itemPkRoom, @NonNull ImageView itemProtect,
      @NonNull TextView itemProtectText, @NonNull TextView itemRank,
      @NonNull TextView itemRemoveScore, @NonNull View itemRemoveScoreLine,
      @NonNull ImageView itemRenewBroker, @NonNull TextView itemReport,
      @NonNull TextView itemRoomGame, @NonNull ConstraintLayout itemRoot, @NonNull ImageView itemSex,
      @NonNull ExpandTextView itemSign, @NonNull ImageView itemSignBroker,
      @NonNull TextView itemSignIn, @NonNull Space itemSpaceBottom, @NonNull Space itemSpaceBottom1,
      @NonNull TextView itemStarSign, @NonNull TextView itemStartVideo,
      @NonNull View itemStartVideoLine, @NonNull View itemUpMicLine,
      @NonNull ImageView itemVideoChat, @NonNull TextView itemWeight, @NonNull ImageView layoutBg,
      @NonNull SimpleDraweeView like, @NonNull View line, @NonNull LinearLayout pkCloseLayout,
      @NonNull ItemIntimateViewBinding seat1, @NonNull ItemIntimateViewBinding seat2,
      @NonNull ItemIntimateViewBinding seat3, @NonNull ItemIntimateViewBinding seat4,
      @NonNull LinearLayout topLayout) {
    // Performs plain assignments with no checks. Non-null values are guaranteed only because bind
    // validates every view before calling this constructor.
    this.rootView = rootView;
    this.bindAnchor = bindAnchor;
    this.bottomLine1 = bottomLine1;
    this.bottomLine4 = bottomLine4;
    this.btnCloseAll = btnCloseAll;
    this.btnCloseAudio = btnCloseAudio;
    this.btnCloseVideo = btnCloseVideo;
    this.btnUpMic = btnUpMic;
    this.homepageAgent = homepageAgent;
    this.itemAdmin = itemAdmin;
    this.itemAge = itemAge;
    this.itemAnchorChat = itemAnchorChat;
    this.itemAnchorFav = itemAnchorFav;
    this.itemAnchorGift = itemAnchorGift;
    this.itemAnchorHomepage = itemAnchorHomepage;
    this.itemAnchorStartLive = itemAnchorStartLive;
    this.itemAt = itemAt;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemBrokerTitle = itemBrokerTitle;
    this.itemCardDayLiveLengthText = itemCardDayLiveLengthText;
    this.itemChat = itemChat;
    this.itemClickAdminLayout = itemClickAdminLayout;
    this.itemClickAnchorLayout = itemClickAnchorLayout;
    this.itemClickRoomPkLayout = itemClickRoomPkLayout;
    this.itemClickUserLayout = itemClickUserLayout;
    this.itemClickUserOnmicLayout = itemClickUserOnmicLayout;
    this.itemClickVideoLayout = itemClickVideoLayout;
    this.itemCloseMic = itemCloseMic;
    this.itemCloseVoice = itemCloseVoice;
    this.itemCloseVoiceLine = itemCloseVoiceLine;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemClubProtectLayout = itemClubProtectLayout;
    this.itemDressUp = itemDressUp;
    this.itemEnterJoy = itemEnterJoy;
    this.itemFav = itemFav;
    this.itemGag = itemGag;
    this.itemGift = itemGift;
    this.itemGiftRecord = itemGiftRecord;
    this.itemGiftWall = itemGiftWall;
    this.itemHeight = itemHeight;
    this.itemId = itemId;
    this.itemIdCopy = itemIdCopy;
    this.itemJob = itemJob;
    this.itemJoinBroker = itemJoinBroker;
    this.itemKick = itemKick;
    this.itemLevel = itemLevel;
    this.itemLiveLevel = itemLiveLevel;
    this.itemLocation = itemLocation;
    this.itemLock = itemLock;
    this.itemMicClose = itemMicClose;
    this.itemMicDown = itemMicDown;
    this.itemMicInvite = itemMicInvite;
    this.itemMicProhibit = itemMicProhibit;
    this.itemNickname = itemNickname;
    this.itemNicknameEdit = itemNicknameEdit;
    this.itemNicknameRemark = itemNicknameRemark;
    this.itemNoble = itemNoble;
    this.itemOpenFans = itemOpenFans;
    this.itemOpenProtect = itemOpenProtect;
    this.itemPerformance = itemPerformance;
    this.itemPkChat = itemPkChat;
    this.itemPkFav = itemPkFav;
    this.itemPkGift = itemPkGift;
    this.itemPkRoom = itemPkRoom;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemRank = itemRank;
    this.itemRemoveScore = itemRemoveScore;
    this.itemRemoveScoreLine = itemRemoveScoreLine;
    this.itemRenewBroker = itemRenewBroker;
    this.itemReport = itemReport;
    this.itemRoomGame = itemRoomGame;
    this.itemRoot = itemRoot;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.itemSignBroker = itemSignBroker;
    this.itemSignIn = itemSignIn;
    this.itemSpaceBottom = itemSpaceBottom;
    this.itemSpaceBottom1 = itemSpaceBottom1;
    this.itemStarSign = itemStarSign;
    this.itemStartVideo = itemStartVideo;
    this.itemStartVideoLine = itemStartVideoLine;
    this.itemUpMicLine = itemUpMicLine;
    this.itemVideoChat = itemVideoChat;
    this.itemWeight = itemWeight;
    this.layoutBg = layoutBg;
    this.like = like;
    this.line = line;
    this.pkCloseLayout = pkCloseLayout;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.topLayout = topLayout;
  }

  /**
   * Satisfies the ViewBinding contract. It returns the same root instance on every call, and that
   * root is what a caller passes to setContentView or adds to a dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root directly, not a copy. Changes made through it are visible in all the
    // child fields, because they all belong to this same tree.
    return rootView;
  }

  /**
   * Convenience form that delegates with a null parent and attachToParent false. With no parent,
   * the inflater cannot build layout params for the root, so the root's layout_* attributes are
   * not applied until the view is added somewhere.
   */
  @NonNull
  public static DialogRoomUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Full form. The parent supplies the layout params type used while inflating, even when
   * attachToParent is false. If attachToParent is true, parent must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static DialogRoomUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. When attaching, LayoutInflater would
    // otherwise return the parent instead of the layout's own root, and bind needs the layout root
    // to find its children.
    View root = inflater.inflate(R.layout.dialog_room_user_card, parent, false);
    // Attaching happens after inflation and before bind. A caller passing true must therefore not
    // add the returned root again, or addView throws because the view already has a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so the same validation and the same missing-view exception
    // apply whether the tree was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Works on any view tree that was already inflated from this layout, for example a dialog's
   * content view. rootView must be a ConstraintLayout, and it must contain every required id
   * somewhere beneath it.
   */
  @NonNull
  public static DialogRoomUserCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each lookup, so after a break it
    // still names the view that was not found, and the error message after the block uses it.
    int id;
    // Labeled block. Every break missingId jumps to the first statement after the block. The only
    // other way out is the return at its end, so reaching the code after the block always means a
    // lookup failed. The label and the later String variable share a name legally, because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      // The order of lookups decides which id gets reported. If both bind_anchor and top_layout
      // were absent, only bind_anchor would appear in the exception, because the first break ends
      // the search.
      id = R.id.bind_anchor;
      // findChildViewById is generic, so the target type comes from the declared variable. A found
      // view of an incompatible class throws ClassCastException at this assignment instead of
      // producing null.
      TextView bindAnchor = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. The break skips every
      // later lookup and the constructor call.
      if (bindAnchor == null) {
        break missingId;
      }

      id = R.id.bottom_line_1;
      View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_line_4;
      View bottomLine4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine4 == null) {
        break missingId;
      }

      id = R.id.btn_close_all;
      TextView btnCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAll == null) {
        break missingId;
      }

      id = R.id.btn_close_audio;
      TextView btnCloseAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAudio == null) {
        break missingId;
      }

      id = R.id.btn_close_video;
      TextView btnCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVideo == null) {
        break missingId;
      }

      id = R.id.btn_up_mic;
      TextView btnUpMic = ViewBindings.findChildViewById(rootView, id);
      if (btnUpMic == null) {
        break missingId;
      }

      id = R.id.homepage_agent;
      ImageView homepageAgent = ViewBindings.findChildViewById(rootView, id);
      if (homepageAgent == null) {
        break missingId;
      }

      id = R.id.item_admin;
      TextView itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin == null) {
        break missingId;
      }

      id = R.id.item_age;
      TextView itemAge = ViewBindings.findChildViewById(rootView, id);
      if (itemAge == null) {
        break missingId;
      }

      id = R.id.item_anchor_chat;
      TextView itemAnchorChat = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorChat == null) {
        break missingId;
      }

      id = R.id.item_anchor_fav;
      TextView itemAnchorFav = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorFav == null) {
        break missingId;
      }

      id = R.id.item_anchor_gift;
      TextView itemAnchorGift = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorGift == null) {
        break missingId;
      }

      id = R.id.item_anchor_homepage;
      TextView itemAnchorHomepage = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorHomepage == null) {
        break missingId;
      }

      id = R.id.item_anchor_start_live;
      TextView itemAnchorStartLive = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorStartLive == null) {
        break missingId;
      }

      id = R.id.item_at;
      TextView itemAt = ViewBindings.findChildViewById(rootView, id);
      if (itemAt == null) {
        break missingId;
      }

      // ImageView lookups follow the same pattern. A mismatch between the class used in the layout
      // and ImageView surfaces here as a cast failure, not as a missing-view error.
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

      // Assigned straight to SimpleDraweeView, so the element in the layout must be that class or
      // a subclass for the assignment to succeed.
      id = R.id.item_avatar_frame;
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_broker_title;
      TextView itemBrokerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBrokerTitle == null) {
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

      // Container lookups return the group itself. Its children are looked up separately by their
      // own ids, not through this container.
      id = R.id.item_click_admin_layout;
      LinearLayout itemClickAdminLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickAdminLayout == null) {
        break missingId;
      }

      id = R.id.item_click_anchor_layout;
      ConstraintLayout itemClickAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickAnchorLayout == null) {
        break missingId;
      }

      id = R.id.item_click_room_pk_layout;
      ConstraintLayout itemClickRoomPkLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickRoomPkLayout == null) {
        break missingId;
      }

      id = R.id.item_click_user_layout;
      ConstraintLayout itemClickUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickUserLayout == null) {
        break missingId;
      }

      id = R.id.item_click_user_onmic_layout;
      ConstraintLayout itemClickUserOnmicLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickUserOnmicLayout == null) {
        break missingId;
      }

      id = R.id.item_click_video_layout;
      LinearLayout itemClickVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickVideoLayout == null) {
        break missingId;
      }

      id = R.id.item_close_mic;
      TextView itemCloseMic = ViewBindings.findChildViewById(rootView, id);
      if (itemCloseMic == null) {
        break missingId;
      }

      id = R.id.item_close_voice;
      TextView itemCloseVoice = ViewBindings.findChildViewById(rootView, id);
      if (itemCloseVoice == null) {
        break missingId;
      }

      id = R.id.item_close_voice_line;
      View itemCloseVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (itemCloseVoiceLine == null) {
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

      id = R.id.item_club_protect_layout;
      LinearLayout itemClubProtectLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClubProtectLayout == null) {
        break missingId;
      }

      id = R.id.item_dress_up;
      ImageView itemDressUp = ViewBindings.findChildViewById(rootView, id);
      if (itemDressUp == null) {
        break missingId;
      }

      id = R.id.item_enter_joy;
      TextView itemEnterJoy = ViewBindings.findChildViewById(rootView, id);
      if (itemEnterJoy == null) {
        break missingId;
      }

      id = R.id.item_fav;
      TextView itemFav = ViewBindings.findChildViewById(rootView, id);
      if (itemFav == null) {
        break missingId;
      }

      id = R.id.item_gag;
      TextView itemGag = ViewBindings.findChildViewById(rootView, id);
      if (itemGag == null) {
        break missingId;
      }

      id = R.id.item_gift;
      TextView itemGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGift == null) {
        break missingId;
      }

      id = R.id.item_gift_record;
      TextView itemGiftRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftRecord == null) {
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

      id = R.id.item_join_broker;
      ImageView itemJoinBroker = ViewBindings.findChildViewById(rootView, id);
      if (itemJoinBroker == null) {
        break missingId;
      }

      id = R.id.item_kick;
      TextView itemKick = ViewBindings.findChildViewById(rootView, id);
      if (itemKick == null) {
        break missingId;
      }

      // The custom StrokeTextView type is enforced at this assignment, so a plain TextView in the
      // layout under this id would throw here.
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

      id = R.id.item_lock;
      TextView itemLock = ViewBindings.findChildViewById(rootView, id);
      if (itemLock == null) {
        break missingId;
      }

      id = R.id.item_mic_close;
      TextView itemMicClose = ViewBindings.findChildViewById(rootView, id);
      if (itemMicClose == null) {
        break missingId;
      }

      id = R.id.item_mic_down;
      TextView itemMicDown = ViewBindings.findChildViewById(rootView, id);
      if (itemMicDown == null) {
        break missingId;
      }

      id = R.id.item_mic_invite;
      TextView itemMicInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemMicInvite == null) {
        break missingId;
      }

      id = R.id.item_mic_prohibit;
      TextView itemMicProhibit = ViewBindings.findChildViewById(rootView, id);
      if (itemMicProhibit == null) {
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

      id = R.id.item_open_fans;
      ImageView itemOpenFans = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenFans == null) {
        break missingId;
      }

      id = R.id.item_open_protect;
      ImageView itemOpenProtect = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenProtect == null) {
        break missingId;
      }

      id = R.id.item_performance;
      TextView itemPerformance = ViewBindings.findChildViewById(rootView, id);
      if (itemPerformance == null) {
        break missingId;
      }

      id = R.id.item_pk_chat;
      TextView itemPkChat = ViewBindings.findChildViewById(rootView, id);
      if (itemPkChat == null) {
        break missingId;
      }

      id = R.id.item_pk_fav;
      TextView itemPkFav = ViewBindings.findChildViewById(rootView, id);
      if (itemPkFav == null) {
        break missingId;
      }

      id = R.id.item_pk_gift;
      TextView itemPkGift = ViewBindings.findChildViewById(rootView, id);
      if (itemPkGift == null) {
        break missingId;
      }

      id = R.id.item_pk_room;
      TextView itemPkRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemPkRoom == null) {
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

      id = R.id.item_rank;
      TextView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.item_remove_score;
      TextView itemRemoveScore = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveScore == null) {
        break missingId;
      }

      id = R.id.item_remove_score_line;
      View itemRemoveScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveScoreLine == null) {
        break missingId;
      }

      id = R.id.item_renew_broker;
      ImageView itemRenewBroker = ViewBindings.findChildViewById(rootView, id);
      if (itemRenewBroker == null) {
        break missingId;
      }

      id = R.id.item_report;
      TextView itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }

      id = R.id.item_room_game;
      TextView itemRoomGame = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomGame == null) {
        break missingId;
      }

      // itemRoot is searched for like any other child. It is a separate lookup from rootView
      // itself, which bind receives as an argument and does not search for.
      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      // ExpandTextView lookup. Like the others, a null result ends the block, and the exception
      // then names item_sign.
      id = R.id.item_sign;
      ExpandTextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.item_sign_broker;
      ImageView itemSignBroker = ViewBindings.findChildViewById(rootView, id);
      if (itemSignBroker == null) {
        break missingId;
      }

      id = R.id.item_sign_in;
      TextView itemSignIn = ViewBindings.findChildViewById(rootView, id);
      if (itemSignIn == null) {
        break missingId;
      }

      // Space lookups use the androidx.legacy Space type. A layout using a different Space class
      // would fail at the assignment.
      id = R.id.item_space_bottom;
      Space itemSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemSpaceBottom == null) {
        break missingId;
      }

      Space itemSpaceBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSpaceBottom1 == null) {
        break missingId;
      }

      id = R.id.item_star_sign;
      TextView itemStarSign = ViewBindings.findChildViewById(rootView, id);
      if (itemStarSign == null) {
        break missingId;
      }

      id = R.id.item_start_video;
      TextView itemStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemStartVideo == null) {
        break missingId;
      }

      id = R.id.item_start_video_line;
      View itemStartVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (itemStartVideoLine == null) {
        break missingId;
      }

      id = R.id.item_up_mic_line;
      View itemUpMicLine = ViewBindings.findChildViewById(rootView, id);
      if (itemUpMicLine == null) {
        break missingId;
      }

      id = R.id.item_video_chat;
      ImageView itemVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoChat == null) {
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

      // The field is named like; it is looked up by its id and assigned to the declared
      // SimpleDraweeView type.
      id = R.id.like;
      SimpleDraweeView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pk_close_layout;
      LinearLayout pkCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkCloseLayout == null) {
        break missingId;
      }

      // Seat lookups are typed as plain View, because the nested binding performs its own typed
      // lookups inside the seat's subtree.
      id = R.id.seat_1;
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // The nested binding is created right after the null check succeeds. If a later lookup
      // fails, this already created seat binding is discarded along with everything else.
      ItemIntimateViewBinding binding_seat1 = ItemIntimateViewBinding.bind(seat1);

      id = R.id.seat_2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      // Same pattern as seat1: look up the view, stop on null, then wrap it in its own nested
      // binding.
      ItemIntimateViewBinding binding_seat2 = ItemIntimateViewBinding.bind(seat2);

      id = R.id.seat_3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      // The third seat is wrapped the same way, so all four seat fields hold nested bindings, not
      // raw views.
      ItemIntimateViewBinding binding_seat3 = ItemIntimateViewBinding.bind(seat3);

      id = R.id.seat_4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      // The last seat wrapper is created before the top_layout check. A missing top_layout still
      // discards all four seat bindings.
      ItemIntimateViewBinding binding_seat4 = ItemIntimateViewBinding.bind(seat4);

      // The final lookup. Once it passes, every local variable holds a non-null view and the
      // constructor call can proceed.
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout to match the private field type. The arguments must
      // follow the constructor's parameter order exactly, because several neighbouring parameters
      // share a type and the compiler cannot catch a swap.
      return new DialogRoomUserCardBinding((ConstraintLayout) rootView, bindAnchor, bottomLine1,
          bottomLine4, btnCloseAll, btnCloseAudio, btnCloseVideo, btnUpMic, homepageAgent, itemAdmin,
          itemAge, itemAnchorChat, itemAnchorFav, itemAnchorGift, itemAnchorHomepage,
          itemAnchorStartLive, itemAt, itemAvatar, itemAvatarBg, itemAvatarFrame, itemBrokerTitle,
          itemCardDayLiveLengthText, itemChat, itemClickAdminLayout, itemClickAnchorLayout,
          itemClickRoomPkLayout, itemClickUserLayout, itemClickUserOnmicLayout, itemClickVideoLayout,
          itemCloseMic, itemCloseVoice, itemCloseVoiceLine, itemClubBg, itemClubLevel, itemClubName,
          itemClubProtectLayout, itemDressUp, itemEnterJoy, itemFav, itemGag, itemGift,
          itemGiftRecord, itemGiftWall, itemHeight, itemId, itemIdCopy, itemJob, itemJoinBroker,
          itemKick, itemLevel, itemLiveLevel, itemLocation, itemLock, itemMicClose, itemMicDown,
          itemMicInvite, itemMicProhibit, itemNickname, itemNicknameEdit, itemNicknameRemark,
          itemNoble, itemOpenFans, itemOpenProtect, itemPerformance, itemPkChat, itemPkFav,
          itemPkGift, itemPkRoom, itemProtect, itemProtectText, itemRank, itemRemoveScore,
          itemRemoveScoreLine, itemRenewBroker, itemReport, itemRoomGame, itemRoot, itemSex,
          itemSign, itemSignBroker, itemSignIn, itemSpaceBottom, itemSpaceBottom1, itemStarSign,
          itemStartVideo, itemStartVideoLine, itemUpMicLine, itemVideoChat, itemWeight, layoutBg,
          like, line, pkCloseLayout, binding_seat1, binding_seat2, binding_seat3, binding_seat4,
          topLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package-qualified resource name, and throws Resources.NotFoundException if the id is unknown
    // to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. For a missing item_gift, it ends
    // with the package-qualified name ending in id/item_gift, which identifies the failing view
    // without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
