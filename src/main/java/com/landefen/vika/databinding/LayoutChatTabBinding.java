/*
 * Keeps typed references to the settings ImageView and the TabLayout inside layout_chat_tab, whose
 * root is a LinearLayout. inflate builds the tree and passes it to bind, which looks up each child
 * by ID in turn and stops at the first one not found, reporting it in a NullPointerException.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutChatTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutChatTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView settingIv,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.settingIv = settingIv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_tab, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument inflate passes null and false, so it always returns a detached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names exactly the missing
      // view; if setting_iv is absent, tab_layout is never searched.
      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new LayoutChatTabBinding((LinearLayout) rootView, settingIv, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
