/*
 * Declares the change-password screen's six view references and offers static entry points that
 * create or attach a binding for it. Every inflate overload funnels into inflateInternal with
 * R.layout.activity_modify_pwd. Both bind overloads go through ViewDataBinding.bind with the same
 * layout id, and the short forms fill in DataBindingUtil.getDefaultComponent(). Only a subclass
 * calls the protected constructor, passing the views in the order it lists them.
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

/**
 * Data-binding base for activity_modify_pwd; the generated Impl subclass supplies the bound views.
 */
public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmFinish;

  @NonNull
  public final TextView miuNumber;

  @NonNull
  public final EditText oldPwdEdit;

  @NonNull
  public final EditText pwdConfirmEdit;

  @NonNull
  public final EditText pwdEdit;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ActivityModifyPwdBindingImpl passes 0.
   */
  protected ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, TextView confirmFinish, TextView miuNumber, EditText oldPwdEdit, EditText pwdConfirmEdit, EditText pwdEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.confirmFinish = confirmFinish;
    this.miuNumber = miuNumber;
    this.oldPwdEdit = oldPwdEdit;
    this.pwdConfirmEdit = pwdConfirmEdit;
    this.pwdEdit = pwdEdit;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back unattached, the same as the four-argument form
    // called with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, null, false, component);
  }

  public static ActivityModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.activity_modify_pwd being a subclass of
    // this type, as ActivityModifyPwdBindingImpl is.
    return (ActivityModifyPwdBinding)bind(component, view, R.layout.activity_modify_pwd);
  }
}
