/*
 * Inflates the gift record dialog layout and exposes its tab row, ViewPager, selection view and
 * title. inflate builds the views and calls bind. bind resolves four children by id in order and
 * fails with the first missing id's resource name. The ConstraintLayout root is returned by
 * getRoot and is also stored as rankRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class DialogGiftRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragementTab;

  @NonNull
  public final ViewPager fragmentViewpager;

  /**
   * This is the same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rankRoot;

  @NonNull
  public final View selectView;

  @NonNull
  public final TextView title;

  private DialogGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragementTab, @NonNull ViewPager fragmentViewpager,
      @NonNull ConstraintLayout rankRoot, @NonNull View selectView, @NonNull TextView title) {
    this.rootView = rootView;
    this.fragementTab = fragementTab;
    this.fragmentViewpager = fragmentViewpager;
    this.rankRoot = rankRoot;
    this.selectView = selectView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done explicitly
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragement_tab;
      LinearLayout fragementTab = ViewBindings.findChildViewById(rootView, id);
      if (fragementTab == null) {
        break missingId;
      }

      id = R.id.fragment_viewpager;
      // A view with this id that is not a ViewPager fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ViewPager fragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpager == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing fragement_tab or fragment_viewpager is
      // reported before a root of the wrong type. A wrong root type is reported before a missing
      // selectView or title.
      ConstraintLayout rankRoot = (ConstraintLayout) rootView;

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last four arguments include two plain Views and a TextView next to a ConstraintLayout,
      // so their order must match the constructor parameters exactly.
      return new DialogGiftRecordBinding((ConstraintLayout) rootView, fragementTab, fragmentViewpager,
          rankRoot, selectView, title);
    }
    // This is reached only by a break, with id holding the failed lookup. For example, if the tab
    // and pager exist but selectView does not, the message names selectView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
