/*
 * Binds the fragment_recharge_fav layout, holding an EditText, two TextViews, a list, an error
 * stub and an included loading layout. bind looks them up in field order and stops at the first
 * missing one with an exception naming it. When every lookup succeeds, bind hands all of them with
 * the ConstraintLayout root to the private constructor.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentRechargeFavBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText editRechargeUid;

  /**
   * Keeps the stub itself; after it inflates, the inflated content replaces it in the hierarchy
   * and cannot be reached through this field.
   */
  public final ViewStub errorEmpty;

  /**
   * Nested binding for the included loading layout, built in bind from the view found under
   * R.id.loading.
   */
  public final LayoutLoadingBinding loading;

  public final LRecyclerView lrecyclerview;

  public final TextView rechargeTitle;

  public final TextView rechargeUidBtn;

  private FragmentRechargeFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editRechargeUid, @NonNull ViewStub errorEmpty,
      @NonNull LayoutLoadingBinding loading, @NonNull LRecyclerView lrecyclerview,
      @NonNull TextView rechargeTitle, @NonNull TextView rechargeUidBtn) {
    this.rootView = rootView;
    this.editRechargeUid = editRechargeUid;
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.lrecyclerview = lrecyclerview;
    this.rechargeTitle = rechargeTitle;
    this.rechargeUidBtn = rechargeUidBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout parameters. The root is added to the
    // parent afterward only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recharge_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeFavBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.edit_recharge_uid;
      EditText editRechargeUid = ViewBindings.findChildViewById(rootView, id);
      if (editRechargeUid == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before lrecyclerview, recharge_title and recharge_uid_btn are checked, so if this
      // nested bind throws, those ids are never examined.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      id = R.id.recharge_uid_btn;
      TextView rechargeUidBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeUidBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentRechargeFavBinding((ConstraintLayout) rootView, editRechargeUid, errorEmpty,
          binding_loading, lrecyclerview, rechargeTitle, rechargeUidBtn);
    }
    // For example, if recharge_uid_btn is the missing view, id still holds R.id.recharge_uid_btn
    // here, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
