/*
 * Abstract data-binding base for activity_pwd_login that exposes four typed views to callers,
 * while a subclass supplies the actual wiring. All inflate and bind overloads delegate to
 * ViewDataBinding, which chooses the concrete binding for this layout. Overloads that take no
 * component pass DataBindingUtil's default component. The overloads that accept an explicit
 * component are marked deprecated.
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
 * Data-binding base for activity_pwd_login; the generated Impl subclass supplies the bound views.
 */
public abstract class ActivityPwdLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmFinish;

  @NonNull
  public final EditText miuEt;

  @NonNull
  public final EditText pwdEdit;

  /**
   * The subclass passes the bound views and the count of observed fields. That count goes to
   * ViewDataBinding, which sizes its field-listener storage by it.
   */
  protected ActivityPwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, TextView confirmFinish, EditText miuEt, EditText pwdEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.confirmFinish = confirmFinish;
    this.miuEt = miuEt;
    this.pwdEdit = pwdEdit;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so both paths use the same
    // inflation logic.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for it;
    // attachToRoot is passed through unchanged.
    return ViewDataBinding.<ActivityPwdLoginBinding>inflateInternal(inflater, R.layout.activity_pwd_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload but with no parent and no attachment, so the returned root is
    // detached.
    return ViewDataBinding.<ActivityPwdLoginBinding>inflateInternal(inflater, R.layout.activity_pwd_login, null, false, component);
  }

  public static ActivityPwdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the binding class and casts the result. A view inflated from
    // another layout does not give this type.
    return (ActivityPwdLoginBinding)bind(component, view, R.layout.activity_pwd_login);
  }
}
