/*
 * Holds the views of activity_dress_up: a back image, two radio buttons inside a radio group, a
 * text, a line view and a ViewPager. Callers use them as fields instead of repeated lookups.
 * inflate creates the layout and passes it to bind. bind finds each required view or throws on the
 * first one missing. The private constructor sets every field once, so bindings come only from
 * bind or inflate.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

/**
 * View binding for activity_dress_up.
 */
public final class ActivityDressUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton itemFrame;

  @NonNull
  public final TextView itemMy;

  @NonNull
  public final RadioButton itemPet;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDressUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull RadioButton itemFrame, @NonNull TextView itemMy, @NonNull RadioButton itemPet, @NonNull View line, @NonNull RadioGroup radiogroup, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.itemFrame = itemFrame;
    this.itemMy = itemMy;
    this.itemPet = itemPet;
    this.line = line;
    this.radiogroup = radiogroup;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root handed to bind, as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachToParent is honoured by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_dress_up, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDressUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set to the view that was not found. For example, with no
    // item_my in the layout, id is R.id.item_my, and the message names it. Views are checked in
    // field order, so only the first missing one is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.item_frame;
      RadioButton itemFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemFrame == null) {
        break missingId;
      }

      id = R.id.item_my;
      TextView itemMy = ViewBindings.findChildViewById(rootView, id);
      if (itemMy == null) {
        break missingId;
      }

      id = R.id.item_pet;
      RadioButton itemPet = ViewBindings.findChildViewById(rootView, id);
      if (itemPet == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or ClassCastException is thrown here.
      return new ActivityDressUpBinding((ConstraintLayout) rootView, back, itemFrame, itemMy, itemPet, line, radiogroup, viewpager);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
