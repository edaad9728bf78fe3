/*
 * Declares the data-binding view for a label layout with a single TextView field, content. Every
 * inflate and bind overload ends in ViewDataBinding, either inflateInternal or bind, keyed on
 * R.layout.item_renew_broker_label. The data-binding runtime therefore picks the concrete subclass
 * of this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRenewBrokerLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable local
   * fields a subclass tracks.
   */
  protected ItemRenewBrokerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public static ItemRenewBrokerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRenewBrokerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; the returned binding's root is
    // the inflated label either way.
    return ViewDataBinding.<ItemRenewBrokerLabelBinding>inflateInternal(inflater, R.layout.item_renew_broker_label, root, attachToRoot, component);
  }

  public static ItemRenewBrokerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRenewBrokerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater drops the layout's root layout params, so the caller must
    // supply them when adding the view.
    return ViewDataBinding.<ItemRenewBrokerLabelBinding>inflateInternal(inflater, R.layout.item_renew_broker_label, null, false, component);
  }

  public static ItemRenewBrokerLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRenewBrokerLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the runtime mapping this layout id to an ItemRenewBrokerLabelBinding
    // subclass.
    return (ItemRenewBrokerLabelBinding)bind(component, view, R.layout.item_renew_broker_label);
  }
}
