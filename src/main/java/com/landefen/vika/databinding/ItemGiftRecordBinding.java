/*
 * Holds references to three text views of the item_gift_record layout and gives static ways to get
 * that binding, either by inflating the layout or by binding a view that is already inflated. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * it to its deprecated twin, which passes the layout id to ViewDataBinding. Because the class is
 * abstract, it is never built directly: inflateInternal and bind return an instance of a subclass,
 * typed as this class.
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

public abstract class ItemGiftRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Hands the binding component, the root view and the local field count to ViewDataBinding before
   * it stores the three text views.
   */
  protected ItemGiftRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView numberTv, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.numberTv = numberTv;
    this.timeTv = timeTv;
  }

  @NonNull
  public static ItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftRecordBinding>inflateInternal(inflater, R.layout.item_gift_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and attachToRoot set to false, so the root that
    // comes back belongs to no hierarchy until the caller adds it.
    return ViewDataBinding.<ItemGiftRecordBinding>inflateInternal(inflater, R.layout.item_gift_record, null, false, component);
  }

  public static ItemGiftRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind matches the view against the item_gift_record layout id, and the cast
    // narrows the general ViewDataBinding it returns to this type.
    return (ItemGiftRecordBinding)bind(component, view, R.layout.item_gift_record);
  }
}
