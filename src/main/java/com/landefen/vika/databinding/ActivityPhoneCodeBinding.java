/*
 * Holds typed references to the nineteen views of the activity_phone_code layout so callers never
 * look them up by id themselves. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated tree to bind; both paths end in bind. bind looks up each
 * child by id in a fixed order and builds the holder only after every lookup has succeeded. If any
 * expected child is absent, bind stops at the first missing id and throws a NullPointerException
 * naming that resource, so a partly filled binding is never returned. The TextViews code1 to code6
 * pair by number with the Views codeLine1 to codeLine6.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for activity_phone_code.
 */
public final class ActivityPhoneCodeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout, so the layout's root element must be a ConstraintLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  @NonNull
  public final TextView code3;

  @NonNull
  public final TextView code4;

  @NonNull
  public final TextView code5;

  @NonNull
  public final TextView code6;

  @NonNull
  public final View codeLine1;

  @NonNull
  public final View codeLine2;

  @NonNull
  public final View codeLine3;

  @NonNull
  public final View codeLine4;

  @NonNull
  public final View codeLine5;

  @NonNull
  public final View codeLine6;

  @NonNull
  public final EditText editPhoneCode;

  @NonNull
  public final TextView infoCountry;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. All fields are final, so the references never change after construction.
   */
  private ActivityPhoneCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull Chronometer chronometer, @NonNull TextView code1, @NonNull TextView code2, @NonNull TextView code3, @NonNull TextView code4, @NonNull TextView code5, @NonNull TextView code6, @NonNull View codeLine1, @NonNull View codeLine2, @NonNull View codeLine3, @NonNull View codeLine4, @NonNull View codeLine5, @NonNull View codeLine6, @NonNull EditText editPhoneCode, @NonNull TextView infoCountry, @NonNull TextView phoneNumber, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.chronometer = chronometer;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.codeLine1 = codeLine1;
    this.codeLine2 = codeLine2;
    this.codeLine3 = codeLine3;
    this.codeLine4 = codeLine4;
    this.codeLine5 = codeLine5;
    this.codeLine6 = codeLine6;
    this.editPhoneCode = editPhoneCode;
    this.infoCountry = infoCountry;
    this.phoneNumber = phoneNumber;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent layout params are applied, and the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. Passing
    // parent still lets the inflater create layout params that fit that parent. If attachToParent
    // is true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing
    // resource id, so the code after the block can report it. Reaching the return inside the block
    // means all nineteen lookups succeeded.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView for the id. A view that is found
      // but has a different class fails at the assignment with a ClassCastException rather than
      // returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.code1;
      TextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      TextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      TextView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      TextView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      TextView code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      TextView code6 = ViewBindings.findChildViewById(rootView, id);
      if (code6 == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camelCase, so code_line1 fills codeLine1.
      id = R.id.code_line1;
      View codeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (codeLine1 == null) {
        break missingId;
      }

      id = R.id.code_line2;
      View codeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (codeLine2 == null) {
        break missingId;
      }

      id = R.id.code_line3;
      View codeLine3 = ViewBindings.findChildViewById(rootView, id);
      if (codeLine3 == null) {
        break missingId;
      }

      id = R.id.code_line4;
      View codeLine4 = ViewBindings.findChildViewById(rootView, id);
      if (codeLine4 == null) {
        break missingId;
      }

      id = R.id.code_line5;
      View codeLine5 = ViewBindings.findChildViewById(rootView, id);
      if (codeLine5 == null) {
        break missingId;
      }

      id = R.id.code_line6;
      View codeLine6 = ViewBindings.findChildViewById(rootView, id);
      if (codeLine6 == null) {
        break missingId;
      }

      id = R.id.edit_phone_code;
      EditText editPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneCode == null) {
        break missingId;
      }

      id = R.id.info_country;
      TextView infoCountry = ViewBindings.findChildViewById(rootView, id);
      if (infoCountry == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root. Binding some other view
      // whose children happen to carry these ids throws a ClassCastException here.
      return new ActivityPhoneCodeBinding((ConstraintLayout) rootView, back, chronometer, code1, code2, code3, code4, code5, code6, codeLine1, codeLine2, codeLine3, codeLine4, codeLine5, codeLine6, editPhoneCode, infoCountry, phoneNumber, tips, title);
    }
    // Runs only after a break. For example, if tips is absent, id still equals R.id.tips, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
