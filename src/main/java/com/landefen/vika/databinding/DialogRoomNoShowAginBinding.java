/*
 * Binds the dialog_room_no_show_agin layout: a ConstraintLayout root holding title and content
 * TextViews, a CheckBox with a separate label TextView, cancel and confirm TextViews, and two
 * plain Views. inflate creates the tree and passes it to bind. bind resolves all eight children by
 * ID in a fixed order and throws at the first that is absent, naming the resource. On success it
 * stores each child in a final public field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRoomNoShowAginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * check and checkText are separate views, and this binding adds no listener tying them together,
   * so any link between them is up to the code that uses the fields.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind. Two View parameters (line, line2) and several TextView ones
   * sit side by side, so swapping arguments would compile yet bind the wrong widgets.
   */
  private DialogRoomNoShowAginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull CheckBox check, @NonNull TextView checkText, @NonNull TextView confirm,
      @NonNull TextView content, @NonNull View line, @NonNull View line2, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.check = check;
    this.checkText = checkText;
    this.confirm = confirm;
    this.content = content;
    this.line = line;
    this.line2 = line2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomNoShowAginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomNoShowAginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached. When attachToParent is true, the next step adds it, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_no_show_agin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomNoShowAginBinding bind(@NonNull View rootView) {
    int id;
    // On the failure path, id names the view that was missing. For example, if the layout defines
    // line but not line2, id is R.id.line2 at the break, and the exception message carries that
    // resource's full name.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRoomNoShowAginBinding((ConstraintLayout) rootView, cancel, check, checkText,
          confirm, content, line, line2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
