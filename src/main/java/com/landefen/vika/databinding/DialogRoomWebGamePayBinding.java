/*
 * Binds the dialog_room_web_game_pay layout, whose two pay sections are each wrapped in a nested
 * LayoutWebGamePayBinding. bind walks the ids in a fixed order and converts each included section
 * as soon as it is found. The constructor stores those nested bindings rather than the raw views.
 * Callers reach a section's inner views through beanPayLayout or flowerPayLayout, and reach the
 * confirm, title and subTitle text views directly.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRoomWebGamePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the bean_pay_layout section. flowerPayLayout has the same type,
   * so both sections expose the same field names.
   */
  @NonNull
  public final LayoutWebGamePayBinding beanPayLayout;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LayoutWebGamePayBinding flowerPayLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogRoomWebGamePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWebGamePayBinding beanPayLayout, @NonNull TextView confirm,
      @NonNull LayoutWebGamePayBinding flowerPayLayout, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.beanPayLayout = beanPayLayout;
    this.confirm = confirm;
    this.flowerPayLayout = flowerPayLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWebGamePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWebGamePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_web_game_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWebGamePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bean_pay_layout;
      // This section is looked up as a plain View; typed access comes from the nested binding
      // built on the next step, so the null check must come first.
      View beanPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanPayLayout == null) {
        break missingId;
      }
      LayoutWebGamePayBinding binding_beanPayLayout = LayoutWebGamePayBinding.bind(beanPayLayout);

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.flower_pay_layout;
      View flowerPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowerPayLayout == null) {
        break missingId;
      }
      // This nested binding is built only after flower_pay_layout is found. If that section is
      // missing, the break leaves id set to it before any nested bind is attempted.
      LayoutWebGamePayBinding binding_flowerPayLayout = LayoutWebGamePayBinding.bind(flowerPayLayout);

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRoomWebGamePayBinding((ConstraintLayout) rootView, binding_beanPayLayout,
          confirm, binding_flowerPayLayout, subTitle, title);
    }
    // This point is reached only through a break, so id here is one of the five ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
