/*
 * Binds the label item layout, whose LinearLayout root holds a single CheckBox. inflate creates
 * the tree and calls bind. bind finds the CheckBox by id and returns the binding, or throws with
 * that id's name.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class MeEditInformationLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox is searched for among the root's children, so an id placed on the root itself
   * would not be found.
   */
  @NonNull
  public final CheckBox label;

  private MeEditInformationLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeEditInformationLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeEditInformationLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.me_edit_information_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeEditInformationLabelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.label;
      // The result is assigned to a CheckBox, so the label element must be a CheckBox or a
      // subclass of it.
      CheckBox label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new MeEditInformationLabelItemBinding((LinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the CheckBox is absent, the message ends in id/label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
