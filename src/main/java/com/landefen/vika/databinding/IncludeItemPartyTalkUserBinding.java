/*
 * Binds the include_item_party_talk_user layout to typed references to its guideline, user image
 * and background view. The class is abstract and its constructor protected, so callers get
 * instances only through the static inflate and bind methods. Each of those ends in a
 * ViewDataBinding helper, using either the default binding component or one passed in.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;

public abstract class IncludeItemPartyTalkUserBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView itemTalkUser1;

  @NonNull
  public final View itemTalkUserBg1;

  /**
   * Stores the three child views once; the fields are final, so a binding keeps referring to the
   * views of the one layout instance it was built with.
   */
  protected IncludeItemPartyTalkUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide, ImageView itemTalkUser1, View itemTalkUserBg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.itemTalkUser1 = itemTalkUser1;
    this.itemTalkUserBg1 = itemTalkUserBg1;
  }

  @NonNull
  public static IncludeItemPartyTalkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemPartyTalkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeItemPartyTalkUserBinding>inflateInternal(inflater, R.layout.include_item_party_talk_user, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeItemPartyTalkUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout is detached and gets no parent layout parameters until a
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemPartyTalkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeItemPartyTalkUserBinding>inflateInternal(inflater, R.layout.include_item_party_talk_user, null, false, component);
  }

  public static IncludeItemPartyTalkUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeItemPartyTalkUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of
    // include_item_party_talk_user.
    return (IncludeItemPartyTalkUserBinding)bind(component, view, R.layout.include_item_party_talk_user);
  }
}
