/*
 * Gives typed access to the views of the dialog_broker_info_edit layout. An inflate overload
 * builds the view tree and passes its root to bind, which finds each required child by id and
 * hands them to the private constructor. The constructor keeps them in final fields for the
 * caller. The root must be a LinearLayout, and that one object is returned both by getRoot and as
 * dialogRoot.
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

public final class DialogBrokerInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogEdittext;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final TextView titleTv;

  private DialogBrokerInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogEdittext, @NonNull LinearLayout dialogRoot,
      @NonNull TextView finishTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dialogEdittext = dialogEdittext;
    this.dialogRoot = dialogRoot;
    this.finishTv = finishTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrokerInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to resolve against, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrokerInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false, so the returned view is the layout root and
    // not the parent, and bind gets the right view. The parent is still passed so the root gets
    // layout params that suit it. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_broker_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrokerInfoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view not found. For
    // example, a missing finish_tv leaves R.id.finish_tv in id, and the message ends with that
    // resource's full name.
    missingId: {
      id = R.id.dialog_edittext;
      EditText dialogEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdittext == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a LinearLayout, this cast throws
      // ClassCastException before finish_tv is checked.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.finish_tv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogBrokerInfoEditBinding((LinearLayout) rootView, dialogEdittext, dialogRoot,
          finishTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
