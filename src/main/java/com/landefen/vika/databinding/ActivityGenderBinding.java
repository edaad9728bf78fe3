/*
 * Binds the activity_gender layout, whose ConstraintLayout root holds a confirm text, a title
 * text, and a text plus an icon for each of male and female. inflate creates the tree, and bind
 * resolves all six children by id in a fixed order. bind returns a binding with public final
 * fields, or throws at the first child it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView female;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final TextView male;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityGenderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull TextView female, @NonNull ImageView femaleIcon, @NonNull TextView male,
      @NonNull ImageView maleIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.female = female;
    this.femaleIcon = femaleIcon;
    this.male = male;
    this.maleIcon = maleIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm;
      // Each lookup is typed by the variable it fills, so a view of the wrong class under this id
      // throws ClassCastException instead of reaching the null check.
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_icon;
      ImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_icon;
      ImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last; a root of any other type throws ClassCastException after all six
      // lookups have passed.
      return new ActivityGenderBinding((ConstraintLayout) rootView, confirm, female, femaleIcon,
          male, maleIcon, title);
    }
    // If female_icon is absent, confirm and female are found, id holds R.id.female_icon, and the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
