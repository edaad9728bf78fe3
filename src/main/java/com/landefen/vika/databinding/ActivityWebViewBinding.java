/*
 * Binds the activity_web_view layout, giving typed fields for a back ImageView, a title TextView,
 * a SimpleDraweeView named loading and a WebView, all inside a ConstraintLayout root. inflate
 * creates the tree and delegates to bind. bind resolves the four IDs in order and returns a
 * binding only when every one is present, so the fields are never null.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import com.landefen.vika.R;

/**
 * View binding for activity_web_view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  /**
   * loading is a SimpleDraweeView rather than a plain ImageView, and the lookup in bind is typed
   * to match.
   */
  @NonNull
  public final SimpleDraweeView loading;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemBack, @NonNull TextView itemTitle, @NonNull SimpleDraweeView loading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      // findChildViewById is generic in its return type, so the declared type here decides the
      // cast. If the view with this ID is of another class, the assignment throws
      // ClassCastException instead of yielding null.
      SimpleDraweeView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, itemBack, itemTitle, loading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, like every binding here, so a caller handling a missing view
    // sees the same exception type everywhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
