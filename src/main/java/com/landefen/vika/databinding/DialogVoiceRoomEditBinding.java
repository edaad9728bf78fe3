/*
 * Exposes the views of the dialog_voice_room_edit layout as final fields of one immutable object:
 * a title, a text input, a LinearLayout and three further text views. Creation always ends in
 * bind: the inflate overloads build the tree first, while bind alone can wrap a tree inflated
 * elsewhere. bind either finds all six views or throws with the missing view's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_voice_room_edit.
 */
public final class DialogVoiceRoomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edittext;

  /**
   * If locked_layout is declared as another view type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout lockedLayout;

  @NonNull
  public final TextView removePassword;

  @NonNull
  public final TextView title;

  private DialogVoiceRoomEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changePassword, @NonNull TextView confirm, @NonNull EditText edittext, @NonNull LinearLayout lockedLayout, @NonNull TextView removePassword, @NonNull TextView title) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.confirm = confirm;
    this.edittext = edittext;
    this.lockedLayout = lockedLayout;
    this.removePassword = removePassword;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_voice_room_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRoomEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow a fixed order and record their ID first. Example: with change_password and
    // confirm found but edittext missing, the block exits with id equal to R.id.edittext, and the
    // last three views are not searched.
    missingId: {
      id = R.id.change_password;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.locked_layout;
      LinearLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = R.id.remove_password;
      TextView removePassword = ViewBindings.findChildViewById(rootView, id);
      if (removePassword == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six children resolved; the root itself must be a ConstraintLayout or this cast throws.
      return new DialogVoiceRoomEditBinding((ConstraintLayout) rootView, changePassword, confirm, edittext, lockedLayout, removePassword, title);
    }
    // Maps the ID of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
