/*
 * Gives typed access to the four named children of the item_pk_invite layout (content, dot, line
 * and title) and to its ConstraintLayout root. inflate builds the tree from the layout and hands
 * the root to bind. bind can also be called on a tree inflated elsewhere, and it checks every
 * child before the private constructor stores them.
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

public final class ItemPkInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dot;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked each
   * argument.
   */
  private ItemPkInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView dot, @NonNull View line, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.dot = dot;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params; adding to it
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_pk_invite, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break reaches the throw naming the first missing child. For
    // example, if content is found but dot is not, the message ends in id/dot.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPkInviteBinding((ConstraintLayout) rootView, content, dot, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
