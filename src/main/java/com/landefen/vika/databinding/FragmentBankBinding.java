/*
 * Binds the fragment_bank layout: a ConstraintLayout root holding TextView labels, two EditText
 * inputs, a nested ConstraintLayout, two plain View fields, a ViewStub and an included loading
 * layout. inflate builds the tree and passes its root to bind, which resolves seventeen ids in a
 * fixed order. The last of these is wrapped in its own LayoutLoadingBinding, so this binding holds
 * a nested binding instead of a raw view. If any id is not found, binding ends with a
 * NullPointerException that names that id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself. ViewStub.inflate replaces the stub in the hierarchy, but this final
   * field keeps pointing at the stub object afterwards, so the inflated view is reached through
   * inflate's return value, not through this field.
   */
  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final TextView itemAgreePrivate;

  @NonNull
  public final TextView itemAgreeTitle;

  @NonNull
  public final TextView itemAgreement;

  @NonNull
  public final EditText itemAlipayEdit;

  @NonNull
  public final TextView itemAlipayId;

  @NonNull
  public final TextView itemAnd;

  @NonNull
  public final ConstraintLayout itemBankLayout;

  @NonNull
  public final EditText itemBankcardEdit;

  @NonNull
  public final TextView itemBankcardId;

  @NonNull
  public final TextView itemIdcard;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemSetting;

  @NonNull
  public final TextView itemTips;

  /**
   * lin2 and line are typed as plain View, so any widget class works for these ids, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View lin2;

  @NonNull
  public final View line;

  /**
   * A binding for an included layout, not a view; it is built from the view found under
   * vs_one_to_one_loading.
   */
  @NonNull
  public final LayoutLoadingBinding vsOneToOneLoading;

  private FragmentBankBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub errorEmpty,
      @NonNull TextView itemAgreePrivate, @NonNull TextView itemAgreeTitle,
      @NonNull TextView itemAgreement, @NonNull EditText itemAlipayEdit,
      @NonNull TextView itemAlipayId, @NonNull TextView itemAnd,
      @NonNull ConstraintLayout itemBankLayout, @NonNull EditText itemBankcardEdit,
      @NonNull TextView itemBankcardId, @NonNull TextView itemIdcard,
      @NonNull TextView itemNickname, @NonNull TextView itemSetting, @NonNull TextView itemTips,
      @NonNull View lin2, @NonNull View line, @NonNull LayoutLoadingBinding vsOneToOneLoading) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.itemAgreePrivate = itemAgreePrivate;
    this.itemAgreeTitle = itemAgreeTitle;
    this.itemAgreement = itemAgreement;
    this.itemAlipayEdit = itemAlipayEdit;
    this.itemAlipayId = itemAlipayId;
    this.itemAnd = itemAnd;
    this.itemBankLayout = itemBankLayout;
    this.itemBankcardEdit = itemBankcardEdit;
    this.itemBankcardId = itemBankcardId;
    this.itemIdcard = itemIdcard;
    this.itemNickname = itemNickname;
    this.itemSetting = itemSetting;
    this.itemTips = itemTips;
    this.lin2 = lin2;
    this.line = line;
    this.vsOneToOneLoading = vsOneToOneLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root. When attachToParent is true,
    // the caller must supply a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.fragment_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom through seventeen ids, and id is set before each one so that a
      // break leaves it on the failing one. For example, if the first fourteen are found but lin2
      // is absent, the message names lin2, and line is never looked up.
      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.item_agree_private;
      TextView itemAgreePrivate = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreePrivate == null) {
        break missingId;
      }

      id = R.id.item_agree_title;
      TextView itemAgreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreeTitle == null) {
        break missingId;
      }

      id = R.id.item_agreement;
      TextView itemAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.item_alipay_edit;
      EditText itemAlipayEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemAlipayEdit == null) {
        break missingId;
      }

      id = R.id.item_alipay_id;
      TextView itemAlipayId = ViewBindings.findChildViewById(rootView, id);
      if (itemAlipayId == null) {
        break missingId;
      }

      id = R.id.item_and;
      TextView itemAnd = ViewBindings.findChildViewById(rootView, id);
      if (itemAnd == null) {
        break missingId;
      }

      id = R.id.item_bank_layout;
      ConstraintLayout itemBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBankLayout == null) {
        break missingId;
      }

      id = R.id.item_bankcard_edit;
      EditText itemBankcardEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemBankcardEdit == null) {
        break missingId;
      }

      id = R.id.item_bankcard_id;
      TextView itemBankcardId = ViewBindings.findChildViewById(rootView, id);
      if (itemBankcardId == null) {
        break missingId;
      }

      id = R.id.item_idcard;
      TextView itemIdcard = ViewBindings.findChildViewById(rootView, id);
      if (itemIdcard == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_setting;
      TextView itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_tips;
      TextView itemTips = ViewBindings.findChildViewById(rootView, id);
      if (itemTips == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vs_one_to_one_loading;
      // The view is first found as a plain View and null-checked, so LayoutLoadingBinding.bind is
      // called only with an existing view. That nested bind runs before this binding is
      // constructed, so anything it throws leaves bind here.
      View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsOneToOneLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      // The arguments must follow the constructor's parameter order exactly. Many neighbouring
      // arguments share the TextView or EditText type, so a swap would still compile but would put
      // views into the wrong fields.
      return new FragmentBankBinding((ConstraintLayout) rootView, errorEmpty, itemAgreePrivate,
          itemAgreeTitle, itemAgreement, itemAlipayEdit, itemAlipayId, itemAnd, itemBankLayout,
          itemBankcardEdit, itemBankcardId, itemIdcard, itemNickname, itemSetting, itemTips, lin2,
          line, binding_vsOneToOneLoading);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name; an id that the resources do not contain would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
