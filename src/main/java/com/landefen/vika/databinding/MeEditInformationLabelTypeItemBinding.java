/*
 * Binds a label category layout: a LinearLayout root holding a TextView for the category and a
 * RecyclerView for its tags. inflate builds the tree and calls bind. bind finds both children and
 * returns the binding, or throws naming the first missing id. This code sets no adapter or layout
 * manager on the RecyclerView.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class MeEditInformationLabelTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagCategory;

  /**
   * Typed as RecyclerView, so the tag_list element must be a RecyclerView or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView tagList;

  private MeEditInformationLabelTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tagCategory, @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.tagCategory = tagCategory;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeEditInformationLabelTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached view with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeEditInformationLabelTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.me_edit_information_label_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeEditInformationLabelTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tag_category is checked first, so a layout missing both children reports that id.
    missingId: {
      id = R.id.tag_category;
      TextView tagCategory = ViewBindings.findChildViewById(rootView, id);
      if (tagCategory == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MeEditInformationLabelTypeItemBinding((LinearLayout) rootView, tagCategory,
          tagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
