/*
 * Declares an abstract data binding for the activity_bind_device_info layout, exposing one
 * ImageView and three TextViews, among them miuNumber. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component. They delegate to the deprecated overloads
 * that take a component explicitly, which pass R.layout.activity_bind_device_info to
 * ViewDataBinding.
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

public abstract class ActivityBindDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmFinish;

  @NonNull
  public final TextView miuNumber;

  @NonNull
  public final TextView titleTv;

  /**
   * Only a subclass can call this constructor; the first three arguments go straight to
   * ViewDataBinding and the views are stored as final fields.
   */
  protected ActivityBindDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, TextView confirmFinish, TextView miuNumber,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.confirmFinish = confirmFinish;
    this.miuNumber = miuNumber;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityBindDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_bind_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false here, so the returned root has no parent.
    return ViewDataBinding.<ActivityBindDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_bind_device_info, null, false, component);
  }

  public static ActivityBindDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited static bind to this layout's
    // class.
    return (ActivityBindDeviceInfoBinding)bind(component, view, R.layout.activity_bind_device_info);
  }
}
