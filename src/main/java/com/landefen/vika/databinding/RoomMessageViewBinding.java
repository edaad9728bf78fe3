/*
 * Binds the views of the room_message_view layout to typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload loads the layout and hands its root to
 * bind. Bind resolves 31 descendant ids in a fixed order, and only then runs the private
 * constructor, so the result is a set of final references fixed for the life of the binding. A
 * layout missing any of those ids makes bind throw a NullPointerException naming the first absent
 * id, so no partly filled binding is ever returned. Every field refers into the one view tree
 * headed by rootView.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.FadingRecyclerView;
import com.landefen.vika.chat.im.widget.ChatTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances are created only through bind, so every field is non-null once a caller holds one.
 */
public final class RoomMessageViewBinding implements ViewBinding {
  /**
   * The inflated top-level view; getRoot returns it, and it is the same object as messageRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The anchorStyle-prefixed views sit beside unprefixed counterparts such as chat, mic, more,
   * motion and roomSound. Bind requires both sets to be present, so neither set can be removed
   * from the layout on its own.
   */
  @NonNull
  public final ConstraintLayout anchorLayout;

  @NonNull
  public final ImageView anchorStyleBottomRound;

  @NonNull
  public final TextView anchorStyleChat;

  @NonNull
  public final ConstraintLayout anchorStyleChatLayout;

  @NonNull
  public final TextView anchorStyleChatUnread;

  @NonNull
  public final TextView anchorStyleGift;

  @NonNull
  public final TextView anchorStyleMessage;

