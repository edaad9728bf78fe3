/*
 * Gives typed access to the views of the dialog_upload_auth layout: two image views, two text
 * inputs, an intro text, an inner background container and a submit text. The inflate overloads
 * build the view tree and hand it to bind, which resolves every view once. An instance exists only
 * if all of them were found, so its public fields are never null.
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

/**
 * View binding for dialog_upload_auth.
 */
public final class DialogUploadAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText editInfoNumber;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final TextView intro;

  /**
   * Found under the root by its own ID, so it is a different ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final TextView submit;

  private DialogUploadAuthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add, @NonNull ImageView addImage, @NonNull EditText editInfoNumber, @NonNull EditText editNickname, @NonNull TextView intro, @NonNull ConstraintLayout rootBg, @NonNull TextView submit) {
    this.rootView = rootView;
    this.add = add;
    this.addImage = addImage;
    this.editInfoNumber = editInfoNumber;
    this.editNickname = editNickname;
    this.intro = intro;
    this.rootBg = rootBg;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the root is added
    // just below instead, which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upload_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view and skips
    // the rest. Example: with add and add_image present but edit_info_number absent, the block
    // exits with id equal to R.id.edit_info_number.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.edit_info_number;
      EditText editInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (editInfoNumber == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.root_bg;
      ConstraintLayout rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new DialogUploadAuthBinding((ConstraintLayout) rootView, add, addImage, editInfoNumber, editNickname, intro, rootBg, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
