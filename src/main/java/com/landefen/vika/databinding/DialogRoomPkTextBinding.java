/*
 * Holds typed references to the child views of the dialog_room_pk_text layout, so callers reach
 * them without their own id lookups. Both inflate methods build the view tree and pass it to bind,
 * and a caller that already has an inflated tree can call bind directly. bind finds each child by
 * id and creates the instance only after every lookup succeeds, so all public fields are non-null
 * and lie inside the tree that getRoot returns.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRoomPkTextBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout at the end of bind; a root of
   * another class fails that cast with ClassCastException, but only after every child lookup has
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout dialogVoiceRoomLayout;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final View textBg;

  @NonNull
  public final TextView title;

  private DialogRoomPkTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clean,
      @NonNull TextView confirm, @NonNull ConstraintLayout dialogVoiceRoomLayout,
      @NonNull EditText edittext, @NonNull View textBg, @NonNull TextView title) {
    this.rootView = rootView;
    this.clean = clean;
    this.confirm = confirm;
    this.dialogVoiceRoomLayout = dialogVoiceRoomLayout;
    this.edittext = edittext;
    this.textBg = textBg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * container.
   */
  @NonNull
  public static DialogRoomPkTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DialogRoomPkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking the inflater not to attach lets the parent supply layout
    // parameters for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_room_pk_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so only the first absent view is
   * named; for example, if edittext is missing, clean, confirm and dialog_voice_room_layout are
   * found, id stays R.id.edittext, and text_bg and title are never searched.
   */
  @NonNull
  public static DialogRoomPkTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any null check jumps past the return to the exception code below, which is
    // reachable only that way.
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_voice_room_layout;
      ConstraintLayout dialogVoiceRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceRoomLayout == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.text_bg;
      View textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRoomPkTextBinding((ConstraintLayout) rootView, clean, confirm,
          dialogVoiceRoomLayout, edittext, textBg, title);
    }
    // getResourceName turns the numeric id into its full name, in a package:id/edittext form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
