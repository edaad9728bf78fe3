/*
 * Binds the layout_recyclerview_footer_loading tree, rooted at a LinearLayout, to a
 * SimpleViewSwitcher, a text view and a field holding the root. bind needs loading_progressbar and
 * loading_text to exist and throws naming the first that does not; the inflate overloads build the
 * tree and delegate to it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.view.SimpleViewSwitcher;

public final class LayoutRecyclerviewFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleViewSwitcher loadingProgressbar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout loadingView;

  private LayoutRecyclerviewFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleViewSwitcher loadingProgressbar, @NonNull TextView loadingText,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is attached afterwards on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recyclerview_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progressbar;
      SimpleViewSwitcher loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // loadingView is the root itself rather than a looked-up child, so it needs no null check.
      LinearLayout loadingView = (LinearLayout) rootView;

      return new LayoutRecyclerviewFooterLoadingBinding((LinearLayout) rootView, loadingProgressbar,
          loadingText, loadingView);
    }
    // id is left at the lookup that returned null, for example R.id.loading_text when only the
    // switcher was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
