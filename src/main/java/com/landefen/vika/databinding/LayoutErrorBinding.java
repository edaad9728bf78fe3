/*
 * Exposes the three views of layout_error (errorClick, errorImage and errorText) as final fields
 * that the constructor sets once. inflate creates the layout and its binding together, with or
 * without a parent. bind wraps a layout_error root that is already inflated. The forms without a
 * component argument pass DataBindingUtil's default component to the deprecated forms that take
 * one.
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

/**
 * Data-binding base for layout_error; the generated Impl subclass supplies the bound views.
 */
public abstract class LayoutErrorBinding extends ViewDataBinding {
  /**
   * Typed only as View, so only View methods such as setOnClickListener can be used on it without
   * a cast.
   */
  @NonNull
  public final View errorClick;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, View errorClick, ImageView errorImage, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorClick = errorClick;
    this.errorImage = errorImage;
    this.errorText = errorText;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the returned binding's root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and false, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, null, false, component);
  }

  public static LayoutErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutErrorBinding)bind(component, view, R.layout.layout_error);
  }
}
