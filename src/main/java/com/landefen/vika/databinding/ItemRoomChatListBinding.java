/*
 * Declares the data-binding view for a chat-list row: six child views as final fields, plus a
 * bindable ChatListData held in mData. setData is abstract, so the implementation decides how a
 * new value marks the binding dirty and triggers a rebind. getData returns whatever was last
 * stored. The static inflate and bind overloads resolve the concrete binding through
 * ViewDataBinding keyed on R.layout.item_room_chat_list, using the default component when none is
 * given.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.utils.model.ChatListData;
import com.landefen.vika.R;

public abstract class ItemRoomChatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final TextView itemLastMessage;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemUnreadNum;

  @Bindable
  protected ChatListData mData;

  protected ItemRoomChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAvatar, View itemAvatarBg, TextView itemLastMessage, TextView itemMessageTime,
      TextView itemNickname, TextView itemUnreadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemLastMessage = itemLastMessage;
    this.itemMessageTime = itemMessageTime;
    this.itemNickname = itemNickname;
    this.itemUnreadNum = itemUnreadNum;
  }

  /**
   * null is accepted; in the implementation the row is then bound with a null avatar and nickname
   * and zero uid, time and unread count.
   */
  public abstract void setData(@Nullable ChatListData data);

  @Nullable
  public ChatListData getData() {
    // Returns the last value given to setData, or null before any call.
    return mData;
  }

  public static ItemRoomChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the concrete subclass from the layout id, so this abstract type is never
    // instantiated directly.
    return ViewDataBinding.<ItemRoomChatListBinding>inflateInternal(inflater, R.layout.item_room_chat_list, root, attachToRoot, component);
  }

  public static ItemRoomChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomChatListBinding>inflateInternal(inflater, R.layout.item_room_chat_list, null, false, component);
  }

  public static ItemRoomChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to an ItemRoomChatListBinding subclass.
    return (ItemRoomChatListBinding)bind(component, view, R.layout.item_room_chat_list);
  }
}
