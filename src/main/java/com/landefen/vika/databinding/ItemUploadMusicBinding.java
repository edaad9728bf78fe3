/*
 * Abstract data-binding class for the item_upload_music layout, exposing its author, delete, name
 * and size views. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * this layout ID. The overloads that take no component pass DataBindingUtil's default component.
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

import com.landefen.vika.R;

public abstract class ItemUploadMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAuthor;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSize;

  /**
   * Protected, so instances are created through ViewDataBinding's inflate and bind helpers rather
   * than directly. _localFieldCount tells the base class how many local fields it tracks.
   */
  protected ItemUploadMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAuthor, ImageView itemDelete, TextView itemName, TextView itemSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAuthor = itemAuthor;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
    this.itemSize = itemSize;
  }

  @NonNull
  public static ItemUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_upload_music into root and returns the binding for that
    // layout, typed by the explicit type argument.
    return ViewDataBinding.<ItemUploadMusicBinding>inflateInternal(inflater, R.layout.item_upload_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the new root gets no layout params from a container.
    return ViewDataBinding.<ItemUploadMusicBinding>inflateInternal(inflater, R.layout.item_upload_music, null, false, component);
  }

  public static ItemUploadMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUploadMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind wraps an existing view in the binding for this layout ID. The cast assumes the
    // view was inflated from item_upload_music.
    return (ItemUploadMusicBinding)bind(component, view, R.layout.item_upload_music);
  }
}
