/*
 * Binds a location list row: a RelativeLayout root with an arrow ImageView and a TextView for
 * province and city. bind finds the arrow and the text by id. It fills iconLine with the root
 * itself, so iconLine and getRoot return the same object. inflate creates the row and passes it to
 * bind.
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

public final class MeEditinformationLocationlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds the same object as rootView; no separate child view backs it.
   */
  @NonNull
  public final RelativeLayout iconLine;

  @NonNull
  public final TextView provinceCity;

  private MeEditinformationLocationlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull RelativeLayout iconLine,
      @NonNull TextView provinceCity) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.iconLine = iconLine;
    this.provinceCity = provinceCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeEditinformationLocationlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeEditinformationLocationlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.me_editinformation_locationlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeEditinformationLocationlistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only arrow and province_city are looked up, in that order. iconLine needs no check because
    // it is the root.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root is taken directly, because the lookup helper searches only the root's children
      // and would not match an id set on the root. This step cannot fail, so id is left unchanged.
      RelativeLayout iconLine = (RelativeLayout) rootView;

      id = R.id.province_city;
      TextView provinceCity = ViewBindings.findChildViewById(rootView, id);
      if (provinceCity == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as iconLine.
      return new MeEditinformationLocationlistItemBinding((RelativeLayout) rootView, arrow,
          iconLine, provinceCity);
    }
    // Reports arrow or province_city by resource name, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
