/*
 * Binds the item_live_ann layout, whose root is itself an IndexAnnView with no required children,
 * so getRoot and the annview field return the same object.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.index.widget.IndexAnnView;

public final class ItemLiveAnnBinding implements ViewBinding {
  @NonNull
  private final IndexAnnView rootView;

  @NonNull
  public final IndexAnnView annview;

  private ItemLiveAnnBinding(@NonNull IndexAnnView rootView, @NonNull IndexAnnView annview) {
    this.rootView = rootView;
    this.annview = annview;
  }

  @Override
  @NonNull
  public IndexAnnView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAnnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAnnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_ann, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAnnBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since casting null would succeed and leave null in the @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an IndexAnnView, for example when given the
    // root of a different layout.
    IndexAnnView annview = (IndexAnnView) rootView;

    return new ItemLiveAnnBinding((IndexAnnView) rootView, annview);
  }
}
