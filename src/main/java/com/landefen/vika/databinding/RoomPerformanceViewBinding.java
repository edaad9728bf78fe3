/*
 * Wraps the room_performance_view layout and exposes its root ConstraintLayout plus ten required
 * children: text views, an image, a Guideline, two nested ConstraintLayouts and a ViewSwitcher.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id in a fixed
 * order and hands the results to a private constructor that only stores them. All lookups must
 * succeed before any binding object exists, so callers never see a partly filled binding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomPerformanceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * A Guideline only positions other views and draws nothing, yet it is still required here.
   * Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView skillBg;

  @NonNull
  public final TextView skillContent;

  @NonNull
  public final TextView skillContent1;

  @NonNull
  public final TextView skillGift;

  @NonNull
  public final TextView skillGift1;

  @NonNull
  public final ConstraintLayout skillLayout1;

  @NonNull
  public final ConstraintLayout skillLayout2;

  /**
   * A ViewSwitcher shows one of its children at a time. Which children it holds is set by the
   * layout, not by this binding.
   */
  @NonNull
  public final ViewSwitcher skillSwitcher;

  /**
   * Private, and called only from bind once all ten lookups have succeeded, so every field is
   * non-null.
   */
  private RoomPerformanceViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull Guideline guideline, @NonNull ImageView skillBg, @NonNull TextView skillContent,
      @NonNull TextView skillContent1, @NonNull TextView skillGift, @NonNull TextView skillGift1,
      @NonNull ConstraintLayout skillLayout1, @NonNull ConstraintLayout skillLayout2,
      @NonNull ViewSwitcher skillSwitcher) {
    this.rootView = rootView;
    this.content = content;
    this.guideline = guideline;
    this.skillBg = skillBg;
    this.skillContent = skillContent;
    this.skillContent1 = skillContent1;
    this.skillGift = skillGift;
    this.skillGift1 = skillGift1;
    this.skillLayout1 = skillLayout1;
    this.skillLayout2 = skillLayout2;
    this.skillSwitcher = skillSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPerformanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is built without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPerformanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects. When
    // attachToParent is true, the root is added afterwards, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.room_performance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPerformanceViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in declaration order and stop at the first view that is missing. The id
    // variable keeps that id for the error below. For example, if both skill_content1 and
    // skill_gift are missing, only skill_content1 is reported, because the break happens before
    // skill_gift is searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.skill_bg;
      ImageView skillBg = ViewBindings.findChildViewById(rootView, id);
      if (skillBg == null) {
        break missingId;
      }

      id = R.id.skill_content;
      TextView skillContent = ViewBindings.findChildViewById(rootView, id);
      if (skillContent == null) {
        break missingId;
      }

      id = R.id.skill_content1;
      TextView skillContent1 = ViewBindings.findChildViewById(rootView, id);
      if (skillContent1 == null) {
        break missingId;
      }

      id = R.id.skill_gift;
      TextView skillGift = ViewBindings.findChildViewById(rootView, id);
      if (skillGift == null) {
        break missingId;
      }

      id = R.id.skill_gift1;
      TextView skillGift1 = ViewBindings.findChildViewById(rootView, id);
      if (skillGift1 == null) {
        break missingId;
      }

      id = R.id.skill_layout_1;
      ConstraintLayout skillLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (skillLayout1 == null) {
        break missingId;
      }

      id = R.id.skill_layout_2;
      ConstraintLayout skillLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skillLayout2 == null) {
        break missingId;
      }

      id = R.id.skill_switcher;
      ViewSwitcher skillSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (skillSwitcher == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as a missing-id error.
      return new RoomPerformanceViewBinding((ConstraintLayout) rootView, content, guideline,
          skillBg, skillContent, skillContent1, skillGift, skillGift1, skillLayout1, skillLayout2,
          skillSwitcher);
    }
    // getResourceName maps the failing numeric id back to its resource name, so the message names
    // the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
