/*
 * Gives typed access to the seven views of the dialog_chat_withdrawal layout, under a
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves each child by id in order and stops at the first one it can't find. The private
 * constructor stores the found views, including two RecyclerViews, in public final fields for the
 * caller.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogChatWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flowerText;

  @NonNull
  public final TextView payAreaCountry;

  /**
   * This is one of two RecyclerViews in the layout, told apart only by id: pay_recyclerview here
   * and type_recyclerview below.
   */
  @NonNull
  public final RecyclerView payRecyclerview;

  /**
   * This is a nested ConstraintLayout found by id, distinct from the root view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView typeRecyclerview;

  @NonNull
  public final TextView withdrawCash;

  private DialogChatWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flowerText, @NonNull TextView payAreaCountry,
      @NonNull RecyclerView payRecyclerview, @NonNull ConstraintLayout rootBg,
      @NonNull TextView title, @NonNull RecyclerView typeRecyclerview,
      @NonNull TextView withdrawCash) {
    this.rootView = rootView;
    this.flowerText = flowerText;
    this.payAreaCountry = payAreaCountry;
    this.payRecyclerview = payRecyclerview;
    this.rootBg = rootBg;
    this.title = title;
    this.typeRecyclerview = typeRecyclerview;
    this.withdrawCash = withdrawCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach yields a detached root that has no container for its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is not asked to attach, so root is the layout's own root and bind can resolve
    // children from it. The addView below then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_chat_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being sought. The throw after the block therefore
    // names exactly the view that was missing. For example, it names R.id.title if every view up
    // to root_bg was found.
    missingId: {
      id = R.id.flower_text;
      TextView flowerText = ViewBindings.findChildViewById(rootView, id);
      if (flowerText == null) {
        break missingId;
      }

      id = R.id.pay_area_country;
      TextView payAreaCountry = ViewBindings.findChildViewById(rootView, id);
      if (payAreaCountry == null) {
        break missingId;
      }

      id = R.id.pay_recyclerview;
      RecyclerView payRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerview == null) {
        break missingId;
      }

      id = R.id.root_bg;
      // The lookup's return type comes from this variable, so a root_bg view that is not a
      // ConstraintLayout throws ClassCastException here and is not reported as missing.
      ConstraintLayout rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_recyclerview;
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      id = R.id.withdraw_cash;
      TextView withdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCash == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point. Casting rootView can still throw if the
      // layout's root is not a ConstraintLayout.
      return new DialogChatWithdrawalBinding((ConstraintLayout) rootView, flowerText,
          payAreaCountry, payRecyclerview, rootBg, title, typeRecyclerview, withdrawCash);
    }
    // This converts the stored int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
