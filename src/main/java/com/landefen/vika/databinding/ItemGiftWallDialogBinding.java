/*
 * Wraps the item_gift_wall_dialog layout, whose root is a ConstraintLayout, in an object that
 * exposes a gift drawee image, a plain ImageView named imageGiftNoGet, a name text and a number
 * text. Both inflate overloads build the tree and pass its root to bind. bind looks up the four
 * children in a fixed order. It stops at the first one missing and throws a NullPointerException
 * that names that id, so the object is built only when every reference is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemGiftWallDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageGift;

  @NonNull
  public final ImageView imageGiftNoGet;

  @NonNull
  public final TextView textGiftName;

  @NonNull
  public final TextView textNum;

  private ItemGiftWallDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageGift, @NonNull ImageView imageGiftNoGet,
      @NonNull TextView textGiftName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.imageGift = imageGift;
    this.imageGiftNoGet = imageGiftNoGet;
    this.textGiftName = textGiftName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters during inflation. Attaching
    // happens afterwards through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_gift_wall_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if image_gift and image_gift_no_get are found but text_gift_name is not, the break
    // leaves id at R.id.text_gift_name, and the thrown message names that resource rather than any
    // later one.
    missingId: {
      id = R.id.image_gift;
      SimpleDraweeView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.image_gift_no_get;
      ImageView imageGiftNoGet = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftNoGet == null) {
        break missingId;
      }

      id = R.id.text_gift_name;
      TextView textGiftName = ViewBindings.findChildViewById(rootView, id);
      if (textGiftName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new ItemGiftWallDialogBinding((ConstraintLayout) rootView, imageGift, imageGiftNoGet,
          textGiftName, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
