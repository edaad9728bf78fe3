/*
 * Binds the room_gift_popwindow layout under a ConstraintLayout root and exposes five children:
 * the emitter view, two FrameLayouts for gift_animation and particleParentView, a GiftEffectButton
 * and a GiftPickerView. bind resolves them in field order and throws a NullPointerException naming
 * the first id not found, so every field of a returned binding is set. The inflate overloads
 * inflate without attaching, then pass the root to bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.GiftEffectButton;
import com.landefen.vika.chat.modules.session.gift.GiftPickerView;

public final class RoomGiftPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emitter;

  @NonNull
  public final FrameLayout giftAnimation;

  @NonNull
  public final GiftEffectButton giftEffectButton;

  /**
   * Custom view types are checked by the cast at the assignment. The layout must therefore declare
   * this id with GiftPickerView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final GiftPickerView giftPickView;

  @NonNull
  public final FrameLayout particleParentView;

  private RoomGiftPopwindowBinding(@NonNull ConstraintLayout rootView, @NonNull View emitter,
      @NonNull FrameLayout giftAnimation, @NonNull GiftEffectButton giftEffectButton,
      @NonNull GiftPickerView giftPickView, @NonNull FrameLayout particleParentView) {
    this.rootView = rootView;
    this.emitter = emitter;
    this.giftAnimation = giftAnimation;
    this.giftEffectButton = giftEffectButton;
    this.giftPickView = giftPickView;
    this.particleParentView = particleParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true it is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_gift_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftPopwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emitter;
      View emitter = ViewBindings.findChildViewById(rootView, id);
      if (emitter == null) {
        break missingId;
      }

      id = R.id.gift_animation;
      FrameLayout giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      // This id is camelCase, unlike gift_animation above. The lookup uses R.id.giftEffectButton
      // exactly, so the layout must spell it the same way.
      id = R.id.giftEffectButton;
      GiftEffectButton giftEffectButton = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectButton == null) {
        break missingId;
      }

      id = R.id.giftPickView;
      GiftPickerView giftPickView = ViewBindings.findChildViewById(rootView, id);
      if (giftPickView == null) {
        break missingId;
      }

      id = R.id.particleParentView;
      FrameLayout particleParentView = ViewBindings.findChildViewById(rootView, id);
      if (particleParentView == null) {
        break missingId;
      }

      return new RoomGiftPopwindowBinding((ConstraintLayout) rootView, emitter, giftAnimation,
          giftEffectButton, giftPickView, particleParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
