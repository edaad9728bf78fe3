/*
 * Holds direct references to the views of activity_contact_us: a back image, two radio buttons in
 * a radio group, a ViewPager, a record text and two plain views. Callers read them as fields
 * instead of looking each one up. inflate builds the layout and hands it to bind, which finds
 * every required view or throws. All fields are final and set once in the private constructor, so
 * bind and inflate are the only ways to get an instance.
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
 * View binding for activity_contact_us.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton itemContact;

  @NonNull
  public final RadioButton itemReport;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView record;

  @NonNull
  public final View redPoint;

  @NonNull
  public final ViewPager viewpager;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull RadioButton itemContact, @NonNull RadioButton itemReport, @NonNull View line, @NonNull RadioGroup radiogroup, @NonNull TextView record, @NonNull View redPoint, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.itemContact = itemContact;
    this.itemReport = itemReport;
    this.line = line;
    this.radiogroup = radiogroup;
    this.record = record;
    this.redPoint = redPoint;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view bind received, typed as the ConstraintLayout the layout is rooted at.
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup leaves this labelled block with id still holding the id that failed. For
    // example, if red_point is absent, id is R.id.red_point and the message names that resource.
    // Checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.item_contact;
      RadioButton itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_report;
      RadioButton itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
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

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other type throws ClassCastException here.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, back, itemContact, itemReport, line, radiogroup, record, redPoint, viewpager);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
