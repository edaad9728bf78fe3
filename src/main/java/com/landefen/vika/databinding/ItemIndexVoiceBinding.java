/*
 * Declares the data-binding form of the item_index_voice layout: an abstract ViewDataBinding whose
 * fourteen final fields hold the layout's views, including two StrokeTextViews and two
 * RecyclerViews. The static inflate and bind methods do no lookups themselves; they pass the
 * layout id and a binding component to ViewDataBinding.inflateInternal or to the inherited bind.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads take an explicit one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemIndexVoiceBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView itemAni;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemGame;

  @NonNull
  public final StrokeTextView itemLevel;

  @NonNull
  public final StrokeTextView itemLiveLevel;

  @NonNull
  public final ImageView itemLock;

  @NonNull
  public final TextView itemRoomIntro;

  @NonNull
  public final TextView itemRoomTitle;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final ImageView roomGameIcon;

  @NonNull
  public final RecyclerView talkRecyclerView;

  @NonNull
  public final RecyclerView tipsRecyclerView;

  /**
   * Protected, so only a concrete subclass constructs it; the first three arguments go to
   * ViewDataBinding, and the views are stored as given without checks.
   */
  protected ItemIndexVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView itemAni, ImageView itemAvatar, TextView itemCount, ImageView itemGame,
      StrokeTextView itemLevel, StrokeTextView itemLiveLevel, ImageView itemLock,
      TextView itemRoomIntro, TextView itemRoomTitle, ImageView itemSex, TextView markTv,
      ImageView roomGameIcon, RecyclerView talkRecyclerView, RecyclerView tipsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAni = itemAni;
    this.itemAvatar = itemAvatar;
    this.itemCount = itemCount;
    this.itemGame = itemGame;
    this.itemLevel = itemLevel;
    this.itemLiveLevel = itemLiveLevel;
    this.itemLock = itemLock;
    this.itemRoomIntro = itemRoomIntro;
    this.itemRoomTitle = itemRoomTitle;
    this.itemSex = itemSex;
    this.markTv = markTv;
    this.roomGameIcon = roomGameIcon;
    this.talkRecyclerView = talkRecyclerView;
    this.tipsRecyclerView = tipsRecyclerView;
  }

  @NonNull
  public static ItemIndexVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call here, and attachToRoot is passed straight through
    // to the library.
    return ViewDataBinding.<ItemIndexVoiceBinding>inflateInternal(inflater, R.layout.item_index_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndexVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the view gets no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<ItemIndexVoiceBinding>inflateInternal(inflater, R.layout.item_index_voice, null, false, component);
  }

  @NonNull
  public static ItemIndexVoiceBinding bind(@NonNull View view) {
    // Uses the default component, so results match inflate when no component is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind here is ViewDataBinding's static method taking the component first; the cast relies on
    // the library mapping R.layout.item_index_voice to a subclass of this type.
    return (ItemIndexVoiceBinding)bind(component, view, R.layout.item_index_voice);
  }
}
