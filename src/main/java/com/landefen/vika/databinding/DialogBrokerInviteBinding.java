/*
 * Gives typed access to the three text views of the dialog_broker_invite layout, under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves copy, item_title and link in that order and stores them in final fields through the
 * private constructor. If any of the three is missing, bind throws instead of returning a partial
 * binding.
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

public final class DialogBrokerInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView link;

  private DialogBrokerInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copy,
      @NonNull TextView itemTitle, @NonNull TextView link) {
    this.rootView = rootView;
    this.copy = copy;
    this.itemTitle = itemTitle;
    this.link = link;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrokerInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root stays detached and has no container to size its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrokerInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the result is the layout root itself. The manual
    // addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_broker_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrokerInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break sends that id to the message
    // below. A missing link, for example, reports the name of R.id.link.
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // The root is cast and not looked up, so a root of another type throws ClassCastException
      // even after all three lookups succeed.
      return new DialogBrokerInviteBinding((ConstraintLayout) rootView, copy, itemTitle, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
