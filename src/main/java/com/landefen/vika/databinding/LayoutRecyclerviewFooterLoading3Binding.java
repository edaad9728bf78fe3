/*
 * Binds the layout_recyclerview_footer_loading3 tree, rooted at a ConstraintLayout, to two text
 * fields and a field holding the root itself. The inflate overloads create the tree and hand it to
 * bind, which requires loading_end and loading_text to be present.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class LayoutRecyclerviewFooterLoading3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingEnd;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ConstraintLayout loadingView;

  private LayoutRecyclerviewFooterLoading3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingEnd, @NonNull TextView loadingText,
      @NonNull ConstraintLayout loadingView) {
    this.rootView = rootView;
    this.loadingEnd = loadingEnd;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so the binding's root stays the inflated view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recyclerview_footer_loading3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loading_end is checked before loading_text, so when both are absent only loading_end is
      // named in the exception.
      id = R.id.loading_end;
      TextView loadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (loadingEnd == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root serves as loadingView without any id lookup, so loadingView and getRoot return
      // the same object.
      ConstraintLayout loadingView = (ConstraintLayout) rootView;

      return new LayoutRecyclerviewFooterLoading3Binding((ConstraintLayout) rootView, loadingEnd,
          loadingText, loadingView);
    }
    // Reached only through break; getResourceName expands the failed id into its full package,
    // type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
