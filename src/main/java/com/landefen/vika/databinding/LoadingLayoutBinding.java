/*
 * Binds the loading_layout layout, a LinearLayout root holding an ImageView and a TextView.
 * inflate builds the tree and hands it to bind. bind finds imageView_loading, takes the root
 * itself as linearlayoutLoading, then finds textView_loading. It throws a NullPointerException
 * naming the first of the two child ids that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLoading;

  /**
   * The same LinearLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout linearlayoutLoading;

  @NonNull
  public final TextView textViewLoading;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewLoading, @NonNull LinearLayout linearlayoutLoading,
      @NonNull TextView textViewLoading) {
    this.rootView = rootView;
    this.imageViewLoading = imageViewLoading;
    this.linearlayoutLoading = linearlayoutLoading;
    this.textViewLoading = textViewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so bind receives the LinearLayout root rather than the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id set.
    int id;
    missingId: {
      id = R.id.imageView_loading;
      ImageView imageViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoading == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, since findChildViewById skips rootView itself. A root
      // of another type fails here with ClassCastException, after imageView_loading was already
      // found.
      LinearLayout linearlayoutLoading = (LinearLayout) rootView;

      id = R.id.textView_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((LinearLayout) rootView, imageViewLoading,
          linearlayoutLoading, textViewLoading);
    }
    // Only reached by a break. For example, with imageView_loading present and textView_loading
    // absent, id is R.id.textView_loading and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
