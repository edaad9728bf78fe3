/*
 * Wraps the root of activity_phone_login and its eight named children in final fields, so code can
 * reach each view without casting. Both inflate overloads inflate the layout and then hand the
 * root to bind. bind resolves the children in declaration order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding always has every field set.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for activity_phone_login.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final View editBackground;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView phoneCode;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ImageView clearPhone, @NonNull TextView countryCode, @NonNull LinearLayout countryCodeLayout, @NonNull TextView countryFlag, @NonNull View editBackground, @NonNull EditText editPhone, @NonNull TextView phoneCode) {
    this.rootView = rootView;
    this.back = back;
    this.clearPhone = clearPhone;
    this.countryCode = countryCode;
    this.countryCodeLayout = countryCodeLayout;
    this.countryFlag = countryFlag;
    this.editBackground = editBackground;
    this.editPhone = editPhone;
    this.phoneCode = phoneCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done with addView only when
    // attachToParent is true. A true flag with a null parent throws a NullPointerException at that
    // call.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks out of this block with id left on the missing view, and the code
    // after the block turns that id into an error.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_phone;
      ImageView clearPhone = ViewBindings.findChildViewById(rootView, id);
      if (clearPhone == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      // countryCodeLayout must be a LinearLayout in the layout; if the view with this id has
      // another class, the assignment throws a ClassCastException instead of breaking out.
      id = R.id.country_code_layout;
      LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }

      id = R.id.country_flag;
      TextView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.edit_background;
      View editBackground = ViewBindings.findChildViewById(rootView, id);
      if (editBackground == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.phone_code;
      TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, back, clearPhone, countryCode, countryCodeLayout, countryFlag, editBackground, editPhone, phoneCode);
    }
    // getResourceName returns the full resource name, for example the name of R.id.edit_phone if
    // that view was the one missing, which makes the message point at the right entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
