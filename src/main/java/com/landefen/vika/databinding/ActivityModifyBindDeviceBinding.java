/*
 * Declares the views of the activity_modify_bind_device layout for the data-binding library and
 * routes every factory method to ViewDataBinding, which inflates the layout or binds an existing
 * view and returns the result cast to this type. Each of the three non-deprecated overloads
 * fetches DataBindingUtil's default component and delegates to a deprecated overload that takes
 * the component explicitly, so both paths share one implementation.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;

public abstract class ActivityModifyBindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmFinish;

  @NonNull
  public final TextView miuNumber;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final TextView titleTv;

  /**
   * Protected, so instances come through the static factories. The binding component, root view
   * and local field count are handed unchanged to ViewDataBinding before the view fields are
   * stored.
   */
  protected ActivityModifyBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView confirmFinish, TextView miuNumber, EditText pwdEdit,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.confirmFinish = confirmFinish;
    this.miuNumber = miuNumber;
    this.pwdEdit = pwdEdit;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityModifyBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ActivityModifyBindDeviceBinding>inflateInternal(inflater, R.layout.activity_modify_bind_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated without a parent for its layout
    // params and is not attached.
    return ViewDataBinding.<ActivityModifyBindDeviceBinding>inflateInternal(inflater, R.layout.activity_modify_bind_device, null, false, component);
  }

  public static ActivityModifyBindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyBindDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to come from. The
    // result is cast to this type.
    return (ActivityModifyBindDeviceBinding)bind(component, view, R.layout.activity_modify_bind_device);
  }
}
