/*
 * Binds the activity_login layout to typed fields. bind checks twenty-one child views by id, one
 * after another, and stops at the first one missing by throwing an exception that names it.
 * Besides the children, it keeps the ConstraintLayout root twice: as rootView and as loginRoot.
 * Both inflate methods create the tree and pass its root to bind. Every field is final, and each
 * is assigned only in the private constructor.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementBtn;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CheckBox authPrivacyCheckbox;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final ImageView btnGoogle;

  @NonNull
  public final ImageView btnPhone;

  @NonNull
  public final TextView btnQuickLogin;

  @NonNull
  public final TextView confirmFinish;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout languageBg;

  /**
   * Refers to the same object as rootView. bind assigns it from the root by cast instead of by id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final EditText miuEt;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RadioGroup rgSwitchForDebug;

  /**
   * Typed as plain View, so any view class under the id space satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivate;

  /**
   * Many parameters share a type, such as eight TextViews and five ImageViews. The compiler cannot
   * catch two of them swapped here or in the call in bind; a swap would silently bind each field
   * to the wrong view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementBtn, @NonNull ImageView arrow,
      @NonNull CheckBox authPrivacyCheckbox, @NonNull ImageView btnEmail,
      @NonNull ImageView btnGoogle, @NonNull ImageView btnPhone, @NonNull TextView btnQuickLogin,
      @NonNull TextView confirmFinish, @NonNull TextView language, @NonNull LinearLayout languageBg,
      @NonNull ConstraintLayout loginRoot, @NonNull EditText miuEt, @NonNull EditText pwdEdit,
      @NonNull RadioButton rbOnline, @NonNull RadioButton rbTest,
      @NonNull RadioGroup rgSwitchForDebug, @NonNull View space, @NonNull ImageView titleImage,
      @NonNull TextView titleTv, @NonNull TextView tvAgreement, @NonNull TextView tvAnd,
      @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.agreementBtn = agreementBtn;
    this.arrow = arrow;
    this.authPrivacyCheckbox = authPrivacyCheckbox;
    this.btnEmail = btnEmail;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.btnQuickLogin = btnQuickLogin;
    this.confirmFinish = confirmFinish;
    this.language = language;
    this.languageBg = languageBg;
    this.loginRoot = loginRoot;
    this.miuEt = miuEt;
    this.pwdEdit = pwdEdit;
    this.rbOnline = rbOnline;
    this.rbTest = rbTest;
    this.rgSwitchForDebug = rgSwitchForDebug;
    this.space = space;
    this.titleImage = titleImage;
    this.titleTv = titleTv;
    this.tvAgreement = tvAgreement;
    this.tvAnd = tvAnd;
    this.tvPrivate = tvPrivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflated root, not the parent, is what gets bound. The
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared. When two ids are missing, only the first
    // one in this order is reported.
    missingId: {
      // Unlike the other ids in this layout, this id is written in camelCase, so the layout must
      // use exactly agreementBtn.
      id = R.id.agreementBtn;
      TextView agreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreementBtn == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.auth_privacy_checkbox;
      // Assigning to a CheckBox casts the lookup result. A different view class under
      // auth_privacy_checkbox throws ClassCastException rather than breaking out to the
      // missing-view message.
      CheckBox authPrivacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (authPrivacyCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_email;
      ImageView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_google;
      ImageView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      ImageView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_quick_login;
      TextView btnQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickLogin == null) {
        break missingId;
      }

      id = R.id.confirm_finish;
      TextView confirmFinish = ViewBindings.findChildViewById(rootView, id);
      if (confirmFinish == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_bg;
      LinearLayout languageBg = ViewBindings.findChildViewById(rootView, id);
      if (languageBg == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because the lookups search the root's
      // children and would not match the root's own id. If the root is not a ConstraintLayout, the
      // cast fails here, after the ten lookups above have already passed.
      ConstraintLayout loginRoot = (ConstraintLayout) rootView;

      id = R.id.miu_et;
      EditText miuEt = ViewBindings.findChildViewById(rootView, id);
      if (miuEt == null) {
        break missingId;
      }

      id = R.id.pwd_edit;
      EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      // rb_online and rb_test are bound as RadioButtons and rg_switch_for_debug as their
      // RadioGroup. Each must exist on its own; bind does not check that the buttons sit inside
      // the group.
      id = R.id.rb_online;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton rbTest = ViewBindings.findChildViewById(rootView, id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.rg_switch_for_debug;
      RadioGroup rgSwitchForDebug = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitchForDebug == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since many
      // neighbouring arguments share a type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreementBtn, arrow,
          authPrivacyCheckbox, btnEmail, btnGoogle, btnPhone, btnQuickLogin, confirmFinish,
          language, languageBg, loginRoot, miuEt, pwdEdit, rbOnline, rbTest, rgSwitchForDebug,
          space, titleImage, titleTv, tvAgreement, tvAnd, tvPrivate);
    }
    // For example, if only tv_and is missing, all lookups before it succeed and the message names
    // ":id/tv_and".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
