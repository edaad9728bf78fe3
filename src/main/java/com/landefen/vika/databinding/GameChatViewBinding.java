/*
 * Wraps an inflated game_chat_view layout so callers reach its eight child views through typed
 * final fields instead of repeated findViewById calls. Callers either let inflate build the view
 * tree from the layout resource or hand an existing tree to bind. Both paths end in bind, which
 * looks up each child by resource id, stops at the first one that is absent and throws, and
 * otherwise builds an instance through the private constructor. The root is kept as the
 * LinearLayout it is cast to, so a layout whose root is another type fails with ClassCastException
 * in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.im.widget.ChatTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class GameChatViewBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatTabLayout chatTabLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SimpleDraweeView giftWebp;

  @NonNull
  public final ImageView inputBtn;

  @NonNull
  public final TextView messageUnread;

  @NonNull
  public final CheckBox packUpBtn;

  @NonNull
  public final ImageView speakBg;

  @NonNull
  public final RecyclerView speakRecyclerview;

  private GameChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull ChatTabLayout chatTabLayout, @NonNull ImageView close,
      @NonNull SimpleDraweeView giftWebp, @NonNull ImageView inputBtn,
      @NonNull TextView messageUnread, @NonNull CheckBox packUpBtn, @NonNull ImageView speakBg,
      @NonNull RecyclerView speakRecyclerview) {
    this.rootView = rootView;
    this.chatTabLayout = chatTabLayout;
    this.close = close;
    this.giftWebp = giftWebp;
    this.inputBtn = inputBtn;
    this.messageUnread = messageUnread;
    this.packUpBtn = packUpBtn;
    this.speakBg = speakBg;
    this.speakRecyclerview = speakRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent to build layout params from and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by hand below, so the returned view is
    // the layout's own root rather than the parent; a given parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.game_chat_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameChatViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps straight past this labeled block with id still holding the resource
    // that was not found; reaching the return inside means all eight views were present.
    missingId: {
      id = R.id.chat_tab_layout;
      // findChildViewById takes its view type from this assignment, so a view with this id but a
      // different class causes a ClassCastException rather than a null.
      ChatTabLayout chatTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatTabLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gift_webp;
      SimpleDraweeView giftWebp = ViewBindings.findChildViewById(rootView, id);
      if (giftWebp == null) {
        break missingId;
      }

      id = R.id.input_btn;
      ImageView inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.message_unread;
      TextView messageUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageUnread == null) {
        break missingId;
      }

      id = R.id.pack_up_btn;
      CheckBox packUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (packUpBtn == null) {
        break missingId;
      }

      id = R.id.speak_bg;
      ImageView speakBg = ViewBindings.findChildViewById(rootView, id);
      if (speakBg == null) {
        break missingId;
      }

      id = R.id.speak_recyclerview;
      RecyclerView speakRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (speakRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a missing child is reported before a wrong
      // root type would be.
      return new GameChatViewBinding((LinearLayout) rootView, chatTabLayout, close, giftWebp,
          inputBtn, messageUnread, packUpBtn, speakBg, speakRecyclerview);
    }
    // Only the first missing id in lookup order is reported; once one view is absent, later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
