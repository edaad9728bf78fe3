/*
 * Gives typed access to the four child views of the dialog_avchat_gift_popwindow layout under a
 * ConstraintLayout root: a plain View, a GiftEffectButton, an AVChatGiftPickerView and a
 * FrameLayout. inflate builds the tree and calls bind. bind looks up each id in order and either
 * constructs the object or throws a NullPointerException naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.GiftEffectButton;
import com.landefen.vika.chat.modules.avchat.widgets.AVChatGiftPickerView;

@SuppressWarnings("usages")
public final class DialogAvchatGiftPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as a base View, so a view of any type declared at R.id.emitter satisfies the lookup.
   */
  @NonNull
  public final View emitter;

  @NonNull
  public final GiftEffectButton giftEffectButton;

  @NonNull
  public final AVChatGiftPickerView giftPickView;

  @NonNull
  public final FrameLayout particleParentView;

  private DialogAvchatGiftPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emitter, @NonNull GiftEffectButton giftEffectButton,
      @NonNull AVChatGiftPickerView giftPickView, @NonNull FrameLayout particleParentView) {
    this.rootView = rootView;
    this.emitter = emitter;
    this.giftEffectButton = giftEffectButton;
    this.giftPickView = giftPickView;
    this.particleParentView = particleParentView;
  }

  @MainThread
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvchatGiftPopwindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvchatGiftPopwindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_avchat_gift_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvchatGiftPopwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emitter;
      View emitter = ViewBindings.findChildViewById(rootView, id);
      if (emitter == null) {
        break missingId;
      }

      // These ids are camelCase resource names, unlike the snake_case ids used by the other
      // bindings, and must match the layout exactly.
      id = R.id.giftEffectButton;
      GiftEffectButton giftEffectButton = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectButton == null) {
        break missingId;
      }

      id = R.id.giftPickView;
      AVChatGiftPickerView giftPickView = ViewBindings.findChildViewById(rootView, id);
      if (giftPickView == null) {
        break missingId;
      }

      id = R.id.particleParentView;
      FrameLayout particleParentView = ViewBindings.findChildViewById(rootView, id);
      if (particleParentView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogAvchatGiftPopwindowBinding((ConstraintLayout) rootView, emitter,
          giftEffectButton, giftPickView, particleParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
