/*
 * Binds the layout_recyclerview_footer_loading2 tree, rooted at a LinearLayout, to fields for a
 * SimpleViewSwitcher, two text views and the root itself. bind looks up three children by id in
 * order and throws on the first absent one; the inflate overloads only create the tree before
 * delegating to bind.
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

public final class LayoutRecyclerviewFooterLoading2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleViewSwitcher loadingProgressbar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView tvLoadingEnd;

  private LayoutRecyclerviewFooterLoading2Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleViewSwitcher loadingProgressbar, @NonNull TextView loadingText,
      @NonNull LinearLayout loadingView, @NonNull TextView tvLoadingEnd) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.tvLoadingEnd = tvLoadingEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the footer itself; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recyclerview_footer_loading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading2Binding bind(@NonNull View rootView) {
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

      // loadingView is the root cast, not a lookup, so it always equals getRoot and the lookup
      // sequence skips it between loading_text and tv_loading_end.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = R.id.tv_loading_end;
      TextView tvLoadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingEnd == null) {
        break missingId;
      }

      return new LayoutRecyclerviewFooterLoading2Binding((LinearLayout) rootView, loadingProgressbar,
          loadingText, loadingView, tvLoadingEnd);
    }
    // id holds whichever of loading_progressbar, loading_text or tv_loading_end was not found, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
