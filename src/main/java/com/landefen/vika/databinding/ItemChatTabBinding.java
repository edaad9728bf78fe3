/*
 * Declares the abstract data-binding type for the item_chat_tab layout and exposes its single
 * TextView as tabTv. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.item_chat_tab, and those calls produce the binding object that is cast to
 * this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * they behave like the deprecated forms called with the default component.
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

public abstract class ItemChatTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabTv;

  /**
   * Protected, so only subclasses construct it. _localFieldCount goes to ViewDataBinding, which
   * sizes its tracking of observed fields from it.
   */
  protected ItemChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTv = tabTv;
  }

  @NonNull
  public static ItemChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the inflater here, so attaching is left to the
    // data-binding library rather than done with addView.
    return ViewDataBinding.<ItemChatTabBinding>inflateInternal(inflater, R.layout.item_chat_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return ViewDataBinding.<ItemChatTabBinding>inflateInternal(inflater, R.layout.item_chat_tab, null, false, component);
  }

  public static ItemChatTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_tab, because the layout id tells
    // ViewDataBinding which binding to build.
    return (ItemChatTabBinding)bind(component, view, R.layout.item_chat_tab);
  }
}
