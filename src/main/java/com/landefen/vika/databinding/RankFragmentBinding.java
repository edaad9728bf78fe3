/*
 * Binds the rank_fragment layout: a ConstraintLayout root holding a LinearLayout, a plain View, an
 * ImageView, a HorizontalScrollView and a ViewPager. Callers inflate through either overload,
 * optionally attaching to a parent, and bind() resolves the five children in order. It throws with
 * the first missing id's resource name, and it can also bind a view of this layout that was
 * inflated elsewhere.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class RankFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragementTab;

  /**
   * Typed as View, so any widget with this id passes the lookup, and callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ViewPager viewpager;

  private RankFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragementTab, @NonNull View line, @NonNull ImageView rightIcon,
      @NonNull HorizontalScrollView scrollView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.fragementTab = fragementTab;
    this.line = line;
    this.rightIcon = rightIcon;
    this.scrollView = scrollView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into layout
    // params, so the container that later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding happens after inflation, so one path produces the
    // view for both attach choices.
    View root = inflater.inflate(R.layout.rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order. With both scroll_view and viewpager absent, id holds
    // scroll_view at the break, and only that name is reported.
    missingId: {
      id = R.id.fragement_tab;
      LinearLayout fragementTab = ViewBindings.findChildViewById(rootView, id);
      if (fragementTab == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of the wrong type still passes all five
      // searches before failing with ClassCastException.
      return new RankFragmentBinding((ConstraintLayout) rootView, fragementTab, line, rightIcon,
          scrollView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
