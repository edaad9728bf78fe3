/*
 * Holds typed references to the controls of the fragment_user_select_add layout. The controls are
 * image and text buttons, an agreement checkbox and the agreement texts. The inflate overloads
 * create the view tree and hand its root to bind. bind finds each required child in a fixed order
 * and throws at the first one that is absent. Unlike the other children, loginRoot is not looked
 * up. It is the root view itself, so it and getRoot refer to the same ConstraintLayout.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentUserSelectAddBinding implements ViewBinding {
  /**
   * Same object as loginRoot; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementBtn;

  /**
   * Typed as CheckBox, so a view with this id of another type in the layout makes bind fail with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final CheckBox authPrivacyCheckbox;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final ImageView btnPhone;

  @NonNull
  public final TextView btnQuickLogin;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView idPwdLogin;

  /**
   * Not a separate child: bind stores the cast root here, so loginRoot and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivate;

  private FragmentUserSelectAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementBtn, @NonNull CheckBox authPrivacyCheckbox,
      @NonNull ImageView btnEmail, @NonNull TextView btnGoogle, @NonNull ImageView btnPhone,
      @NonNull TextView btnQuickLogin, @NonNull ImageView close, @NonNull TextView idPwdLogin,
      @NonNull ConstraintLayout loginRoot, @NonNull TextView tvAgreement, @NonNull TextView tvAnd,
      @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.agreementBtn = agreementBtn;
    this.authPrivacyCheckbox = authPrivacyCheckbox;
    this.btnEmail = btnEmail;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.btnQuickLogin = btnQuickLogin;
    this.close = close;
    this.idPwdLogin = idPwdLogin;
    this.loginRoot = loginRoot;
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
  public static FragmentUserSelectAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSelectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_select_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSelectAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and the first absent id ends bind: if agreementBtn and
      // tv_private are both missing, the message names agreementBtn.
      id = R.id.agreementBtn;
      TextView agreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreementBtn == null) {
        break missingId;
      }

      id = R.id.auth_privacy_checkbox;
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
      TextView btnGoogle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.id_pwd_login;
      TextView idPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (idPwdLogin == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since findChildViewById looks only
      // among the root's descendants and would never return the root itself.
      ConstraintLayout loginRoot = (ConstraintLayout) rootView;

      // id is reassigned only here, after the loginRoot step, so a failure from this point on
      // still reports the right name.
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

      // The root is passed twice, once as rootView and once as loginRoot, which is what keeps the
      // two fields identical.
      return new FragmentUserSelectAddBinding((ConstraintLayout) rootView, agreementBtn,
          authPrivacyCheckbox, btnEmail, btnGoogle, btnPhone, btnQuickLogin, close, idPwdLogin,
          loginRoot, tvAgreement, tvAnd, tvPrivate);
    }
    // Reached only by a break; id holds the failed lookup and getResourceName converts it to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
