/*
 * Wraps the views of the layout_web_game_pay layout so callers reach them through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds eight required descendants by id in a fixed order and passes them
 * to the private constructor. A missing descendant stops construction with a NullPointerException
 * naming that id, so a returned instance always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * Holds no state beyond the references taken at bind time; getRoot returns the same
 * ConstraintLayout that was passed to bind.
 */
public final class LayoutWebGamePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final View itemBg;

  @NonNull
  public final TextView second;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView third;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutWebGamePayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView first,
      @NonNull ImageView firstImage, @NonNull LinearLayout firstLayout, @NonNull View itemBg,
      @NonNull TextView second, @NonNull LinearLayout secondLayout,
      @NonNull ImageView selectedImage, @NonNull TextView third) {
    this.rootView = rootView;
    this.first = first;
    this.firstImage = firstImage;
    this.firstLayout = firstLayout;
    this.itemBg = itemBg;
    this.second = second;
    this.secondLayout = secondLayout;
    this.selectedImage = selectedImage;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebGamePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not resolved against any
    // container and nothing is attached; use the three-argument form when the root will be added
    // to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebGamePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout_ attributes resolve against
    // it. Attachment is left false here and done by addView below, so bind always receives the
    // layout root rather than the parent. With attachToParent true, the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_web_game_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebGamePayBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id set.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView, and the lookups run in this
      // order, so the first absent id is the one reported. For example, if first and first_image
      // exist but first_layout does not, id holds R.id.first_layout at the break.
      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new LayoutWebGamePayBinding((ConstraintLayout) rootView, first, firstImage,
          firstLayout, itemBg, second, secondLayout, selectedImage, third);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // the package:type/entry form, such as a name ending in id/item_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
