/*
 * Holds the thirteen views of item_room_invite_list_item as public final fields, so callers reach
 * them without findViewById. The static inflate methods create the view tree and its binding in
 * one step. bind wraps a view tree that already exists. Every form ends in the library's
 * inflateInternal or bind with this layout's id, and the forms without a component pass
 * DataBindingUtil's default one to the deprecated forms that take it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import com.landefen.vika.R;

/**
 * Data-binding base for item_room_invite_list_item; the generated Impl subclass supplies the bound views.
 */
public abstract class ItemRoomInviteListItemBinding extends ViewDataBinding {
  /**
   * The constructor sets each field once and nothing reassigns it, so a field points at the same
   * view for the binding's whole life.
   */
  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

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
  public final TextView itemSign;

  /**
   * The subclass passes the views in this fixed order, and a mismatch would put the wrong view
   * into a field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemRoomInviteListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemAvatar, View itemAvatarBg, SimpleDraweeView itemAvatarFrame, TextView itemBtn, ImageView itemClubBg, TextView itemClubLevel, TextView itemClubName, TextView itemNickname, ImageView itemNoble, ImageView itemProtect, TextView itemProtectText, ImageView itemSex, TextView itemSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemBtn = itemBtn;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
  }

  @NonNull
  public static ItemRoomInviteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomInviteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoomInviteListItemBinding>inflateInternal(inflater, R.layout.item_room_invite_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomInviteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomInviteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomInviteListItemBinding>inflateInternal(inflater, R.layout.item_room_invite_list_item, null, false, component);
  }

  public static ItemRoomInviteListItemBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_room_invite_list_item, because the call passes
    // that layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomInviteListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRoomInviteListItemBinding)bind(component, view, R.layout.item_room_invite_list_item);
  }
}
