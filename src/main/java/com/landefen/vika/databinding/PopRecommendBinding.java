/*
 * Binds the pop_recommend layout, a LinearLayout root holding a RecyclerView. The root is exposed
 * both through getRoot and as the public field root, and both refer to the same object. Only the
 * RecyclerView is looked up, so its absence is the only case in which bind throws.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class PopRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recommendRecycleview;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayout root;

  private PopRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendRecycleview, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.recommendRecycleview = recommendRecycleview;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's LinearLayout; it is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_recycleview;
      RecyclerView recommendRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycleview == null) {
        break missingId;
      }

      // No lookup here: id still holds R.id.recommend_recycleview, and the cast requires the root
      // to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new PopRecommendBinding((LinearLayout) rootView, recommendRecycleview, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
