/*
 * Binds the avchat message item layout: a LinearLayout root with a state TextView and a type
 * ImageView. bind first takes the root itself as messageItemAvchatContent, then finds the two
 * children by id. It returns the binding, or throws naming the first missing id. inflate builds
 * the tree and defers to bind.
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

public final class NimMessageItemAvchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to it rather than searching for it.
   */
  @NonNull
  public final LinearLayout messageItemAvchatContent;

  @NonNull
  public final TextView messageItemAvchatState;

  @NonNull
  public final ImageView messageItemAvchatTypeImg;

  private NimMessageItemAvchatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageItemAvchatContent,
      @NonNull TextView messageItemAvchatState, @NonNull ImageView messageItemAvchatTypeImg) {
    this.rootView = rootView;
    this.messageItemAvchatContent = messageItemAvchatContent;
    this.messageItemAvchatState = messageItemAvchatState;
    this.messageItemAvchatTypeImg = messageItemAvchatTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemAvchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemAvchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the check below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.nim_message_item_avchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemAvchatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException at once, before any missing-id message can arise. The root is used
      // because the lookup helper searches only below it.
      LinearLayout messageItemAvchatContent = (LinearLayout) rootView;

      // The state text is checked before the type image, so a layout missing both reports
      // message_item_avchat_state.
      id = R.id.message_item_avchat_state;
      TextView messageItemAvchatState = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAvchatState == null) {
        break missingId;
      }

      id = R.id.message_item_avchat_type_img;
      ImageView messageItemAvchatTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAvchatTypeImg == null) {
        break missingId;
      }

      // The root cast is repeated for rootView; the constructor receives the same LinearLayout in
      // both slots.
      return new NimMessageItemAvchatBinding((LinearLayout) rootView, messageItemAvchatContent,
          messageItemAvchatState, messageItemAvchatTypeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
