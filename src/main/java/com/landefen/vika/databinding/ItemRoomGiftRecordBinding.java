/*
 * Declares the typed view fields of item_room_gift_record and the static entry points that create
 * a binding for it. The constructor receives twelve views from a subclass and stores them. inflate
 * inflates the layout through ViewDataBinding, and bind wraps an existing view tree; both take a
 * component object, which falls back to DataBindingUtil's default when omitted.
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
 * Data-binding base for item_room_gift_record; the generated Impl subclass supplies the bound views.
 */
public abstract class ItemRoomGiftRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemAvatar;

  /**
   * Declared only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View itemAvatarBg;

  /**
   * A SimpleDraweeView rather than a plain ImageView, so the frame image is loaded through that
   * view.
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
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  @NonNull
  public final TextView timeTv;

  /**
   * Parameter order must match the slot order the subclass casts into: itemAvatar first and timeTv
   * last. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemRoomGiftRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemAvatar, View itemAvatarBg, SimpleDraweeView itemAvatarFrame, TextView itemBtn, ImageView itemClubBg, TextView itemClubLevel, TextView itemClubName, TextView itemNickname, ImageView itemNoble, ImageView itemSex, TextView itemSign, TextView timeTv) {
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
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.timeTv = timeTv;
  }

  @NonNull
  public static ItemRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_room_gift_record under root and attaches it when attachToRoot is true,
    // returning the binding created for the inflated view.
    return ViewDataBinding.<ItemRoomGiftRecordBinding>inflateInternal(inflater, R.layout.item_room_gift_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<ItemRoomGiftRecordBinding>inflateInternal(inflater, R.layout.item_room_gift_record, null, false, component);
  }

  public static ItemRoomGiftRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomGiftRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding tied to this layout id and casts the result to this
    // type.
    return (ItemRoomGiftRecordBinding)bind(component, view, R.layout.item_room_gift_record);
  }
}
