/*
 * Declares the abstract data-binding class for the item_room_monster_record1 layout, holding
 * twenty final view fields and leaving the binding cycle to a subclass. Every inflate overload
 * routes to ViewDataBinding.inflateInternal, and every bind overload to ViewDataBinding.bind, each
 * with this layout id. The result is cast to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() in its place.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemRoomMonsterRecord1Binding extends ViewDataBinding {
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
  public final ImageView itemGift;

  @NonNull
  public final TextView itemGiftBean;

  @NonNull
  public final TextView itemGiftName;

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
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  /**
   * Protected, so only a subclass can create an instance. The first three arguments go to
   * ViewDataBinding, and the remaining twenty fill the fields in declaration order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemRoomMonsterRecord1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAvatar, View itemAvatarBg, SimpleDraweeView itemAvatarFrame,
      ImageView itemClubBg, TextView itemClubLevel, TextView itemClubName, ImageView itemGift,
      TextView itemGiftBean, TextView itemGiftName, SimpleDraweeView itemLivingAni,
      View itemLivingBg, ImageView itemLivingImage, LinearLayout itemLivingLayout,
      TextView itemLivingText, TextView itemNickname, ImageView itemNoble, ImageView itemProtect,
      TextView itemProtectText, ImageView itemSex, TextView itemSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemGift = itemGift;
    this.itemGiftBean = itemGiftBean;
    this.itemGiftName = itemGiftName;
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
    this.itemSign = itemSign;
  }

  @NonNull
  public static ItemRoomMonsterRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomMonsterRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is handed through as given, and the library
    // does the attaching during inflation.
    return ViewDataBinding.<ItemRoomMonsterRecord1Binding>inflateInternal(inflater, R.layout.item_room_monster_record1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomMonsterRecord1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomMonsterRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the caller owns placing the returned root in a container.
    return ViewDataBinding.<ItemRoomMonsterRecord1Binding>inflateInternal(inflater, R.layout.item_room_monster_record1, null, false, component);
  }

  public static ItemRoomMonsterRecord1Binding bind(@NonNull View view) {
    // The view must already be an inflated item_room_monster_record1 tree, because the layout id
    // is what the lookup is keyed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomMonsterRecord1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, and this cast narrows it to the class
    // for this layout.
    return (ItemRoomMonsterRecord1Binding)bind(component, view, R.layout.item_room_monster_record1);
  }
}
