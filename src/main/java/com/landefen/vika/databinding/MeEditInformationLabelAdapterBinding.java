/*
 * Binds the label adapter layout: a LinearLayout root with one TextView child. inflate builds the
 * tree and hands it to bind. bind looks up the single id and returns the binding, or throws naming
 * that id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class MeEditInformationLabelAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching the root's children, so the id must sit on a child and not on the root
   * itself.
   */
  @NonNull
  public final TextView meEditItemLabelText;

  private MeEditInformationLabelAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView meEditItemLabelText) {
    this.rootView = rootView;
    this.meEditItemLabelText = meEditItemLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeEditInformationLabelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeEditInformationLabelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.me_edit_information_label_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeEditInformationLabelAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break can only mean me_edit_item_label_text was absent, and id still
    // holds it for the message.
    missingId: {
      id = R.id.me_edit_item_label_text;
      TextView meEditItemLabelText = ViewBindings.findChildViewById(rootView, id);
      if (meEditItemLabelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MeEditInformationLabelAdapterBinding((LinearLayout) rootView, meEditItemLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, in the form package:id/me_edit_item_label_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
