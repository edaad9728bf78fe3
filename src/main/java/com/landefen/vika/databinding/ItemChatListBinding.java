/*
 * Declares the data-binding contract for a chat-list row: twenty final view fields, two bindable
 * variables (mData and mOnlineData) with abstract setters and plain getters, and static inflate
 * and bind entry points. Every entry point goes through ViewDataBinding with the item_chat_list
 * layout and returns the concrete subclass chosen by the data-binding runtime, and that subclass
 * sets the views from the two variables. Callers set one or both variables, and the views change
 * on the next bindings pass rather than inside the setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.utils.model.ChatListData;
import com.landefen.vika.chat.db.model.ChatListUserData;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemChatListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemAvatar;
    @NonNull
    public final View itemAvatarBg;
    @NonNull
    public final SimpleDraweeView itemAvatarFrame;
    @NonNull
    public final ImageView itemClubBg;
    @NonNull
    public final TextView itemClubLevel;
    @NonNull
    public final TextView itemClubName;
    @NonNull
    public final TextView itemLastMessage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView itemLivingAni;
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
    public final ImageView itemProtect;
    @NonNull
    public final TextView itemProtectText;
    @NonNull
    public final ImageView itemSex;
    @NonNull
    public final TextView itemTime;
    @NonNull
    public final TextView itemUnreadNum;
    @NonNull
    public final View line;
    @Bindable
    protected ChatListUserData mOnlineData;

    @Bindable
    protected ChatListData mData;

    /**
     * Protected, so only the concrete binding calls this after it has collected the views;
     * _localFieldCount is the number of observable fields that subclass tracks.
     */
    protected ItemChatListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemAvatar
        , View itemAvatarBg
        , SimpleDraweeView itemAvatarFrame
        , ImageView itemClubBg
        , TextView itemClubLevel
        , TextView itemClubName
        , TextView itemLastMessage
        , com.facebook.drawee.view.SimpleDraweeView itemLivingAni
        , View itemLivingBg
        , ImageView itemLivingImage
        , LinearLayout itemLivingLayout
        , TextView itemLivingText
        , TextView itemNickname
        , ImageView itemNoble
        , ImageView itemProtect
        , TextView itemProtectText
        , ImageView itemSex
        , TextView itemTime
        , TextView itemUnreadNum
        , View line
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAvatar = itemAvatar;
        this.itemAvatarBg = itemAvatarBg;
        this.itemAvatarFrame = itemAvatarFrame;
        this.itemClubBg = itemClubBg;
        this.itemClubLevel = itemClubLevel;
        this.itemClubName = itemClubName;
        this.itemLastMessage = itemLastMessage;
        this.itemLivingAni = itemLivingAni;
        this.itemLivingBg = itemLivingBg;
        this.itemLivingImage = itemLivingImage;
        this.itemLivingLayout = itemLivingLayout;
        this.itemLivingText = itemLivingText;
        this.itemNickname = itemNickname;
        this.itemNoble = itemNoble;
        this.itemProtect = itemProtect;
        this.itemProtectText = itemProtectText;
        this.itemSex = itemSex;
        this.itemTime = itemTime;
        this.itemUnreadNum = itemUnreadNum;
        this.line = line;
    }

    /**
     * Abstract so that the implementing class can mark the variable dirty and request a rebind;
     * the getter below only returns the stored field.
     */
    public abstract void setOnlineData(@Nullable ChatListUserData OnlineData);

    @Nullable
    public ChatListUserData getOnlineData() {
        // Returns what the last setter stored, or null if nothing was set; it does not read
        // anything back from the views.
        return mOnlineData;
    }

    public abstract void setData(@Nullable ChatListData Data);

    @Nullable
    public ChatListData getData() {
        return mData;
    }

    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set
        // there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_chat_list and binds it; the cast holds because that
        // layout's binding is a subclass of this type.
        return ((ItemChatListBinding)ViewDataBinding.inflateInternal(inflater, com.landefen.vika.R.layout.item_chat_list, root, attachToRoot, component));
    }

    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the row inflated but detached.
        return ((ItemChatListBinding)ViewDataBinding.inflateInternal(inflater, com.landefen.vika.R.layout.item_chat_list, null, false, component));
    }

    public static ItemChatListBinding bind(@NonNull View view) {
        // The view must have been inflated from item_chat_list for the cast to the returned type
        // to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatListBinding)bind(component, view, com.landefen.vika.R.layout.item_chat_list);
    }
}
