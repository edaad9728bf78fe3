/*
 * Binds the title_bar_simple layout, a LinearLayout and a TextView found by id under a
 * RelativeLayout root, to typed final fields; the root itself also fills floatTop. inflate routes
 * through bind, which checks the two lookups in order and throws naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class TitleBarSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  /**
   * The same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout floatTop;

  @NonNull
  public final TextView title;

  private TitleBarSimpleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull RelativeLayout floatTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.floatTop = floatTop;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so passing true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.title_bar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_btn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // floatTop is the root cast, not a lookup, so id stays at R.id.back_btn here, and a root
      // that is not a RelativeLayout throws ClassCastException before title is searched for.
      RelativeLayout floatTop = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as floatTop.
      return new TitleBarSimpleBinding((RelativeLayout) rootView, backBtn, floatTop, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
