/*
 * Binds dialog_remark, a LinearLayout root holding a confirm TextView, an EditText and a name
 * TextView. bind checks the three children in order and throws a NullPointerException naming the
 * first absent ID. Otherwise it builds the binding, reusing the root as remarkRoot. The inflate
 * overloads inflate the layout first and then call bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editComfirm;

  @NonNull
  public final EditText remarkEdittext;

  @NonNull
  public final TextView remarkName;

  /**
   * The root view itself, held a second time under its layout ID so callers can reach it as a
   * public field.
   */
  @NonNull
  public final LinearLayout remarkRoot;

  private DialogRemarkBinding(@NonNull LinearLayout rootView, @NonNull TextView editComfirm,
      @NonNull EditText remarkEdittext, @NonNull TextView remarkName,
      @NonNull LinearLayout remarkRoot) {
    this.rootView = rootView;
    this.editComfirm = editComfirm;
    this.remarkEdittext = remarkEdittext;
    this.remarkName = remarkName;
    this.remarkRoot = remarkRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root rather than parent; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_comfirm;
      TextView editComfirm = ViewBindings.findChildViewById(rootView, id);
      if (editComfirm == null) {
        break missingId;
      }

      id = R.id.remark_edittext;
      EditText remarkEdittext = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdittext == null) {
        break missingId;
      }

      id = R.id.remark_name;
      TextView remarkName = ViewBindings.findChildViewById(rootView, id);
      if (remarkName == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, since the root carries this ID and
      // findChildViewById does not test the root; a root that is not a LinearLayout throws
      // ClassCastException here, before the constructor runs.
      LinearLayout remarkRoot = (LinearLayout) rootView;

      return new DialogRemarkBinding((LinearLayout) rootView, editComfirm, remarkEdittext,
          remarkName, remarkRoot);
    }
    // id names the last lookup attempted; for example, it is remark_name when only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
