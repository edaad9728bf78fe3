/*
 * Declares the data-binding base for the invite item layout, exposing its RecyclerView as a final
 * field. It also provides static factories that inflate or bind the fragment_room_invite_item
 * layout through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the actual work. The
 * concrete instance comes from the superclass factory methods, and the result is typed as this
 * class.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;

public abstract class FragmentRoomInviteItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The base constructor receives the binding component, the root view and the local field count.
   * The subclass adds only the RecyclerView reference.
   */
  protected FragmentRoomInviteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRoomInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding for it.
    return ViewDataBinding.<FragmentRoomInviteItemBinding>inflateInternal(inflater, R.layout.fragment_room_invite_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentRoomInviteItemBinding>inflateInternal(inflater, R.layout.fragment_room_invite_item, null, false, component);
  }

  public static FragmentRoomInviteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomInviteItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind matches the view against this layout id, and the result is cast to this
    // type.
    return (FragmentRoomInviteItemBinding)bind(component, view, R.layout.fragment_room_invite_item);
  }
}
