/*
 * Declares the data-binding contract for the anchor flower row: one bindable `BrokerFlowerBean`
 * variable and the static factories that build the binding. The setter is abstract and is
 * implemented by `ItemAnchorFlowerBindingImpl`, which pushes the bean's text fields into the row's
 * views. Each non-deprecated factory forwards to its overload, adding
 * `DataBindingUtil.getDefaultComponent()` as the binding component.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.BrokerHostListData;

public abstract class ItemAnchorFlowerBinding extends ViewDataBinding {
  /**
   * Read by `getBrokerFlowerBean` and written by the subclass setter. It can be null, and the
   * views are then bound with null text.
   */
  @Bindable
  protected BrokerHostListData.BrokerFlowerBean mBrokerFlowerBean;

  protected ItemAnchorFlowerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBrokerFlowerBean(@Nullable BrokerHostListData.BrokerFlowerBean brokerFlowerBean);

  @Nullable
  public BrokerHostListData.BrokerFlowerBean getBrokerFlowerBean() {
    return mBrokerFlowerBean;
  }

  @NonNull
  public static ItemAnchorFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates `item_anchor_flower` and builds the matching binding for it,
    // using the given root and attach flag.
    return ViewDataBinding.<ItemAnchorFlowerBinding>inflateInternal(inflater, R.layout.item_anchor_flower, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnchorFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attach.
    return ViewDataBinding.<ItemAnchorFlowerBinding>inflateInternal(inflater, R.layout.item_anchor_flower, null, false, component);
  }

  public static ItemAnchorFlowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnchorFlowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on `item_anchor_flower` being bound to this binding type.
    return (ItemAnchorFlowerBinding)bind(component, view, R.layout.item_anchor_flower);
  }
}
