/*
 * Binds the selected-label layout: a RelativeLayout root with an ImageView and a TextView. inflate
 * creates the tree and passes it to bind. bind looks up me_edit_selected_img and then
 * me_edit_selected_tv. It returns the binding, or throws on the first id it does not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class MeEditInformationLabelSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView meEditSelectedImg;

  @NonNull
  public final TextView meEditSelectedTv;

  private MeEditInformationLabelSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView meEditSelectedImg, @NonNull TextView meEditSelectedTv) {
    this.rootView = rootView;
    this.meEditSelectedImg = meEditSelectedImg;
    this.meEditSelectedTv = meEditSelectedTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeEditInformationLabelSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeEditInformationLabelSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.me_edit_information_label_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeEditInformationLabelSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if the image is present but the text is not, id is R.id.me_edit_selected_tv at
    // the break and the image found so far is dropped with the local.
    missingId: {
      id = R.id.me_edit_selected_img;
      ImageView meEditSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (meEditSelectedImg == null) {
        break missingId;
      }

      id = R.id.me_edit_selected_tv;
      TextView meEditSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (meEditSelectedTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new MeEditInformationLabelSelectedBinding((RelativeLayout) rootView, meEditSelectedImg,
          meEditSelectedTv);
    }
    // getResourceName returns package:id/entry, which is appended to the fixed prefix of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
