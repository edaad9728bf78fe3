/*
 * Binds the activity_me_band_phone layout to typed fields. The layout is a ConstraintLayout root
 * with thirteen required children: the phone input, country code and flag texts, two guidelines,
 * the back and title views, and two plain Views. bind checks the ids in field order and throws on
 * the first one missing, naming it. Both inflate methods pass the tree's root to bind. All fields
 * are final, and each is assigned only in the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityMeBandPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as AppCompatButton, so the view under btn_clear_phone must be that class or a subclass.
   * Any other class fails the assignment cast in bind.
   */
  @NonNull
  public final AppCompatButton btnClearPhone;

  @NonNull
  public final TextView btnGetVerificationCode;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final TextView countryFlag;

  /**
   * editBackground and line are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View editBackground;

  @NonNull
  public final EditText etInputPhone;

  /**
   * Guidelines are bound like any other child, so the layout must declare both guideline1 and
   * guideline3. Removing either makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Eight parameters are TextView or View and sit next to each other. The compiler cannot catch
   * two of them swapped here or in the call in bind; a swap would attach a field to the wrong
   * view.
   */
  private ActivityMeBandPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClearPhone, @NonNull TextView btnGetVerificationCode,
      @NonNull TextView countryCode, @NonNull LinearLayout countryCodeLayout,
      @NonNull TextView countryFlag, @NonNull View editBackground, @NonNull EditText etInputPhone,
      @NonNull Guideline guideline1, @NonNull Guideline guideline3, @NonNull ImageView itemBack,
      @NonNull TextView itemTitle, @NonNull View line, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClearPhone = btnClearPhone;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.countryCode = countryCode;
    this.countryCodeLayout = countryCodeLayout;
    this.countryFlag = countryFlag;
    this.editBackground = editBackground;
    this.etInputPhone = etInputPhone;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBandPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBandPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned root is the layout's own root and not the parent.
    // Attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_me_band_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBandPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom. With several ids missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.btn_clear_phone;
      // The generic lookup casts to AppCompatButton on assignment. A plain Button under this id
      // would throw ClassCastException rather than reach the missing-view message.
      AppCompatButton btnClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPhone == null) {
        break missingId;
      }

      id = R.id.btn_get_verification_code;
      TextView btnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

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

      id = R.id.et_input_phone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // guideline1 and guideline3 are checked in turn. guideline2 is neither looked up nor bound,
      // so its presence in the layout does not matter here.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. The root cast requires a
      // ConstraintLayout root and otherwise throws ClassCastException after all lookups.
      return new ActivityMeBandPhoneBinding((ConstraintLayout) rootView, btnClearPhone,
          btnGetVerificationCode, countryCode, countryCodeLayout, countryFlag, editBackground,
          etInputPhone, guideline1, guideline3, itemBack, itemTitle, line, title);
    }
    // For example, if every view but line exists, id is R.id.line when the break lands here, and
    // the message ends ":id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
