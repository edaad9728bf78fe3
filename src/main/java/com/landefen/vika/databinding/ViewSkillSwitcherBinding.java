/*
 * Holds typed references to two TextViews, skill_content and skill_gift, inside a layout whose
 * root is a ConstraintLayout. inflate builds the hierarchy and hands it to bind. bind resolves
 * both ids in turn and returns the binding, or throws a NullPointerException naming the first id
 * that is absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ViewSkillSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView skillContent;

  @NonNull
  public final TextView skillGift;

  private ViewSkillSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView skillContent, @NonNull TextView skillGift) {
    this.rootView = rootView;
    this.skillContent = skillContent;
    this.skillGift = skillGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkillSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkillSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. The view is added to parent afterward
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_skill_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkillSwitcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If skill_content is missing, the block is left before skill_gift is checked, so the message
    // names skill_content even when both are absent.
    missingId: {
      id = R.id.skill_content;
      TextView skillContent = ViewBindings.findChildViewById(rootView, id);
      if (skillContent == null) {
        break missingId;
      }

      id = R.id.skill_gift;
      TextView skillGift = ViewBindings.findChildViewById(rootView, id);
      if (skillGift == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ViewSkillSwitcherBinding((ConstraintLayout) rootView, skillContent, skillGift);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
