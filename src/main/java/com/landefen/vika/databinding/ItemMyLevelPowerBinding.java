/*
 * Keeps references to the root ConstraintLayout of the item_my_level_power layout and its four
 * child views: a plain View, itemBg, and three TextViews. Inflation feeds bind, which checks the
 * children one by one in declaration order. It builds the instance through the private constructor
 * only when all four are present, and otherwise reports the first absent ID.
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

public final class ItemMyLevelPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemBg;

  @NonNull
  public final TextView itemIntro;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemTitle;

  private ItemMyLevelPowerBinding(@NonNull ConstraintLayout rootView, @NonNull View itemBg,
      @NonNull TextView itemIntro, @NonNull TextView itemNumber, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemIntro = itemIntro;
    this.itemNumber = itemNumber;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received; the cast in bind means it must be a
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemMyLevelPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLevelPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_level_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLevelPowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's ID.
    missingId: {
      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_intro;
      TextView itemIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemIntro == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // If the layout's root is another view type, the cast throws ClassCastException rather than
      // the NullPointerException below.
      return new ItemMyLevelPowerBinding((ConstraintLayout) rootView, itemBg, itemIntro,
          itemNumber, itemTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/item_intro, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
