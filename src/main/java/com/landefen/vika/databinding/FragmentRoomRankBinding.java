/*
 * Binds the room rank screen: a tab row, the root layout, a selection view and a ViewPager.
 * inflate builds the tree and passes it to bind. bind looks up the children, takes the root itself
 * for rankRoot, and passes everything to the private constructor. Any missing child ends the
 * lookup with a NullPointerException that names it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class FragmentRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragementTab;

  /**
   * Holds the same object as rootView. bind casts the root rather than searching the children for
   * it.
   */
  @NonNull
  public final ConstraintLayout rankRoot;

  @NonNull
  public final View selectView;

  @NonNull
  public final ViewPager viewpager;

  private FragmentRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragementTab, @NonNull ConstraintLayout rankRoot,
      @NonNull View selectView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.fragementTab = fragementTab;
    this.rankRoot = rankRoot;
    this.selectView = selectView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it receives addView.
    View root = inflater.inflate(R.layout.fragment_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before searching, so a break reports the first missing child. For
      // example, if fragement_tab and selectView exist but viewpager does not, viewpager is named.
      id = R.id.fragement_tab;
      LinearLayout fragementTab = ViewBindings.findChildViewById(rootView, id);
      if (fragementTab == null) {
        break missingId;
      }

      // No lookup or id update happens here. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout rankRoot = (ConstraintLayout) rootView;

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentRoomRankBinding((ConstraintLayout) rootView, fragementTab, rankRoot,
          selectView, viewpager);
    }
    // getResourceName converts the stored id into "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
