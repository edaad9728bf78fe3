/*
 * Holds six views of dialog_transfer_child_agent as public fields on top of ViewDataBinding's
 * binding state. Every inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id and returns the result as this type. A subclass
 * resolves the views and passes them to the protected constructor.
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
 * Data-binding base for dialog_transfer_child_agent; the generated Impl subclass supplies the bound views.
 */
public abstract class DialogTransferChildAgentBinding extends ViewDataBinding {
  @NonNull
  public final TextView diamondTv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView transferBtn;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. The views must
   * arrive already resolved, because nothing in this class looks them up.
   */
  protected DialogTransferChildAgentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView diamondTv, TextView idTv, EditText inputEt, ImageView itemAvatar, TextView nickName, TextView transferBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diamondTv = diamondTv;
    this.idTv = idTv;
    this.inputEt = inputEt;
    this.itemAvatar = itemAvatar;
    this.nickName = nickName;
    this.transferBtn = transferBtn;
  }

  @NonNull
  public static DialogTransferChildAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransferChildAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to inflation, so with true the inflated root is added to
    // root.
    return ViewDataBinding.<DialogTransferChildAgentBinding>inflateInternal(inflater, R.layout.dialog_transfer_child_agent, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransferChildAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransferChildAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and never attaches.
    return ViewDataBinding.<DialogTransferChildAgentBinding>inflateInternal(inflater, R.layout.dialog_transfer_child_agent, null, false, component);
  }

  public static DialogTransferChildAgentBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransferChildAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against this layout id and casts the result to this class.
    return (DialogTransferChildAgentBinding)bind(component, view, R.layout.dialog_transfer_child_agent);
  }
}
