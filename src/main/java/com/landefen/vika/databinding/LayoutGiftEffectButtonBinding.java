/*
 * Binds layout_gift_effect_button, a ConstraintLayout root with three ImageViews, a RotateTextView
 * and a GiftEffectButton.AnnulusProgressBar, to typed fields. inflate builds the tree and passes
 * it to bind. bind finds each child by ID in field order and builds the binding only when all five
 * are present. Otherwise it throws a NullPointerException carrying the first missing ID.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.GiftEffectButton;
import com.landefen.vika.chat.customview.RotateTextView;

public final class LayoutGiftEffectButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btn;

  /**
   * Typed as RotateTextView from the chat.customview package, so the view under comboView in the
   * layout must be that class.
   */
  @NonNull
  public final RotateTextView comboView;

  @NonNull
  public final ImageView flickerView;

  @NonNull
  public final ImageView giftImage;

  /**
   * Typed as the nested AnnulusProgressBar class of GiftEffectButton, bound from the progressBar
   * ID.
   */
  @NonNull
  public final GiftEffectButton.AnnulusProgressBar progressBar;

  private LayoutGiftEffectButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btn,
      @NonNull RotateTextView comboView, @NonNull ImageView flickerView,
      @NonNull ImageView giftImage, @NonNull GiftEffectButton.AnnulusProgressBar progressBar) {
    this.rootView = rootView;
    this.btn = btn;
    this.comboView = comboView;
    this.flickerView = flickerView;
    this.giftImage = giftImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftEffectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftEffectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root comes back for bind; attachToParent set to true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_gift_effect_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftEffectButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs mix styles: btn, comboView, flickerView and progressBar are camel case, while
      // gift_image uses an underscore.
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.comboView;
      // findChildViewById is generic, so a view of another class under comboView throws
      // ClassCastException here instead of returning null.
      RotateTextView comboView = ViewBindings.findChildViewById(rootView, id);
      if (comboView == null) {
        break missingId;
      }

      id = R.id.flickerView;
      ImageView flickerView = ViewBindings.findChildViewById(rootView, id);
      if (flickerView == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The last lookup; if it fails, id holds progressBar and the exception names it even though
      // the four earlier views were found.
      GiftEffectButton.AnnulusProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // unchecked cast.
      return new LayoutGiftEffectButtonBinding((ConstraintLayout) rootView, btn, comboView,
          flickerView, giftImage, progressBar);
    }
    // id names the view whose lookup just returned null, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
