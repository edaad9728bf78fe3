/*
 * Declares the data-binding type for dialog_opeator_broker_member, exposing seven child views as
 * fields set once in the constructor. It is abstract and extends ViewDataBinding, so every factory
 * delegates to that library. The inflate overloads call inflateInternal with this layout id, and
 * the bind overloads call ViewDataBinding's bind and cast the result. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;

public abstract class DialogOpeatorBrokerMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView chagneBgTv;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView removeAdmin;

  @NonNull
  public final TextView removeMember;

  @NonNull
  public final TextView removeSignTv;

  @NonNull
  public final TextView setAdmin;

  /**
   * Protected, so only subclasses construct it. The first three arguments go to ViewDataBinding
   * unchanged before the view fields are assigned.
   */
  protected DialogOpeatorBrokerMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chagneBgTv, View line, View line1, TextView removeAdmin,
      TextView removeMember, TextView removeSignTv, TextView setAdmin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chagneBgTv = chagneBgTv;
    this.line = line;
    this.line1 = line1;
    this.removeAdmin = removeAdmin;
    this.removeMember = removeMember;
    this.removeSignTv = removeSignTv;
    this.setAdmin = setAdmin;
  }

  @NonNull
  public static DialogOpeatorBrokerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form called with the default component, which is where the
    // layout id is actually named.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpeatorBrokerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpeatorBrokerMemberBinding>inflateInternal(inflater, R.layout.dialog_opeator_broker_member, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpeatorBrokerMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpeatorBrokerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the root's layout attributes are not
    // resolved against any container.
    return ViewDataBinding.<DialogOpeatorBrokerMemberBinding>inflateInternal(inflater, R.layout.dialog_opeator_broker_member, null, false, component);
  }

  @NonNull
  public static DialogOpeatorBrokerMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpeatorBrokerMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind returns the base type for this layout id. The cast narrows it to this
    // class.
    return (DialogOpeatorBrokerMemberBinding)bind(component, view, R.layout.dialog_opeator_broker_member);
  }
}
