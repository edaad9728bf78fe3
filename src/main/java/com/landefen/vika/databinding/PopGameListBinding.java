/*
 * Binds the pop_game_list layout: a ConstraintLayout root with an ImageView bg, a LinearLayout
 * layoutPoint and a ViewPager. bind looks up the three views in that order and either returns a
 * binding holding all of them or throws with the first missing id. The inflate overloads only
 * create the tree and delegate to bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class PopGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final ViewPager viewpager;

  private PopGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout layoutPoint, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bg = bg;
    this.layoutPoint = layoutPoint;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; adding the root to it is left to the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGameListBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup in this block returns null, control jumps past the return to the error after
    // the block, with id still set to that view's id.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when bg, layoutPoint and viewpager were all found; the cast requires the
      // layout's root to be a ConstraintLayout.
      return new PopGameListBinding((ConstraintLayout) rootView, bg, layoutPoint, viewpager);
    }
    // For example, if viewpager is absent, id still holds R.id.viewpager and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
