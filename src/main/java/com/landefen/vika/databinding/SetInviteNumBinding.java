/*
 * Binds the invite-number layout: a RelativeLayout root with an AppCompatButton, an EditText and a
 * close ImageView. inflate loads the layout and calls bind. bind finds the three children in order
 * and then exposes the root a second time through the root field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class SetInviteNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnInviteFinish;

  @NonNull
  public final EditText invitateEt;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the same object as rootView and the one getRoot returns. It is not looked up by id.
   */
  @NonNull
  public final RelativeLayout root;

  private SetInviteNumBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnInviteFinish, @NonNull EditText invitateEt,
      @NonNull ImageView ivClose, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnInviteFinish = btnInviteFinish;
    this.invitateEt = invitateEt;
    this.ivClose = ivClose;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetInviteNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetInviteNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. If attachToParent is
    // true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.set_invite_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetInviteNumBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The order is btn_invite_finish, invitateEt, iv_close. If the EditText is missing after the
    // button is found, id stays at R.id.invitateEt and the message names it.
    missingId: {
      id = R.id.btn_invite_finish;
      AppCompatButton btnInviteFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFinish == null) {
        break missingId;
      }

      id = R.id.invitateEt;
      EditText invitateEt = ViewBindings.findChildViewById(rootView, id);
      if (invitateEt == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, otherwise a ClassCastException is thrown after all
      // three lookups succeed.
      RelativeLayout root = (RelativeLayout) rootView;

      return new SetInviteNumBinding((RelativeLayout) rootView, btnInviteFinish, invitateEt, ivClose,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
