/*
 * Holds direct references to the views of activity_country_select: back image, cancel, title and
 * letter texts, a search field, a RecyclerView and a SideBar. inflate creates the layout and
 * passes it to bind. bind looks up each required view by id and throws on the first one missing.
 * The private constructor stores them in final fields, so every instance comes from bind or
 * inflate and never changes its views.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.chat.customview.SideBar;

import com.landefen.vika.R;

/**
 * View binding for activity_country_select.
 */
public final class ActivityCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView countryRecyclerview;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView letter;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final SideBar side;

  private ActivityCountrySelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull TextView cancel, @NonNull RecyclerView countryRecyclerview, @NonNull TextView itemTitle, @NonNull TextView letter, @NonNull EditText searchEdit, @NonNull SideBar side) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.countryRecyclerview = countryRecyclerview;
    this.itemTitle = itemTitle;
    this.letter = letter;
    this.searchEdit = searchEdit;
    this.side = side;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the root handed to bind, as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout params; attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_country_select, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup that yields null breaks out with id set to that view's id. For example, a
    // layout without side leaves id as R.id.side, and that name ends up in the exception. The
    // lookup order decides which missing view gets reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.country_recyclerview;
      RecyclerView countryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.side;
      SideBar side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCountrySelectBinding((ConstraintLayout) rootView, back, cancel, countryRecyclerview, itemTitle, letter, searchEdit, side);
    }
    // The numeric id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
