/*
 * Binds the item_lvj layout, a LinearLayout root holding two SimpleDraweeView images and a label.
 * inflate builds the view tree, and bind looks up civ_icon, civ_icon_hover and tv_label in that
 * order. It throws a NullPointerException naming the first absent one; otherwise the three views
 * and the root are stored in final fields.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemLvjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView civIcon;

  @NonNull
  public final SimpleDraweeView civIconHover;

  @NonNull
  public final TextView tvLabel;

  private ItemLvjBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView civIcon,
      @NonNull SimpleDraweeView civIconHover, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.civIcon = civIcon;
    this.civIconHover = civIconHover;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes are read against it, while attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.item_lvj, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root with the three ids anywhere beneath it; any other root type passes
   * the lookups and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static ItemLvjBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.civ_icon;
      SimpleDraweeView civIcon = ViewBindings.findChildViewById(rootView, id);
      if (civIcon == null) {
        break missingId;
      }

      id = R.id.civ_icon_hover;
      SimpleDraweeView civIconHover = ViewBindings.findChildViewById(rootView, id);
      if (civIconHover == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ItemLvjBinding((LinearLayout) rootView, civIcon, civIconHover, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
