/*
 * An abstract data-binding class for the dialog_app_notice layout that holds that layout's five
 * views as final fields. Its static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists. Every
 * overload without a component argument fills in DataBindingUtil's default component.
 */
package com.landefen.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.middleware.R;

public abstract class DialogAppNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNoticeCancel;

  @NonNull
  public final TextView appNoticeContent;

  @NonNull
  public final LinearLayout appNoticeFoot;

  @NonNull
  public final TextView appNoticeOk;

  @NonNull
  public final TextView appNoticeTitle;

  /**
   * The caller supplies views it has already located in the inflated tree, and they are kept as
   * final fields. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DialogAppNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNoticeCancel, TextView appNoticeContent, LinearLayout appNoticeFoot,
      TextView appNoticeOk, TextView appNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNoticeCancel = appNoticeCancel;
    this.appNoticeContent = appNoticeContent;
    this.appNoticeFoot = appNoticeFoot;
    this.appNoticeOk = appNoticeOk;
    this.appNoticeTitle = appNoticeTitle;
  }

  @NonNull
  public static DialogAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent follows LayoutInflater's meaning: when false, parent only supplies layout
    // params and the root is not added to it.
    return ViewDataBinding.<DialogAppNoticeBinding>inflateInternal(inflater, R.layout.dialog_app_notice, parent, attachToParent, component);
  }

  @NonNull
  public static DialogAppNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<DialogAppNoticeBinding>inflateInternal(inflater, R.layout.dialog_app_notice, null, false, component);
  }

  public static DialogAppNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result to this type.
    return (DialogAppNoticeBinding)bind(component, view, R.layout.dialog_app_notice);
  }
}
