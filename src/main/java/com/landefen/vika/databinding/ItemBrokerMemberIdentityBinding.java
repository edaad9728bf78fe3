/*
 * Base type for bindings of the item_broker_member_identity layout: it holds twenty final view
 * references and offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The data binding
 * library then chooses the concrete subclass, which fills the fields through the protected
 * constructor. The component argument travels as a plain Object, and overloads without one fall
 * back to DataBindingUtil.getDefaultComponent(). Field names and types match those for
 * item_broker_member, but the layout id differs, so the two bindings are not interchangeable.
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

public abstract class ItemBrokerMemberIdentityBinding extends ViewDataBinding {
  @NonNull
  public final TextView identityTv;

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
  public final TextView itemDistance;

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
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  @NonNull
  public final View line;

  @NonNull
  public final TextView opeartorTv;

  /**
   * Subclasses pass the views they resolved plus _localFieldCount, the number of observable fields
   * the parent should watch. No argument is checked here, so each must already be the right view.
   */
  protected ItemBrokerMemberIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView identityTv, ImageView itemAvatar, View itemAvatarBg,
      SimpleDraweeView itemAvatarFrame, TextView itemBtn, ImageView itemClubBg,
      TextView itemClubLevel, TextView itemClubName, TextView itemDistance,
      SimpleDraweeView itemLivingAni, View itemLivingBg, ImageView itemLivingImage,
      LinearLayout itemLivingLayout, TextView itemLivingText, TextView itemNickname,
      ImageView itemNoble, ImageView itemSex, TextView itemSign, View line, TextView opeartorTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identityTv = identityTv;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemBtn = itemBtn;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemDistance = itemDistance;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.line = line;
    this.opeartorTv = opeartorTv;
  }

  /**
   * Default-component form of the four-argument overload. root supplies layout params and, when
   * attachToRoot is true, receives the tree.
   */
  @NonNull
  public static ItemBrokerMemberIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_broker_member_identity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBrokerMemberIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns its binding; component is passed on as given.
    return ViewDataBinding.<ItemBrokerMemberIdentityBinding>inflateInternal(inflater, R.layout.item_broker_member_identity, root, attachToRoot, component);
  }

  /**
   * Detached inflation with the default component, through the two-argument overload below.
   */
  @NonNull
  public static ItemBrokerMemberIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_broker_member_identity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBrokerMemberIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's layout_ attributes get no parent params and the view
    // is not attached.
    return ViewDataBinding.<ItemBrokerMemberIdentityBinding>inflateInternal(inflater, R.layout.item_broker_member_identity, null, false, component);
  }

  /**
   * For a view already inflated from item_broker_member_identity; uses the default component.
   */
  public static ItemBrokerMemberIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBrokerMemberIdentityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library build the subclass that matches it, and the cast
    // narrows that result to this type.
    return (ItemBrokerMemberIdentityBinding)bind(component, view, R.layout.item_broker_member_identity);
  }
}
