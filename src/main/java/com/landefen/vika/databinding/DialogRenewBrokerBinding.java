/*
 * Binds dialog_renew_broker, a ConstraintLayout root with twelve required children. They are an
 * avatar and its background, id and nickname texts, title and tips texts, cancel and confirm
 * texts, a confirm view, two divider views and a RecyclerView. bind resolves them in declaration
 * order and throws a NullPointerException with the resource name of the first ID not found;
 * otherwise it passes them to the private constructor. The inflate overloads create the tree and
 * call bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRenewBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View confirmView;

  /**
   * A TextView named id; inside bind that name is taken by the int ID variable, so the found view
   * is held in id_ there.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private DialogRenewBrokerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull View confirmView, @NonNull TextView id, @NonNull View line, @NonNull View line2,
      @NonNull TextView nickname, @NonNull RecyclerView recyclerView, @NonNull TextView tips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.cancel = cancel;
    this.confirm = confirm;
    this.confirmView = confirmView;
    this.id = id;
    this.line = line;
    this.line2 = line2;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_renew_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewBrokerBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved; when a lookup breaks out, this is the ID reported.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      View confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // The int id is set to R.id.id, while the view goes into id_ because id already names the
      // int in this scope.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, with id_ filling the id parameter; the cast
      // requires a ConstraintLayout root.
      return new DialogRenewBrokerBinding((ConstraintLayout) rootView, avatar, avatarBg, cancel,
          confirm, confirmView, id_, line, line2, nickname, recyclerView, tips, title);
    }
    // If recycler_view is absent, the message ends in "<package>:id/recycler_view", and tips and
    // title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
