/*
 * Abstract data-binding holder for the fragment_broker_member layout: it exposes a stub proxy for
 * an error or empty state, the included loading layout's own binding and a RecyclerView, all set
 * once in the constructor. The inflate overloads build it from R.layout.fragment_broker_member
 * through ViewDataBinding.inflateInternal, and the bind overloads attach it to a view that is
 * already inflated. Each overload without a component passes DataBindingUtil's default component
 * to the overload that takes one.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;

public abstract class FragmentBrokerMemberBinding extends ViewDataBinding {
  /**
   * The stub's views exist only after the stub is inflated; until then getBinding on this proxy
   * returns null.
   */
  @NonNull
  public final ViewStubProxy errorEmpty;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * FragmentBrokerMemberBindingImpl passes 0.
   */
  protected FragmentBrokerMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy errorEmpty, LayoutLoadingBinding loading, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBrokerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrokerMemberBinding>inflateInternal(inflater, R.layout.fragment_broker_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrokerMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentBrokerMemberBinding>inflateInternal(inflater, R.layout.fragment_broker_member, null, false, component);
  }

  public static FragmentBrokerMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrokerMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from this same layout.
    return (FragmentBrokerMemberBinding)bind(component, view, R.layout.fragment_broker_member);
  }
}
