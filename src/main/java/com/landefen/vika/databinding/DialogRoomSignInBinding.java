/*
 * Binds the dialog_room_sign_in layout, a LinearLayout root holding one image view and one text
 * view, to a holder whose fields are looked up once by id in bind. Both inflate overloads route
 * through bind, so a layout lacking either child fails at creation rather than at first use.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRoomSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSignInImage;

  @NonNull
  public final TextView itemSignInTv;

  private DialogRoomSignInBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSignInImage, @NonNull TextView itemSignInTv) {
    this.rootView = rootView;
    this.itemSignInImage = itemSignInImage;
    this.itemSignInTv = itemSignInTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the later addView keeps bind working on the layout root,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSignInBinding bind(@NonNull View rootView) {
    int id;
    // If item_sign_in_image is present but item_sign_in_tv is absent, id still holds
    // R.id.item_sign_in_tv at the break, and that is the name put in the exception.
    missingId: {
      id = R.id.item_sign_in_image;
      ImageView itemSignInImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSignInImage == null) {
        break missingId;
      }

      id = R.id.item_sign_in_tv;
      TextView itemSignInTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSignInTv == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this holder to a layout whose root is a LinearLayout.
      return new DialogRoomSignInBinding((LinearLayout) rootView, itemSignInImage, itemSignInTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
