/*
 * Declares the data binding class for activity_child_agent, holding its fragment container, back
 * image and title text. Unlike the view-binding classes, it extends ViewDataBinding, and its
 * inflate and bind methods hand the work to the data binding library. The library builds the view
 * tree from the layout resource and returns the concrete binding for that layout. The overloads
 * without a component argument pass DataBindingUtil's default component, while the deprecated ones
 * accept a component explicitly.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;

public abstract class ActivityChildAgentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  /**
   * Called by the concrete binding with the child views it resolved; _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityChildAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ImageView itemBack, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ActivityChildAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChildAgentBinding>inflateInternal(inflater, R.layout.activity_child_agent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChildAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChildAgentBinding>inflateInternal(inflater, R.layout.activity_child_agent, null, false, component);
  }

  public static ActivityChildAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type; the lookup is
    // keyed by the activity_child_agent layout id.
    return (ActivityChildAgentBinding)bind(component, view, R.layout.activity_child_agent);
  }
}
