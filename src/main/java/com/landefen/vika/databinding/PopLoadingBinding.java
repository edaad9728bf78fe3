/*
 * Binds the pop_loading layout, a ConstraintLayout root holding a LinearLayout bg, a
 * SimpleDraweeView and a TextView. Both inflate overloads inflate the layout and pass the root to
 * bind. bind returns a binding only when all three ids are found below the root and throws with
 * the first missing id otherwise.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PopLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final SimpleDraweeView ivLoading;

  @NonNull
  public final TextView tvLoading;

  private PopLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bg,
      @NonNull SimpleDraweeView ivLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's own; adding it to parent
    // happens only in the next step.
    View root = inflater.inflate(R.layout.pop_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break out of this block leaves the failing id
    // ready for the error message.
    missingId: {
      id = R.id.bg;
      // The same R.id.bg is bound as a LinearLayout here but as an ImageView or a plain View in
      // other layouts; each binding's declared type follows its own layout, so code cannot treat
      // bg alike across bindings.
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      SimpleDraweeView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; the three child views have already been
      // checked for null by this point.
      return new PopLoadingBinding((ConstraintLayout) rootView, bg, ivLoading, tvLoading);
    }
    // Only reached after a break, so id is the first of bg, iv_loading and tv_loading that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
