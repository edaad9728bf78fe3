/*
 * Declares the broker profile screen's sixteen view references and the static entry points that
 * build a binding for it. The views include avatar and background images, name, id and number
 * texts, a tab strip with its line, and a ViewPager. The inflate overloads all reach
 * inflateInternal with R.layout.activity_my_broker. The bind overloads reach ViewDataBinding.bind
 * with the same id, and the shorter forms supply DataBindingUtil.getDefaultComponent() as the
 * component. Only a subclass can create an instance, passing the views in the exact order of the
 * constructor parameters.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

/**
 * Data-binding base for activity_my_broker; the generated Impl subclass supplies the bound views.
 */
public abstract class ActivityMyBrokerBinding extends ViewDataBinding {
  @NonNull
  public final TextView adminTv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView brokenAnnoTv;

  @NonNull
  public final TextView brokenIntroTv;

  @NonNull
  public final ImageView brokerBg;

  @NonNull
  public final TextView changeNameTv;

  @NonNull
  public final ImageView editAnnoIv;

  @NonNull
  public final ImageView editIntroIv;

  @NonNull
  public final LinearLayout fragementTab;

  @NonNull
  public final TextView idIv;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  /**
   * Typed as plain View, so widget-specific methods on it need a cast.
   */
  @NonNull
  public final View lineTab;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The sixteen view parameters are matched by position only. Several neighbours share a type,
   * such as brokenAnnoTv and brokenIntroTv (both TextView), so a subclass that swaps two of them
   * still compiles but wires the wrong views.
   */
  protected ActivityMyBrokerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adminTv, ImageView avatarIv, TextView brokenAnnoTv, TextView brokenIntroTv, ImageView brokerBg, TextView changeNameTv, ImageView editAnnoIv, ImageView editIntroIv, LinearLayout fragementTab, TextView idIv, ImageView itemBack, TextView itemTitle, View lineTab, TextView nicknameTv, TextView numberTv, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminTv = adminTv;
    this.avatarIv = avatarIv;
    this.brokenAnnoTv = brokenAnnoTv;
    this.brokenIntroTv = brokenIntroTv;
    this.brokerBg = brokerBg;
    this.changeNameTv = changeNameTv;
    this.editAnnoIv = editAnnoIv;
    this.editIntroIv = editIntroIv;
    this.fragementTab = fragementTab;
    this.idIv = idIv;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.lineTab = lineTab;
    this.nicknameTv = nicknameTv;
    this.numberTv = numberTv;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null root with attachToRoot false gives the same result as the one-argument
    // inflate below, since both use the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBrokerBinding>inflateInternal(inflater, R.layout.activity_my_broker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBrokerBinding>inflateInternal(inflater, R.layout.activity_my_broker, null, false, component);
  }

  public static ActivityMyBrokerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBrokerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.activity_my_broker being a subclass of
    // this type, as ActivityMyBrokerBindingImpl is.
    return (ActivityMyBrokerBinding)bind(component, view, R.layout.activity_my_broker);
  }
}
