/*
 * Gives typed access to the dialog_birthday layout: a GregorianLunarCalendarView, two TextViews
 * and the RelativeLayout root. Unlike the other bindings, the root also has a field of its own,
 * dialogRoot, which is taken from rootView by cast rather than looked up. inflate builds the tree
 * and hands it to bind, and bind throws naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.landefen.vika.R;

@SuppressWarnings("usages")
public final class DialogBirthdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GregorianLunarCalendarView dialogCalendar;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  /**
   * Always the same object as rootView and getRoot(), since both are set from the single view
   * passed to bind.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  private DialogBirthdayBinding(@NonNull RelativeLayout rootView,
      @NonNull GregorianLunarCalendarView dialogCalendar, @NonNull TextView dialogCancel,
      @NonNull TextView dialogConfirm, @NonNull RelativeLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogCalendar = dialogCalendar;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is marked nullable, yet passing null with attachToParent true throws at addView below.
   */
  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_calendar;
      GregorianLunarCalendarView dialogCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalendar == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, since findChildViewById does not examine
      // the root view itself. The cast throws a ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      return new DialogBirthdayBinding((RelativeLayout) rootView, dialogCalendar, dialogCancel,
          dialogConfirm, dialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
