/*
 * Declares the data-binding base for R.layout.activity_email_info, exposing its five views as
 * final fields. Every static factory funnels into a ViewDataBinding helper, which builds the
 * concrete binding for this layout: inflateInternal to inflate, or the inherited bind to wrap an
 * existing view. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityEmailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView modifyBindEmail;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unbindEmail;

  /**
   * Protected, because instances come from the data-binding helpers. The component, root and local
   * field count go to ViewDataBinding unchanged, and the views are only stored.
   */
  protected ActivityEmailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView emailTv, TextView modifyBindEmail, TextView titleTv,
      TextView unbindEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.emailTv = emailTv;
    this.modifyBindEmail = modifyBindEmail;
    this.titleTv = titleTv;
    this.unbindEmail = unbindEmail;
  }

  @NonNull
  public static ActivityEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailInfoBinding>inflateInternal(inflater, R.layout.activity_email_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root to
    // a view tree itself.
    return ViewDataBinding.<ActivityEmailInfoBinding>inflateInternal(inflater, R.layout.activity_email_info, null, false, component);
  }

  public static ActivityEmailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEmailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast to this class.
    return (ActivityEmailInfoBinding)bind(component, view, R.layout.activity_email_info);
  }
}
