/*
 * Exposes a ConstraintLayout under layout and a WebView under web_view from dialog_room_match3.
 * inflate builds the tree and delegates to bind. bind returns an instance only if both views are
 * found under the root.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_room_match3.
 */
public final class DialogRoomMatch3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate field from rootView, filled by looking up R.id.layout under the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final WebView webView;

  private DialogRoomMatch3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layout = layout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMatch3Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMatch3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_room_match3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMatch3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup leaves this block with id holding the failing id.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The assignment target is android.webkit.WebView, so a view of another class under web_view
      // fails the implicit cast.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogRoomMatch3Binding((ConstraintLayout) rootView, layout, webView);
    }
    // The exception message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
