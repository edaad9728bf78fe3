/*
 * Binds the item_room_tips layout through the data binding library rather than plain view binding.
 * The abstract class holds only the tipsTv TextView, while the root view and the binding component
 * are managed by ViewDataBinding. Each overload without a component fills in DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one explicitly.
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

public abstract class ItemRoomTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipsTv;

  protected ItemRoomTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsTv = tipsTv;
  }

  @NonNull
  public static ItemRoomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag. It returns the
    // binding the library maps to R.layout.item_room_tips, typed as this class.
    return ViewDataBinding.<ItemRoomTipsBinding>inflateInternal(inflater, R.layout.item_room_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomTipsBinding>inflateInternal(inflater, R.layout.item_room_tips, null, false, component);
  }

  public static ItemRoomTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding so the library picks the binding for item_room_tips;
    // the result is cast to this abstract type.
    return (ItemRoomTipsBinding)bind(component, view, R.layout.item_room_tips);
  }
}
