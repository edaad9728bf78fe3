/*
 * Declares an abstract data binding for the activity_bind_device layout with three view fields, an
 * ImageView and two TextViews. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding for inflating or binding.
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

public abstract class ActivityBindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmFinish;

  @NonNull
  public final TextView titleTv;

  /**
   * Protected, so instances come only from a subclass; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView confirmFinish, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.confirmFinish = confirmFinish;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, unlike the overload that takes root.
    return ViewDataBinding.<ActivityBindDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_device, null, false, component);
  }

  public static ActivityBindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns the base type, so the result is cast
    // to this class.
    return (ActivityBindDeviceBinding)bind(component, view, R.layout.activity_bind_device);
  }
}
