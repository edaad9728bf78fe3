/*
 * Holds the views of the fragment_broken_member layout for data binding: a proxy for the
 * error/empty ViewStub, the binding of the included loading layout, and the RecyclerView, each
 * exposed as a final field. Callers reach it through the static inflate and bind methods. Those
 * fill in the default binding component when none is given and pass the layout resource to
 * ViewDataBinding, which builds the concrete subclass. Callers only ever see this abstract type.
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

public abstract class FragmentBrokenMemberBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy errorEmpty;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only subclasses call this, after looking the views up in the inflated tree; the local field
   * count is handed unchanged to ViewDataBinding.
   */
  protected FragmentBrokenMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy errorEmpty, LayoutLoadingBinding loading, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBrokenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_broken_member into root and returns the binding object the
    // library creates for that layout id.
    return ViewDataBinding.<FragmentBrokenMemberBinding>inflateInternal(inflater, R.layout.fragment_broken_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrokenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the tree comes back detached, so the caller has to add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentBrokenMemberBinding>inflateInternal(inflater, R.layout.fragment_broken_member, null, false, component);
  }

  public static FragmentBrokenMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrokenMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_broken_member, because that layout id
    // decides which binding class the library builds.
    return (FragmentBrokenMemberBinding)bind(component, view, R.layout.fragment_broken_member);
  }
}
