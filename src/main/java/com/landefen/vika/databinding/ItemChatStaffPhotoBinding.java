/*
 * Wraps the item_chat_staff_photo layout so callers reach its ImageView and ProgressBar through
 * typed fields instead of repeated findViewById calls. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up both children by id and throws a NullPointerException
 * naming the first one it cannot find. getRoot returns the root FrameLayout, which callers attach
 * or use as the item view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemChatStaffPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar messageItemThumbProgressCover;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * both views exist.
   */
  private ItemChatStaffPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar messageItemThumbProgressCover) {
    this.rootView = rootView;
    this.image = image;
    this.messageItemThumbProgressCover = messageItemThumbProgressCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatStaffPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStaffPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies LayoutParams,
    // and because attaching is left to addView, the inflater returns the FrameLayout itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_chat_staff_photo, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStaffPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_item_thumb_progress_cover;
      ProgressBar messageItemThumbProgressCover = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbProgressCover == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new ItemChatStaffPhotoBinding((FrameLayout) rootView, image,
          messageItemThumbProgressCover);
    }
    // id still holds the lookup that broke out; for example, a missing progress bar gives a
    // message ending in ":id/message_item_thumb_progress_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