  /**
   * This field and mic are typed CheckBox, so the layout must declare those ids as CheckBox or a
   * subclass; any other class fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CheckBox anchorStyleMic;

  @NonNull
  public final TextView anchorStyleMore;

  @NonNull
  public final TextView anchorStyleMotion;

  @NonNull
  public final TextView anchorStyleRoomSound;

  @NonNull
  public final TextView anchorStyleStyle;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final TextView chatUnread;

  @NonNull
  public final ConstraintLayout gift;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final SimpleDraweeView giftWebp;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * Typed as FadingRecyclerView, so the layout must declare this id with that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final FadingRecyclerView messageRecyclerView;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it refers to the same view as
   * rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout messageRoot;

  @NonNull
  public final TextView messageUnread;

  @NonNull
  public final CheckBox mic;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView motion;

  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final LinearLayout otherAction;

  @NonNull
  public final TextView roomSound;

  @NonNull
  public final TextView share;

  @NonNull
  public final ChatTabLayout tabTabLayout;

  /**
   * Only stores references, because all checks happen in bind beforehand. Many adjacent parameters
   * share a type, so the argument order at the end of bind must match this list one for one; a
   * swap would still compile.
   */
  private RoomMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorLayout, @NonNull ImageView anchorStyleBottomRound,
      @NonNull TextView anchorStyleChat, @NonNull ConstraintLayout anchorStyleChatLayout,
      @NonNull TextView anchorStyleChatUnread, @NonNull TextView anchorStyleGift,
      @NonNull TextView anchorStyleMessage, @NonNull CheckBox anchorStyleMic,
      @NonNull TextView anchorStyleMore, @NonNull TextView anchorStyleMotion,
      @NonNull TextView anchorStyleRoomSound, @NonNull TextView anchorStyleStyle,
      @NonNull ImageView avatar, @NonNull View avatarBg, @NonNull TextView chat,
      @NonNull ConstraintLayout chatLayout, @NonNull TextView chatUnread,
      @NonNull ConstraintLayout gift, @NonNull TextView giftText,
      @NonNull SimpleDraweeView giftWebp, @NonNull LinearLayout messageLayout,
      @NonNull FadingRecyclerView messageRecyclerView, @NonNull ConstraintLayout messageRoot,
      @NonNull TextView messageUnread, @NonNull CheckBox mic, @NonNull TextView more,
      @NonNull TextView motion, @NonNull ConstraintLayout normalLayout,
      @NonNull LinearLayout otherAction, @NonNull TextView roomSound, @NonNull TextView share,
      @NonNull ChatTabLayout tabTabLayout) {
    this.rootView = rootView;
    this.anchorLayout = anchorLayout;
    this.anchorStyleBottomRound = anchorStyleBottomRound;
    this.anchorStyleChat = anchorStyleChat;
    this.anchorStyleChatLayout = anchorStyleChatLayout;
    this.anchorStyleChatUnread = anchorStyleChatUnread;
    this.anchorStyleGift = anchorStyleGift;
    this.anchorStyleMessage = anchorStyleMessage;
    this.anchorStyleMic = anchorStyleMic;
    this.anchorStyleMore = anchorStyleMore;
    this.anchorStyleMotion = anchorStyleMotion;
    this.anchorStyleRoomSound = anchorStyleRoomSound;
    this.anchorStyleStyle = anchorStyleStyle;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.chat = chat;
    this.chatLayout = chatLayout;
    this.chatUnread = chatUnread;
    this.gift = gift;
    this.giftText = giftText;
    this.giftWebp = giftWebp;
    this.messageLayout = messageLayout;
    this.messageRecyclerView = messageRecyclerView;
    this.messageRoot = messageRoot;
    this.messageUnread = messageUnread;
    this.mic = mic;
    this.more = more;
    this.motion = motion;
    this.normalLayout = normalLayout;
    this.otherAction = otherAction;
    this.roomSound = roomSound;
    this.share = share;
    this.tabTabLayout = tabTabLayout;
  }

  /**
   * Returns the same view bind received, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and nothing is attached.
   */
  @NonNull
  public static RoomMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it directly and would throw a NullPointerException.
   */
  @NonNull
  public static RoomMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, even when the caller asked to attach, so inflate
    // returns the layout's own root rather than the parent. A non-null parent still supplies
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.room_message_view, parent, false);
    // Attaching by hand here keeps bind working on the layout root; with attach set to true,
    // LayoutInflater would have returned parent instead, and bind would then search the parent's
    // tree and cast the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, such as one produced by either inflate overload. The tree's
   * root must be a ConstraintLayout and must contain every required id, or bind throws.
   */
  @NonNull
  public static RoomMessageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out past the return and reaches the throw below. On
    // success the method returns from inside the block, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.anchor_layout;
      // The generic result of findChildViewById is cast to the declared local type, so a view with
      // the right id but the wrong class throws ClassCastException here instead of yielding null.
      ConstraintLayout anchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorLayout == null) {
        break missingId;
      }

      id = R.id.anchor_style_bottom_round;
      ImageView anchorStyleBottomRound = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleBottomRound == null) {
        break missingId;
      }

      id = R.id.anchor_style_chat;
      TextView anchorStyleChat = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleChat == null) {
        break missingId;
      }

      id = R.id.anchor_style_chat_layout;
      ConstraintLayout anchorStyleChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleChatLayout == null) {
        break missingId;
      }

      id = R.id.anchor_style_chat_unread;
      TextView anchorStyleChatUnread = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleChatUnread == null) {
        break missingId;
      }

      id = R.id.anchor_style_gift;
      TextView anchorStyleGift = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleGift == null) {
        break missingId;
      }

      id = R.id.anchor_style_message;
      TextView anchorStyleMessage = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleMessage == null) {
        break missingId;
      }

      id = R.id.anchor_style_mic;
      CheckBox anchorStyleMic = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleMic == null) {
        break missingId;
      }

      id = R.id.anchor_style_more;
      TextView anchorStyleMore = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleMore == null) {
        break missingId;
      }

      id = R.id.anchor_style_motion;
      TextView anchorStyleMotion = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleMotion == null) {
        break missingId;
      }

      id = R.id.anchor_style_room_sound;
      TextView anchorStyleRoomSound = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleRoomSound == null) {
        break missingId;
      }

      id = R.id.anchor_style_style;
      TextView anchorStyleStyle = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleStyle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_unread;
      TextView chatUnread = ViewBindings.findChildViewById(rootView, id);
      if (chatUnread == null) {
        break missingId;
      }

      id = R.id.gift;
      ConstraintLayout gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.gift_webp;
      SimpleDraweeView giftWebp = ViewBindings.findChildViewById(rootView, id);
      if (giftWebp == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      FadingRecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. If rootView is not a ConstraintLayout
      // this throws ClassCastException, but only after the 22 lookups above have all succeeded,
      // since a missing id earlier breaks out first.
      ConstraintLayout messageRoot = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. Order matters only for which id the exception names
      // when several are missing; for example, with both mic and share absent, the message names
      // mic.
      id = R.id.message_unread;
      TextView messageUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageUnread == null) {
        break missingId;
      }

      id = R.id.mic;
      CheckBox mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.motion;
      TextView motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.other_action;
      LinearLayout otherAction = ViewBindings.findChildViewById(rootView, id);
      if (otherAction == null) {
        break missingId;
      }

      id = R.id.room_sound;
      TextView roomSound = ViewBindings.findChildViewById(rootView, id);
      if (roomSound == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Last of the 31 required lookups; reaching the return below means every id resolved and
      // each view had the expected class.
      id = R.id.tab_tab_layout;
      ChatTabLayout tabTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTabLayout == null) {
        break missingId;
      }

      // The root is cast again here, so messageRoot and rootView end up as the same
      // ConstraintLayout.
      return new RoomMessageViewBinding((ConstraintLayout) rootView, anchorLayout,
          anchorStyleBottomRound, anchorStyleChat, anchorStyleChatLayout, anchorStyleChatUnread,
          anchorStyleGift, anchorStyleMessage, anchorStyleMic, anchorStyleMore, anchorStyleMotion,
          anchorStyleRoomSound, anchorStyleStyle, avatar, avatarBg, chat, chatLayout, chatUnread,
          gift, giftText, giftWebp, messageLayout, messageRecyclerView, messageRoot, messageUnread,
          mic, more, motion, normalLayout, otherAction, roomSound, share, tabTabLayout);
    }
    // id still holds the last value assigned before the break, which is the first lookup that
    // returned null. getResourceName turns that number into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and passes unchanged out of both inflate overloads, so a layout
    // edit that drops a bound id fails the first time the layout is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
