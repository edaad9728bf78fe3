/*
 * Binds the activity_bank layout: a root ConstraintLayout plus 25 child views, mostly text fields
 * and labels, are found by id and kept as final public references. The inflate overloads create
 * the view tree and pass it to bind. bind checks each id in declaration order and, at the first
 * view it cannot find, throws an exception naming that id, so a returned binding never holds a
 * null field. Callers read the fields directly and use getRoot for the view to display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityBankBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; kept private, unlike the child
   * references.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText fields give access to the current input through getText(); each reference stays
   * fixed for the life of this binding.
   */
  @NonNull
  public final EditText editMidBank;

  @NonNull
  public final EditText editMidBankCode;

  @NonNull
  public final EditText editPayeeAccount;

  @NonNull
  public final EditText editPayeeAddress;

  @NonNull
  public final EditText editPayeeName;

  @NonNull
  public final EditText editReceiveBank;

  @NonNull
  public final EditText editReceiveBankCode;

  /**
   * Typed as TextView, not EditText, so only the TextView API is available on it without a cast.
   */
  @NonNull
  public final TextView editSelectCountryCode;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView midBank;

  @NonNull
  public final TextView midBankCode;

  /**
   * Typed only as View, like the other four fields ending in Line, so it exposes no
   * widget-specific API.
   */
  @NonNull
  public final View midBankCodeLine;

  @NonNull
  public final View midBankLine;

  @NonNull
  public final TextView payeeAccount;

  @NonNull
  public final TextView payeeAddress;

  @NonNull
  public final View payeeAddressLine;

  @NonNull
  public final TextView payeeName;

  @NonNull
  public final TextView receiveBank;

  @NonNull
  public final TextView receiveBankCode;

  @NonNull
  public final View receiveBankCodeLine;

  @NonNull
  public final TextView selectCountryCode;

  @NonNull
  public final View selectCountryCodeLine;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  /**
   * Arguments are positional and many share a type, so swapping two EditText or TextView arguments
   * in bind would still compile and bind the wrong views; keep the order identical to the field
   * list.
   */
  private ActivityBankBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editMidBank,
      @NonNull EditText editMidBankCode, @NonNull EditText editPayeeAccount,
      @NonNull EditText editPayeeAddress, @NonNull EditText editPayeeName,
      @NonNull EditText editReceiveBank, @NonNull EditText editReceiveBankCode,
      @NonNull TextView editSelectCountryCode, @NonNull ImageView itemBack,
      @NonNull TextView itemTitle, @NonNull TextView midBank, @NonNull TextView midBankCode,
      @NonNull View midBankCodeLine, @NonNull View midBankLine, @NonNull TextView payeeAccount,
      @NonNull TextView payeeAddress, @NonNull View payeeAddressLine, @NonNull TextView payeeName,
      @NonNull TextView receiveBank, @NonNull TextView receiveBankCode,
      @NonNull View receiveBankCodeLine, @NonNull TextView selectCountryCode,
      @NonNull View selectCountryCodeLine, @NonNull TextView submit, @NonNull TextView tips) {
    this.rootView = rootView;
    this.editMidBank = editMidBank;
    this.editMidBankCode = editMidBankCode;
    this.editPayeeAccount = editPayeeAccount;
    this.editPayeeAddress = editPayeeAddress;
    this.editPayeeName = editPayeeName;
    this.editReceiveBank = editReceiveBank;
    this.editReceiveBankCode = editReceiveBankCode;
    this.editSelectCountryCode = editSelectCountryCode;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.midBank = midBank;
    this.midBankCode = midBankCode;
    this.midBankCodeLine = midBankCodeLine;
    this.midBankLine = midBankLine;
    this.payeeAccount = payeeAccount;
    this.payeeAddress = payeeAddress;
    this.payeeAddressLine = payeeAddressLine;
    this.payeeName = payeeName;
    this.receiveBank = receiveBank;
    this.receiveBankCode = receiveBankCode;
    this.receiveBankCodeLine = receiveBankCodeLine;
    this.selectCountryCode = selectCountryCode;
    this.selectCountryCodeLine = selectCountryCodeLine;
    this.submit = submit;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on each call; this is the view to pass to setContentView
    // or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the layout_ attributes on the root
    // element get no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root's layout parameters are generated from
    // it; attachToRoot stays false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // A break out of this block skips the return and falls through to the error path with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.edit_mid_bank;
      // findChildViewById is generic and infers EditText from the variable; if the view with this
      // id has another type, the assignment throws ClassCastException instead of breaking out.
      EditText editMidBank = ViewBindings.findChildViewById(rootView, id);
      if (editMidBank == null) {
        break missingId;
      }

      id = R.id.edit_mid_bank_code;
      EditText editMidBankCode = ViewBindings.findChildViewById(rootView, id);
      if (editMidBankCode == null) {
        break missingId;
      }

      id = R.id.edit_payee_account;
      EditText editPayeeAccount = ViewBindings.findChildViewById(rootView, id);
      if (editPayeeAccount == null) {
        break missingId;
      }

      id = R.id.edit_payee_address;
      EditText editPayeeAddress = ViewBindings.findChildViewById(rootView, id);
      if (editPayeeAddress == null) {
        break missingId;
      }

      id = R.id.edit_payee_name;
      EditText editPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (editPayeeName == null) {
        break missingId;
      }

      id = R.id.edit_receive_bank;
      EditText editReceiveBank = ViewBindings.findChildViewById(rootView, id);
      if (editReceiveBank == null) {
        break missingId;
      }

      id = R.id.edit_receive_bank_code;
      EditText editReceiveBankCode = ViewBindings.findChildViewById(rootView, id);
      if (editReceiveBankCode == null) {
        break missingId;
      }

      id = R.id.edit_select_country_code;
      TextView editSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.item_back;
      // Succeeds only if the view with this id is an ImageView or a subclass of it.
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.mid_bank;
      TextView midBank = ViewBindings.findChildViewById(rootView, id);
      if (midBank == null) {
        break missingId;
      }

      id = R.id.mid_bank_code;
      TextView midBankCode = ViewBindings.findChildViewById(rootView, id);
      if (midBankCode == null) {
        break missingId;
      }

      id = R.id.mid_bank_code_line;
      // A View target accepts any widget with this id, so only a missing id can fail here.
      View midBankCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (midBankCodeLine == null) {
        break missingId;
      }

      id = R.id.mid_bank_line;
      View midBankLine = ViewBindings.findChildViewById(rootView, id);
      if (midBankLine == null) {
        break missingId;
      }

      id = R.id.payee_account;
      TextView payeeAccount = ViewBindings.findChildViewById(rootView, id);
      if (payeeAccount == null) {
        break missingId;
      }

      id = R.id.payee_address;
      TextView payeeAddress = ViewBindings.findChildViewById(rootView, id);
      if (payeeAddress == null) {
        break missingId;
      }

      id = R.id.payee_address_line;
      View payeeAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (payeeAddressLine == null) {
        break missingId;
      }

      id = R.id.payee_name;
      TextView payeeName = ViewBindings.findChildViewById(rootView, id);
      if (payeeName == null) {
        break missingId;
      }

      id = R.id.receive_bank;
      TextView receiveBank = ViewBindings.findChildViewById(rootView, id);
      if (receiveBank == null) {
        break missingId;
      }

      id = R.id.receive_bank_code;
      TextView receiveBankCode = ViewBindings.findChildViewById(rootView, id);
      if (receiveBankCode == null) {
        break missingId;
      }

      id = R.id.receive_bank_code_line;
      View receiveBankCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (receiveBankCodeLine == null) {
        break missingId;
      }

      id = R.id.select_country_code;
      TextView selectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryCode == null) {
        break missingId;
      }

      id = R.id.select_country_code_line;
      View selectCountryCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryCodeLine == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit is a TextView, so a Button in the layout also satisfies this lookup, since Button
      // extends TextView.
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Last of the 25 lookups; reaching the return below means every field is non-null.
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a layout whose root is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityBankBinding((ConstraintLayout) rootView, editMidBank, editMidBankCode,
          editPayeeAccount, editPayeeAddress, editPayeeName, editReceiveBank, editReceiveBankCode,
          editSelectCountryCode, itemBack, itemTitle, midBank, midBankCode, midBankCodeLine,
          midBankLine, payeeAccount, payeeAddress, payeeAddressLine, payeeName, receiveBank,
          receiveBankCode, receiveBankCodeLine, selectCountryCode, selectCountryCodeLine, submit,
          tips);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message ends in id/tips when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of inflate or bind never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
