/*
 * Binds the dialog_sign_in layout to typed fields: a LinearLayout root with three RelativeLayouts,
 * seven text views, two image views, a SimpleDraweeView, an inner LinearLayout and a RecyclerView.
 * inflate creates the layout and passes its root to bind. bind looks up the fifteen children by id
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a layout that drops or renames any of these
 * ids fails at bind time.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogSignInBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of dialog_sign_in, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSignInContinue;

  @NonNull
  public final TextView dialogSignInDescrible;

  @NonNull
  public final RelativeLayout dialogSignInNogainLayout;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout dialogSignInRoot;

  @NonNull
  public final RelativeLayout dialogSignInSucccessLayout;

  @NonNull
  public final RelativeLayout dialogSignInSucccessMoreLayout;

  @NonNull
  public final TextView roomSignInBean;

  @NonNull
  public final TextView roomSignInContent;

  @NonNull
  public final LinearLayout roomSignInContentLayout;

  @NonNull
  public final SimpleDraweeView roomSignInImage;

  @NonNull
  public final ImageView roomSignInImageBg;

  @NonNull
  public final TextView roomSignInNogainDescrible;

  @NonNull
  public final ImageView roomSignInNogainImage;

  @NonNull
  public final RecyclerView roomSignInRecyclerview;

  @NonNull
  public final TextView roomSignInSuccess;

  @NonNull
  public final TextView roomSignInSuccessMore;

  /**
   * Private; reached only from bind once all fifteen lookups succeed, so every field holds a
   * non-null view.
   */
  private DialogSignInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSignInContinue, @NonNull TextView dialogSignInDescrible,
      @NonNull RelativeLayout dialogSignInNogainLayout, @NonNull LinearLayout dialogSignInRoot,
      @NonNull RelativeLayout dialogSignInSucccessLayout,
      @NonNull RelativeLayout dialogSignInSucccessMoreLayout, @NonNull TextView roomSignInBean,
      @NonNull TextView roomSignInContent, @NonNull LinearLayout roomSignInContentLayout,
      @NonNull SimpleDraweeView roomSignInImage, @NonNull ImageView roomSignInImageBg,
      @NonNull TextView roomSignInNogainDescrible, @NonNull ImageView roomSignInNogainImage,
      @NonNull RecyclerView roomSignInRecyclerview, @NonNull TextView roomSignInSuccess,
      @NonNull TextView roomSignInSuccessMore) {
    this.rootView = rootView;
    this.dialogSignInContinue = dialogSignInContinue;
    this.dialogSignInDescrible = dialogSignInDescrible;
    this.dialogSignInNogainLayout = dialogSignInNogainLayout;
    this.dialogSignInRoot = dialogSignInRoot;
    this.dialogSignInSucccessLayout = dialogSignInSucccessLayout;
    this.dialogSignInSucccessMoreLayout = dialogSignInSucccessMoreLayout;
    this.roomSignInBean = roomSignInBean;
    this.roomSignInContent = roomSignInContent;
    this.roomSignInContentLayout = roomSignInContentLayout;
    this.roomSignInImage = roomSignInImage;
    this.roomSignInImageBg = roomSignInImageBg;
    this.roomSignInNogainDescrible = roomSignInNogainDescrible;
    this.roomSignInNogainImage = roomSignInNogainImage;
    this.roomSignInRecyclerview = roomSignInRecyclerview;
    this.roomSignInSuccess = roomSignInSuccess;
    this.roomSignInSuccessMore = roomSignInSuccessMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent; parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any LinearLayout whose subtree holds all fifteen ids, such as one inflated elsewhere
   * from dialog_sign_in; it does not check which layout the view came from.
   */
  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view and skips the
    // remaining checks.
    missingId: {
      id = R.id.dialog_sign_in_continue;
      TextView dialogSignInContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignInContinue == null) {
        break missingId;
      }

      id = R.id.dialog_sign_in_describle;
      TextView dialogSignInDescrible = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignInDescrible == null) {
        break missingId;
      }

      id = R.id.dialog_sign_in_nogain_layout;
      RelativeLayout dialogSignInNogainLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignInNogainLayout == null) {
        break missingId;
      }

      // The root is cast after the first three lookups. A non-LinearLayout view lacking
      // dialog_sign_in_continue throws the id message, while one holding those three children
      // throws ClassCastException here.
      LinearLayout dialogSignInRoot = (LinearLayout) rootView;

      id = R.id.dialog_sign_in_succcess_layout;
      RelativeLayout dialogSignInSucccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignInSucccessLayout == null) {
        break missingId;
      }

      id = R.id.dialog_sign_in_succcess_more_layout;
      RelativeLayout dialogSignInSucccessMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignInSucccessMoreLayout == null) {
        break missingId;
      }

      id = R.id.room_sign_in_bean;
      TextView roomSignInBean = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInBean == null) {
        break missingId;
      }

      id = R.id.room_sign_in_content;
      TextView roomSignInContent = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInContent == null) {
        break missingId;
      }

      id = R.id.room_sign_in_content_layout;
      LinearLayout roomSignInContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInContentLayout == null) {
        break missingId;
      }

      id = R.id.room_sign_in_image;
      SimpleDraweeView roomSignInImage = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInImage == null) {
        break missingId;
      }

      id = R.id.room_sign_in_image_bg;
      ImageView roomSignInImageBg = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInImageBg == null) {
        break missingId;
      }

      id = R.id.room_sign_in_nogain_describle;
      TextView roomSignInNogainDescrible = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInNogainDescrible == null) {
        break missingId;
      }

      id = R.id.room_sign_in_nogain_image;
      ImageView roomSignInNogainImage = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInNogainImage == null) {
        break missingId;
      }

      id = R.id.room_sign_in_recyclerview;
      RecyclerView roomSignInRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInRecyclerview == null) {
        break missingId;
      }

      id = R.id.room_sign_in_success;
      TextView roomSignInSuccess = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInSuccess == null) {
        break missingId;
      }

      id = R.id.room_sign_in_success_more;
      TextView roomSignInSuccessMore = ViewBindings.findChildViewById(rootView, id);
      if (roomSignInSuccessMore == null) {
        break missingId;
      }

      // All fifteen children were found; the root is passed twice, as rootView and as
      // dialogSignInRoot.
      return new DialogSignInBinding((LinearLayout) rootView, dialogSignInContinue,
          dialogSignInDescrible, dialogSignInNogainLayout, dialogSignInRoot,
          dialogSignInSucccessLayout, dialogSignInSucccessMoreLayout, roomSignInBean,
          roomSignInContent, roomSignInContentLayout, roomSignInImage, roomSignInImageBg,
          roomSignInNogainDescrible, roomSignInNogainImage, roomSignInRecyclerview,
          roomSignInSuccess, roomSignInSuccessMore);
    }
    // getResourceName turns the int id into package:id/entry form; if room_sign_in_image and
    // room_sign_in_success are both missing, only room_sign_in_image is reported, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither the inflate nor the bind signatures declare
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
