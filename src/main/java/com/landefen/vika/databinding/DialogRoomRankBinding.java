/*
 * Wraps the dialog_room_rank layout, giving typed access to a LinearLayout, a plain View, a nested
 * ConstraintLayout, a ViewPager and the root itself. inflate builds the tree and delegates to
 * bind, which looks up each child by id and constructs the instance only when all are present.
 * rankRoot is not looked up: bind takes it straight from the root view, so it and getRoot return
 * the same object.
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

public final class DialogRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragementTab;

  @NonNull
  public final View line;

  /**
   * Refers to the root rather than to a child, and is always the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rankRoot;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager viewpager;

  private DialogRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragementTab, @NonNull View line, @NonNull ConstraintLayout rankRoot,
      @NonNull ConstraintLayout topLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.fragementTab = fragementTab;
    this.line = line;
    this.rankRoot = rankRoot;
    this.topLayout = topLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens next, and a null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRankBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null check breaks out of this block with id set to the first missing id, checked in the
    // order fragement_tab, line, top_layout, viewpager.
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

      // The child lookups search only beneath rootView, so the root's own id could not be found
      // that way; it is cast directly instead, and needs no null check.
      ConstraintLayout rankRoot = (ConstraintLayout) rootView;

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogRoomRankBinding((ConstraintLayout) rootView, fragementTab, line, rankRoot,
          topLayout, viewpager);
    }
    // Reached only through a break; for example, if top_layout is absent, the message ends in
    // id/top_layout and viewpager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
