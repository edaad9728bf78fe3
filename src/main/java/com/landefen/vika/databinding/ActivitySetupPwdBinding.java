/*
 * Abstract data-binding base for activity_setup_pwd that exposes the five views with ids as public
 * fields, which a concrete subclass passes into the constructor. Every inflate and bind overload
 * ends in a ViewDataBinding helper keyed by R.layout.activity_setup_pwd. The non-deprecated
 * overloads supply DataBindingUtil's default component.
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
 * Data-binding base for activity_setup_pwd; the generated Impl subclass supplies the bound views.
 */
public abstract class ActivitySetupPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmFinish;

  @NonNull
  public final TextView miuNumber;

  @NonNull
  public final EditText pwdConfirmEdit;

  @NonNull
  public final EditText pwdEdit;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ActivitySetupPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, TextView confirmFinish, TextView miuNumber, EditText pwdConfirmEdit, EditText pwdEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.confirmFinish = confirmFinish;
    this.miuNumber = miuNumber;
    this.pwdConfirmEdit = pwdConfirmEdit;
    this.pwdEdit = pwdEdit;
  }

  @NonNull
  public static ActivitySetupPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, passing the caller's root and
    // attachToRoot on unchanged.
    return ViewDataBinding.<ActivitySetupPwdBinding>inflateInternal(inflater, R.layout.activity_setup_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivitySetupPwdBinding>inflateInternal(inflater, R.layout.activity_setup_pwd, null, false, component);
  }

  public static ActivitySetupPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_setup_pwd layout id, and the cast assumes the view was
    // inflated from that layout.
    return (ActivitySetupPwdBinding)bind(component, view, R.layout.activity_setup_pwd);
  }
}
