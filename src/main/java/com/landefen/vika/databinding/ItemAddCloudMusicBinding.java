/*
 * Binds the item_add_cloud_music layout to six child views: added, author, name, size and
 * download-progress texts plus a download image. Being abstract with a protected constructor, it
 * is reached only through the static inflate and bind methods. Those methods hand the layout id to
 * ViewDataBinding with the default binding component or an explicit one.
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

public abstract class ItemAddCloudMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAdded;

  @NonNull
  public final TextView itemAuthor;

  @NonNull
  public final ImageView itemDownload;

  @NonNull
  public final TextView itemDownloadProgress;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSize;

  /**
   * Each child view is stored in a final field, tying the binding to the views of the layout
   * instance passed in.
   */
  protected ItemAddCloudMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemAdded, TextView itemAuthor, ImageView itemDownload,
      TextView itemDownloadProgress, TextView itemName, TextView itemSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdded = itemAdded;
    this.itemAuthor = itemAuthor;
    this.itemDownload = itemDownload;
    this.itemDownloadProgress = itemDownloadProgress;
    this.itemName = itemName;
    this.itemSize = itemSize;
  }

  @NonNull
  public static ItemAddCloudMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddCloudMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddCloudMusicBinding>inflateInternal(inflater, R.layout.item_add_cloud_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddCloudMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddCloudMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<ItemAddCloudMusicBinding>inflateInternal(inflater, R.layout.item_add_cloud_music, null, false, component);
  }

  public static ItemAddCloudMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddCloudMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_add_cloud_music for the returned binding to match this
    // type.
    return (ItemAddCloudMusicBinding)bind(component, view, R.layout.item_add_cloud_music);
  }
}
