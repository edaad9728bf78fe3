/*
 * Binds the activity_change_withdrawal layout under a ConstraintLayout root, exposing an icon
 * image, info and intro texts, a back image, a title and a submit text view. The inflate overloads
 * create the view tree from the layout resource and delegate to bind, which checks the six
 * children in the order icon, info, intro, item_back, item_title, submit. Only when all of them
 * exist does it call the private constructor; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityChangeWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView submit;

  private ActivityChangeWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView info, @NonNull TextView intro,
      @NonNull ImageView itemBack, @NonNull TextView itemTitle, @NonNull TextView submit) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.intro = intro;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent is honored by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeWithdrawalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // If, say, info is missing, id still equals R.id.info when the break jumps past the return,
    // and that is the value named in the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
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

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all six lookups passed, so every argument is non-null; the root cast
      // assumes a ConstraintLayout root.
      return new ActivityChangeWithdrawalBinding((ConstraintLayout) rootView, icon, info, intro,
          itemBack, itemTitle, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
