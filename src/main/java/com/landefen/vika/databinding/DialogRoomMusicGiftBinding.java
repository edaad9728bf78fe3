/*
 * Binds the dialog_room_music_gift layout, whose ConstraintLayout root holds five required
 * children, among them an EditText and a confirm TextView. inflate builds the tree and passes its
 * root to bind. bind looks up bg, confirm, edittext, text_info and title in that order, throws on
 * the first one missing, and otherwise wraps them in a new holder with final fields.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRoomMusicGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private DialogRoomMusicGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView confirm, @NonNull EditText edittext, @NonNull TextView textInfo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.confirm = confirm;
    this.edittext = edittext;
    this.textInfo = textInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMusicGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMusicGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here. Adding the root to parent, when requested,
    // happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_music_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMusicGiftBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the throw, with id still set to that view. For instance, if
    // edittext is absent, bg and confirm are found first and the error names R.id.edittext.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRoomMusicGiftBinding((ConstraintLayout) rootView, bg, confirm, edittext,
          textInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
