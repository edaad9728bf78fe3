/*
 * Exposes the views of the fragment_broken_room layout to data binding: the proxy for the
 * error/empty ViewStub, the binding of the included loading layout, and the RecyclerView.
 * Instances come only from the static inflate and bind methods. These substitute the default
 * binding component when none is passed and let ViewDataBinding create the concrete subclass for
 * the layout resource. The result is returned as this abstract type.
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

public abstract class FragmentBrokenRoomBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy errorEmpty;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called by subclasses with views already found in the tree; the local field count goes straight
   * to the ViewDataBinding constructor.
   */
  protected FragmentBrokenRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy errorEmpty, LayoutLoadingBinding loading, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBrokenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_broken_room into root, attaching it only if attachToRoot is true, and
    // returns the library-built binding.
    return ViewDataBinding.<FragmentBrokenRoomBinding>inflateInternal(inflater, R.layout.fragment_broken_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrokenRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned tree is detached, and its getRoot() has to be
    // placed by the caller.
    return ViewDataBinding.<FragmentBrokenRoomBinding>inflateInternal(inflater, R.layout.fragment_broken_room, null, false, component);
  }

  public static FragmentBrokenRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrokenRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from fragment_broken_room, since that layout id
    // selects the binding class.
    return (FragmentBrokenRoomBinding)bind(component, view, R.layout.fragment_broken_room);
  }
}
