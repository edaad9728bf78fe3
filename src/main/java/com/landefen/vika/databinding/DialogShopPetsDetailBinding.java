/*
 * Binds the views of the dialog_shop_pets_detail layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up ten child views by id and passes them, with the root, to the private
 * constructor. bind also works on an already inflated view that holds the same ids; if any
 * required child is absent, it throws a NullPointerException naming that id.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogShopPetsDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot(); bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout previewLayout;

  /**
   * Same object as rootView, since bind fills it from a cast of the root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView shopAvatar;

  @NonNull
  public final TextView shopBtn;

  @NonNull
  public final ImageView shopClose;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final SimpleDraweeView shopPet;

  @NonNull
  public final SimpleDraweeView shopPetPreview;

  @NonNull
  public final TextView shopPreview;

  @NonNull
  public final RecyclerView shopRecycle;

  @NonNull
  public final TextView shopTime;

  private DialogShopPetsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout previewLayout, @NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView shopAvatar, @NonNull TextView shopBtn, @NonNull ImageView shopClose,
      @NonNull TextView shopName, @NonNull SimpleDraweeView shopPet,
      @NonNull SimpleDraweeView shopPetPreview, @NonNull TextView shopPreview,
      @NonNull RecyclerView shopRecycle, @NonNull TextView shopTime) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
    this.root = root;
    this.shopAvatar = shopAvatar;
    this.shopBtn = shopBtn;
    this.shopClose = shopClose;
    this.shopName = shopName;
    this.shopPet = shopPet;
    this.shopPetPreview = shopPetPreview;
    this.shopPreview = shopPreview;
    this.shopRecycle = shopRecycle;
    this.shopTime = shopTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is attached nowhere and its layout_ attributes are not resolved
   * against a container; the caller places getRoot() itself.
   */
  @NonNull
  public static DialogShopPetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopPetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's root (told to attach, it
    // would return parent instead); parent, when given, still supplies the layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_shop_pets_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopPetsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id holding
    // the first view not found, and the later lookups are skipped.
    missingId: {
      id = R.id.preview_layout;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      // The root is not searched for by id; this cast throws ClassCastException if rootView is not
      // a ConstraintLayout, but it runs only once preview_layout was found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shop_avatar;
      SimpleDraweeView shopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = R.id.shop_btn;
      TextView shopBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopBtn == null) {
        break missingId;
      }

      id = R.id.shop_close;
      ImageView shopClose = ViewBindings.findChildViewById(rootView, id);
      if (shopClose == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_pet;
      SimpleDraweeView shopPet = ViewBindings.findChildViewById(rootView, id);
      if (shopPet == null) {
        break missingId;
      }

      id = R.id.shop_pet_preview;
      SimpleDraweeView shopPetPreview = ViewBindings.findChildViewById(rootView, id);
      if (shopPetPreview == null) {
        break missingId;
      }

      id = R.id.shop_preview;
      TextView shopPreview = ViewBindings.findChildViewById(rootView, id);
      if (shopPreview == null) {
        break missingId;
      }

      id = R.id.shop_recycle;
      RecyclerView shopRecycle = ViewBindings.findChildViewById(rootView, id);
      if (shopRecycle == null) {
        break missingId;
      }

      id = R.id.shop_time;
      TextView shopTime = ViewBindings.findChildViewById(rootView, id);
      if (shopTime == null) {
        break missingId;
      }

      return new DialogShopPetsDetailBinding((ConstraintLayout) rootView, previewLayout, root,
          shopAvatar, shopBtn, shopClose, shopName, shopPet, shopPetPreview, shopPreview,
          shopRecycle, shopTime);
    }
    // getResourceName gives the full name in package:id/entry form; if shop_avatar and shop_time
    // are both missing, only shop_avatar is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
