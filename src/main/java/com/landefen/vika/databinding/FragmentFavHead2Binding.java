/*
 * Binds the fragment_fav_head2 layout, a RelativeLayout with a single required TextView,
 * index_fav_count. inflate builds the tree and calls bind, which either returns the binding or
 * throws naming the missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentFavHead2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one child this binding exposes; other views in the layout are reachable only by searching
   * from getRoot.
   */
  @NonNull
  public final TextView indexFavCount;

  private FragmentFavHead2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView indexFavCount) {
    this.rootView = rootView;
    this.indexFavCount = indexFavCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's LayoutParams; adding to it happens below.
    View root = inflater.inflate(R.layout.fragment_fav_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavHead2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With only one lookup, a break here always means index_fav_count was not found under
    // rootView.
    missingId: {
      id = R.id.index_fav_count;
      TextView indexFavCount = ViewBindings.findChildViewById(rootView, id);
      if (indexFavCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when the child exists.
      return new FragmentFavHead2Binding((RelativeLayout) rootView, indexFavCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
